/*
 * Tests for placing an order for a bag through the real flow against a stub backend. buy opens the
 * collection detail for a bag, waits for its product list, taps Buy Now and builds the order
 * screen from the intent that was started. tapBuy presses the order button and waits for the
 * result dialog. The cases cover a successful order that assigns the bag to the account and then
 * opens the orders, a screen with no bag that sends nothing, and a bag over the account's credit
 * limit that is refused.
 */
package com.melrovex.hbo.presentation.shipment;

import static com.melrovex.hbo.testing.Screens.count;
import static com.melrovex.hbo.testing.Screens.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.collections.CollectionsDetailActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9876500031");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the bag on offer, taps Buy, and follows to the order screen. */
    private PlaceOrderActivity buy(String cId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionsDetailActivity.class)
                .putExtra("cId", cId).putExtra("userCid", "-1").putExtra("isSellable", true).putExtra("userType", "hbo");
        CollectionsDetailActivity detail = Robolectric.buildActivity(CollectionsDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.list);
        // The list fills asynchronously, and Buy Now is pressed only after the products have
        // loaded.
        Backend.idleUntil(() -> count(list) > 0);
        detail.findViewById(R.id.mButtonBuyNow).performClick();
        // The intent the detail screen starts is passed on to build the order screen, so the bag
        // reaches it through the real hand-off.
        Intent next = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(PlaceOrderActivity.class, next).setup().get();
    }

    private Dialog tapBuy(PlaceOrderActivity activity) {
        activity.buyNow.performClick();
        // dialogWith returns null until a dialog containing R.id.txtexp is shown, so this waits
        // for the backend's reply.
        Backend.idleUntil(() -> dialogWith(R.id.txtexp) != null);
        return dialogWith(R.id.txtexp);
    }

    @Test
    public void buyingABagAssignsItAndOkOpensTheOrders() {
        PlaceOrderActivity activity = buy("C103");
        assertEquals("Home Essentials Bag", activity.name.getText().toString());
        // The quantity text lists each category with its item count, and the 5 here matches the
        // five products assigned below.
        assertTrue(activity.txtQty.getText().toString().contains("Home & Kitchen : 5"));

        Dialog dialog = tapBuy(activity);
        // The title is trimmed because the result titles can carry a trailing space.
        assertEquals("Order Placed Successfully", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString().trim());
        // account.bags records the bags the stub assigned, so this checks what the server
        // accepted.
        Bag bag = account.bags.get(0);
        assertEquals("C103", bag.collectionId);
        assertEquals(5, bag.products.size());

        dialog.findViewById(R.id.txtOk).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardContainerBottomNavActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gotoOrders", next.getStringExtra("gotoOrders"));
    }

    @Test
    public void withNoBagInTheSessionBuyOrdersNothing() {
        // Built with no intent, the screen has no bag in its session.
        PlaceOrderActivity activity = Robolectric.buildActivity(PlaceOrderActivity.class).setup().get();
        activity.buyNow.performClick();
        // No wait is needed before this check, because no request is expected at all.
        assertTrue(server.calls("api/v1/users/requestCollection").isEmpty());
    }

    @Test
    public void aBagBeyondTheCreditLimitIsRefused() {
        // The credit limit is lowered so that bag C102 exceeds it.
        account.creditLimit = 1000;
        PlaceOrderActivity activity = buy("C102");
        Dialog dialog = tapBuy(activity);
        assertEquals("Order Placing Failed", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString().trim());
        // A refused order leaves the account with no assigned bag.
        assertTrue(account.bags.isEmpty());
    }
}
