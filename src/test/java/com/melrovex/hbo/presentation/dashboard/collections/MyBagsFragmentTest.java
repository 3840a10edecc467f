/*
 * Tests the two bag lists on the dashboard: Order Bag, which loads the bags on offer from
 * listCollections with collection type "new" and shows a custom-bag card only for prime accounts,
 * and My Bags, which lists the user's requested bags from a single homepage call. Two failure
 * cases check that a refused list closes the spinner and that a bad reply arriving after the user
 * switched screens leaves the new screen in place. Every test signs the same mobile number into a
 * freshly started server.
 */
package com.melrovex.hbo.presentation.dashboard.collections;

import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Screens.count;
import static com.melrovex.hbo.testing.Screens.dashboard;
import static com.melrovex.hbo.testing.Screens.row;
import static com.melrovex.hbo.testing.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.collections.CollectionsDetailActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyBagsFragmentTest {
    private static final String MOBILE = "9876500001";
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, MOBILE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void orderBagListsTheBagsOnOfferWithTheCustomBagCard() throws Exception {
        account.isPrime = 1; // the custom-bag card is for prime accounts; the app reads it at sign-in
        Backend.signIn(server, MOBILE);
        DashboardContainerBottomNavActivity dashboard = dashboard("Order Bag");
        RecyclerView list = dashboard.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);

        // The offer list holds three bags; the first row's name, price range and tops count come
        // from the server's catalog.
        assertEquals(3, count(list));
        View first = row(list, 0);
        assertEquals("Summer Tops Bag", text(first, R.id.textName));
        assertEquals("\u20b9399 - \u20b9699", text(first, R.id.txtPriceRange));
        assertTrue(text(first, R.id.txtQty).contains("Tops : 4"));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.customBagLayout).getVisibility());
        assertEquals("new", server.calls("api/v2/catalog/listCollections").get(0).query("collection_type"));

        // Opening an offered bag passes its collection id, isSellable true and isAssigned false;
        // each read uses the opposite default, so a missing extra fails the check.
        first.findViewById(R.id.layItem).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CollectionsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C101", next.getStringExtra("cId"));
        assertTrue(next.getBooleanExtra("isSellable", false));
        assertFalse(next.getBooleanExtra("isAssigned", true));
    }

    @Test
    public void customBagCardIsHiddenForNonPrimeUsers() throws Exception {
        account.isPrime = 0;
        Backend.signIn(server, MOBILE);
        DashboardContainerBottomNavActivity dashboard = dashboard("Order Bag");
        RecyclerView list = dashboard.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);
        assertEquals(View.GONE, dashboard.findViewById(R.id.customBagLayout).getVisibility());
    }

    @Test
    public void aBagListTheServerRefusesTakesTheSpinnerAway() {
        // A refused list yields no rows, so the test can only wait for the latest dialog, the
        // spinner, to close.
        server.get("api/v2/catalog/listCollections", call -> Reply.fail("No bags on offer"));
        dashboard("Order Bag");
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> !spinner.isShowing());
    }

    @Test
    public void leavingOrderBagBeforeAFailureComesBackIsQuiet() {
        // The reply is a page instead of a bag list, so the Order Bag load ends in failure.
        server.get("api/v2/catalog/listCollections", call -> Reply.page("not a bag list"));
        DashboardContainerBottomNavActivity dashboard = dashboard("Order Bag");
        // Switching to My Bags and running the transaction at once removes the Order Bag screen
        // before its request is awaited.
        dashboard.openScreen("My Bags");
        dashboard.getSupportFragmentManager().executePendingTransactions();
        Backend.idleUntil(() -> !server.calls("api/v2/catalog/listCollections").isEmpty());
        // Two more seconds of idling give the late failure time to be handled; the dashboard must
        // still show the My Bags screen afterwards.
        long settled = System.currentTimeMillis() + 2000;
        Backend.idleUntil(() -> System.currentTimeMillis() > settled);
        assertTrue(shown(dashboard) instanceof MyCollectionFragment);
    }

    @Test
    public void myBagsListsTheUsersBagsFromTheHomepageAndOpensOne() throws Exception {
        // Requesting collection C103 through the API gives the account one bag, which My Bags must
        // load with exactly one homepage call.
        Backend.post(server, account, "api/v1/users/requestCollection", "{\"collection_id\":\"C103\"}");
        DashboardContainerBottomNavActivity dashboard = dashboard("My Bags");
        RecyclerView list = dashboard.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);
        assertEquals("Home Essentials Bag", text(row(list, 0), R.id.textName));
        assertEquals(1, server.calls("api/v1/users/homepage").size());

        row(list, 0).findViewById(R.id.layItem).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // Opening the row passes that bag's user collection id as userCid.
        assertEquals(String.valueOf(account.bags.get(0).userCollectionsId), next.getStringExtra("userCid"));
    }

    @Test
    public void noBagsShowsNoBagsFound() {
        // With no requested bags, the empty text becomes visible and reads "No bags found".
        DashboardContainerBottomNavActivity dashboard = dashboard("My Bags");
        TextView empty = dashboard.findViewById(R.id.txtNoProducts);
        Backend.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("No bags found", empty.getText().toString());
    }
}
