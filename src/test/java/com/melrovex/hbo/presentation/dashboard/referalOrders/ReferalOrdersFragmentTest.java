/*
 * Tests the Referral Orders screen of the dashboard. refereeOrders adds a referrals entry to the
 * signed-in account whose mobile matches a second account signed up on the same server. It then
 * gives that friend a bag with one product and a sale from it. The screen is expected to list that
 * order with its commission, status, product and the friend's name. With no referrals, it shows
 * the no_orders_yet text.
 */
package com.melrovex.hbo.presentation.dashboard.referalOrders;

import static com.melrovex.hbo.testing.Screens.dashboard;
import static com.melrovex.hbo.testing.Screens.row;
import static com.melrovex.hbo.testing.Screens.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Sale;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferalOrdersFragmentTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000008");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A referee of the user who has ordered a bag with one product and sold from it. */
    private void refereeOrders() {
        JsonObject referral = new JsonObject();
        referral.addProperty("name", "Asha");
        referral.addProperty("mobile", "9123456789");
        // The name in this referral entry is the one the row shows after Purchased By.
        account.misc("referrals").add(referral);
        // Signs up the referee with the same mobile as the referral entry, which links the two
        // accounts.
        Account referee = server.signUp("9123456789");
        Bag bag = new Bag();
        bag.userCollectionsId = referee.nextId();
        bag.orderedAt = "2026-12-01";
        JsonObject product = new JsonObject();
        product.addProperty("name", "Cotton Kurta");
        product.addProperty("ean", "8901234567890");
        product.addProperty("price", "1000");
        product.addProperty("quantity", 2);
        bag.products.add(product);
        referee.bags.add(bag);
        Sale sale = new Sale();
        sale.userCollectionsId = bag.userCollectionsId;
        // The sale carries only the bag's id; no amount or product is set on it.
        referee.sales.add(sale);
    }

    @Test
    public void refereeOrdersShowWithCommissionStatusAndProduct() {
        refereeOrders();
        DashboardContainerBottomNavActivity dashboard = dashboard("Referral Orders");
        RecyclerView list = dashboard.findViewById(R.id.list);
        Backend.idleUntil(() -> list.getAdapter() != null);
        View row = row(list, 0);

        // Exactly one row is expected: the single product of the referee's bag.
        assertEquals(1, list.getAdapter().getItemCount());
        // The commission, status and product name all follow from the referee's bag and sale set
        // up in refereeOrders.
        assertEquals("Commission : ₹ 100", text(row, R.id.txtAmountEarned));
        assertEquals("delivered", text(row, R.id.txtIsreturned));
        assertEquals("Cotton Kurta", text(row, R.id.name));
        assertEquals("Purchased By : Asha", text(row, R.id.txtCustomerName));
    }

    @Test
    public void noReferralOrders() {
        DashboardContainerBottomNavActivity dashboard = dashboard("Referral Orders");
        TextView none = dashboard.findViewById(R.id.txtNoProducts);

        // With no referrals, no adapter is awaited; the empty text becoming visible marks the load
        // as done.
        Backend.idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(dashboard.getString(R.string.no_orders_yet), none.getText().toString());
    }
}
