/*
 * Robolectric tests for the dashboard container. They cover the screen chosen at start-up, drawer
 * and tab navigation, toolbar actions and a refused account handled inside the dashboard. The
 * drawer test walks every group and child of the expandable drawer list, clicks each entry, and
 * compares the activity started or the fragment shown with the class expected for that title.
 * nextScreen skips started intents that name no component, so permission requests do not count as
 * screens.
 */
package com.melrovex.hbo.presentation.dashboard;

import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.Help.FAQ.FaqActivity;
import com.melrovex.hbo.presentation.Help.Tutorial.TutorialActivity;
import com.melrovex.hbo.presentation.account.paymentDetails.PaymentDetailsActivity;
import com.melrovex.hbo.presentation.account.wallet.WalletActivity;
import com.melrovex.hbo.presentation.category.CategoryInBagFragment;
import com.melrovex.hbo.presentation.dashboard.ErrorDetail.ErrorResponseFragment;
import com.melrovex.hbo.presentation.dashboard.SalesReport.SalesReportFragment;
import com.melrovex.hbo.presentation.dashboard.bankAccount.MelrovexAccountFragment;
import com.melrovex.hbo.presentation.dashboard.bankAccount.MyBankAccountFragment;
import com.melrovex.hbo.presentation.dashboard.collectionOrders.CollectionOrdersFragmnet;
import com.melrovex.hbo.presentation.dashboard.collections.MyBagsFragment;
import com.melrovex.hbo.presentation.dashboard.collections.MyCollectionFragment;
import com.melrovex.hbo.presentation.dashboard.homeScreen.HomeFragment;
import com.melrovex.hbo.presentation.dashboard.myAccount.MyAccountFragment;
import com.melrovex.hbo.presentation.dashboard.myEarning.MyEarningFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.MySalesFragmnet;
import com.melrovex.hbo.presentation.dashboard.referAndEarn.ReferAndEarnFragment;
import com.melrovex.hbo.presentation.dashboard.referalOrders.ReferalOrdersFragment;
import com.melrovex.hbo.presentation.dashboard.scanner.ScannerToolActivity;
import com.melrovex.hbo.presentation.dashboard.searchMenu.SearchActivity;
import com.melrovex.hbo.presentation.dashboard.spotAndEarn.SportAndEarnFragment;
import com.melrovex.hbo.presentation.feedback.FeedbackActivity;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DashboardContainerBottomNavActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, "9000000501");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DashboardContainerBottomNavActivity open(Intent intent) {
        // There is no wait here, so callers either check what is set up at start-up or wait
        // themselves, as the 401 test does.
        return Robolectric.buildActivity(DashboardContainerBottomNavActivity.class, intent).setup().get();
    }

    @Test
    public void opensOnHomeAndOnOrdersWhenAskedTo() {
        assertTrue(shown(open(new Intent())) instanceof HomeFragment);
        // The "gotoOrders" extra opens the orders fragment and also selects the nav_orders tab.
        DashboardContainerBottomNavActivity a = open(new Intent().putExtra("gotoOrders", "gotoOrders"));
        assertTrue(shown(a) instanceof CollectionOrdersFragmnet);
        assertEquals(R.id.nav_orders, ((BottomNavigationView) a.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void drawerAndTabsReachEveryScreen() {
        // Titles map to either a fragment or an activity class. A drawer title missing from the
        // map makes expected.get return null and fails; a map entry the drawer never reaches fails
        // the final count check.
        Map<String, Class<?>> expected = new LinkedHashMap<>();
        expected.put("Home", HomeFragment.class);
        expected.put("Order Bag", MyBagsFragment.class);
        expected.put("My Bags", MyCollectionFragment.class);
        expected.put("My Orders", CollectionOrdersFragmnet.class);
        expected.put("My Sales", MySalesFragmnet.class);
        expected.put("My Earning", MyEarningFragment.class);
        expected.put("Sales Report", SalesReportFragment.class);
        expected.put("Categories", CategoryInBagFragment.class);
        expected.put("Refer & Earn", ReferAndEarnFragment.class);
        expected.put("Referral Orders", ReferalOrdersFragment.class);
        expected.put("Spot & Earn", SportAndEarnFragment.class);
        expected.put("My Wallet", WalletActivity.class);
        expected.put("Payment History", PaymentDetailsActivity.class);
        expected.put("Bank Account", MyBankAccountFragment.class);
        expected.put("Company Account", MelrovexAccountFragment.class);
        expected.put("My Account", MyAccountFragment.class);
        expected.put("FAQ", FaqActivity.class);
        expected.put("Tutorials", TutorialActivity.class);
        expected.put("Feedback", FeedbackActivity.class);

        DashboardContainerBottomNavActivity a = open(new Intent());
        ExpandableListView nav = a.findViewById(R.id.navList);
        int reached = 0;
        for (int g = 0; g < nav.getExpandableListAdapter().getGroupCount(); g++) {
            // The group is expanded first so that its children have flat positions in the list.
            nav.expandGroup(g);
            int children = nav.getExpandableListAdapter().getChildrenCount(g);
            for (int c = -1; c < children; c++) {
                // c == -1 stands for the group itself. A group with children is skipped, because
                // clicking it only expands it; a group without children is clicked as an entry of
                // its own.
                if (c == -1 && children > 0) continue;
                long packed = c == -1 ? ExpandableListView.getPackedPositionForGroup(g)
                        : ExpandableListView.getPackedPositionForChild(g, c);
                String title = (String) (c == -1 ? nav.getExpandableListAdapter().getGroup(g)
                        : nav.getExpandableListAdapter().getChild(g, c));
                // The packed position is converted to a flat list position. The click passes a
                // null view and id 0, so the listener has only the position to go on.
                nav.performItemClick(null, nav.getFlatListPosition(packed), 0);
                Intent started = nextScreen(a);
                // If an activity was started, its class is taken; otherwise the class of the
                // fragment the dashboard now shows.
                Class<?> screen = started != null ? classOf(started) : shown(a).getClass();
                // The title is used as the message, so a failure names the drawer entry.
                assertEquals(title, expected.get(title), screen);
                reached++;
            }
        }
        assertEquals(expected.size(), reached);
        // Tutorials is opened again by name to check that it passes "english" as the language
        // extra.
        a.openScreen("Tutorials");
        assertEquals("english", shadowOf(a).getNextStartedActivity().getStringExtra("language"));
    }

    /** The next activity started, passing over permission requests (they name no screen). */
    private static Intent nextScreen(Activity a) {
        Intent i;
        // Pops started intents until one names a component or none are left.
        do i = shadowOf(a).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is rethrown as AssertionError, so the test fails without
            // declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void toolbarOpensSearchAndScanner() {
        DashboardContainerBottomNavActivity a = open(new Intent());
        // Calls onOptionsItemSelected directly with RoboMenuItem ids, without inflating or tapping
        // the menu.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), started(a));
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_barcode));
        assertEquals(ScannerToolActivity.class.getName(), started(a));
    }

    @Test
    public void serverMessageOn401ShowsInsideTheDashboard() {
        // Marks the stub account as not approved before the dashboard opens, so the screen's
        // requests meet the awaiting-approval reply.
        server.account("9000000501").approved = false;
        DashboardContainerBottomNavActivity a = open(new Intent());
        Backend.idleUntil(() -> shown(a) instanceof ErrorResponseFragment);
        TextView message = shown(a).getView().findViewById(R.id.txtMessage);
        assertEquals(Account.AWAITING_APPROVAL, message.getText().toString());
        // The message stays inside the dashboard, and no other activity is started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
