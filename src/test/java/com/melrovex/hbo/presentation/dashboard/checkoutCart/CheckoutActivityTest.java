/*
 * Tests the checkout screen over a cart filled with the app's own cart helper: the shown total,
 * quantity changes, confirmation that creates a custom bag on the backend server and empties the
 * cart, deleting the last product, the empty-cart panel, and a quantity rise that the account's
 * credit limit refuses. Products are parsed from JSON with Gson and added before the activity is
 * built, so the activity finds them when it is created. Each test signs into a freshly started
 * server.
 */
package com.melrovex.hbo.presentation.dashboard.checkoutCart;

import static com.melrovex.hbo.testing.Screens.row;
import static com.melrovex.hbo.testing.Screens.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;
import com.melrovex.hbo.util.Utilitis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9876500051");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Parses the JSON into a Product and adds it through Utilitis, so the cart holds products in
     * the form the app itself builds.
     */
    private static void addToCart(String json) {
        Utilitis.addProductToCart(new Gson().fromJson(json, Product.class));
    }

    /**
     * The two products have tp values 1399.00 and 279.00, which add up to the total of 1678
     * checked in the first test.
     */
    private CheckoutActivity openWithCart() {
        addToCart("{\"entity_id\":\"1006\",\"name\":\"Banarasi Silk Saree\",\"discounted_price\":\"1999.00\",\"tp\":\"1399.00\",\"size\":\"Free Size\"}");
        addToCart("{\"entity_id\":\"1001-M\",\"name\":\"Cotton Round Neck Tee\",\"discounted_price\":\"399.00\",\"tp\":\"279.00\",\"size\":\"M\"}");
        return Robolectric.buildActivity(CheckoutActivity.class).setup().get();
    }

    @Test
    public void confirmingTheCartCreatesTheBagClearsTheCartAndOpensTheOrders() {
        CheckoutActivity activity = openWithCart();
        assertEquals("\u20b9 1678", activity.txt_total.getText().toString());

        // In the quantity control, child 1 shows the count and child 2 is the increase button;
        // this targets the second row.
        ViewGroup quantity = row(activity.cartList, 1).findViewById(R.id.btn_quantity);
        quantity.getChildAt(2).performClick();
        assertEquals("2", ((TextView) quantity.getChildAt(1)).getText().toString());
        // Raising the second product to two adds its tp once more: 1678 + 279 = 1957.
        assertEquals("\u20b9 1957", activity.txt_total.getText().toString());

        activity.btn_checkout.performClick();
        // The confirm dialog is found by its cancel view, and its OK control places the order.
        Dialog confirm = dialogWith(R.id.txtCancel);
        confirm.findViewById(R.id.txtOk).performClick();
        // Both the server's record of a new bag and the success dialog, found by its txtexp view,
        // are awaited before checking.
        Backend.idleUntil(() -> !account.bags.isEmpty() && dialogWith(R.id.txtexp) != null);

        Bag bag = account.bags.get(0);
        // The created bag is marked custom, holds both products and keeps the raised quantity of 2
        // on the second one.
        assertTrue(bag.custom);
        assertEquals(2, bag.products.size());
        assertEquals(2, bag.products.get(1).get("qty").getAsInt());
        assertEquals(0, Utilitis.getProductCountCart());
        Dialog done = dialogWith(R.id.txtexp);
        assertEquals("Order Placed Successfully", ((TextView) done.findViewById(R.id.txtTitle)).getText().toString().trim());
        done.findViewById(R.id.txtOk).performClick();
        // OK on the success dialog opens the dashboard with a gotoOrders extra whose value is also
        // "gotoOrders".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardContainerBottomNavActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gotoOrders", next.getStringExtra("gotoOrders"));
    }

    @Test
    public void deletingTheLastProductAfterConfirmingShowsTheEmptyPanel() {
        addToCart("{\"entity_id\":\"1014\",\"name\":\"Steel Water Bottle\",\"discounted_price\":\"399.00\",\"tp\":\"279.00\"}");
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();

        // With a single product in the cart, delete asks through an alert; the positive button
        // confirms, and idling the main looper lets the removal finish before the checks.
        row(activity.cartList, 0).findViewById(R.id.btn_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, Utilitis.getProductCountCart());
        assertEquals(View.VISIBLE, activity.lay_error_back.getVisibility());
        assertEquals(View.GONE, activity.btn_checkout.getVisibility());
    }

    @Test
    public void anEmptyCartShowsTheEmptyPanelAndAddSomethingGoesBack() {
        // With no products added, the empty panel is visible at once, and the add-something
        // control finishes the activity.
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.lay_error_back.getVisibility());
        activity.add_something.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aQuantityBeyondTheCreditIsRefused() throws Exception {
        // The running server is replaced so a new account with a credit limit of 2500 can be
        // signed up before sign-in.
        server.stop();
        server = Backend.start();
        server.signUp("9876500052").creditLimit = 2500;
        Backend.signIn(server, "9876500052");
        CheckoutActivity activity = openWithCart();

        ViewGroup quantity = row(activity.cartList, 0).findViewById(R.id.btn_quantity);
        // Doubling the first product would move the shown total from 1678 to 1678 + 1399 = 3077,
        // above the 2500 limit, so the app refuses with a toast and the stored quantity stays 1.
        quantity.getChildAt(2).performClick();
        assertEquals("Sorry!!! Cart value has exceeded your credit balance", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SessionManager.getInstance().getMyCartProducts().get(0).getQuantity());
    }
}
