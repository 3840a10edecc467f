/*
 * Tests the My Orders screen, which lists the signed-in user's bags from the backend server: row
 * contents and the jump to shipment details, the empty message, and the return flow. In that flow
 * a dialog lists the bag's products, confirming sends the ticked ones to returnShipment, and the
 * list reloads from collectionHistory. Bags are created on the account with Fixtures.bag before
 * the screen is shown, and openReturn must run before confirmReturn since the second works on the
 * dialog the first opens.
 */
package com.melrovex.hbo.presentation.dashboard.collectionOrders;

import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Fixtures.bag;
import static com.melrovex.hbo.testing.Screens.dialogWith;
import static com.melrovex.hbo.testing.Screens.dashboard;
import static com.melrovex.hbo.testing.Screens.shown;
import static com.melrovex.hbo.testing.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.collectionShipment.CollectionShipmentDetailsActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionOrdersFragmnetTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000071");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CollectionOrdersFragmnet show() {
        CollectionOrdersFragmnet f = (CollectionOrdersFragmnet) shown(dashboard("My Orders"));
        // Loading ends either with an adapter on the list or with the no-products text shown, so
        // waiting for either covers both the filled and the empty case.
        Backend.idleUntil(() -> f.recyclerView.getAdapter() != null || f.txtNoProducts.getVisibility() == View.VISIBLE);
        return f;
    }

    /** Opens the return dialog of the first order and gives its product list. */
    private static RecyclerView openReturn(CollectionOrdersFragmnet f) {
        // Only the first order's return control is used; the dialog that opens is then found by
        // the view it contains.
        row(f.recyclerView, 0).findViewById(R.id.initReturn).performClick();
        Backend.idleUntil(() -> dialogWith(R.id.rtbList) != null);
        return dialogWith(R.id.rtbList).findViewById(R.id.rtbList);
    }

    private static void confirmReturn() {
        // The pay-custom control in the return dialog submits the return, which first asks in an
        // alert dialog whose message is checked here.
        dialogWith(R.id.txtPayCustom).findViewById(R.id.txtPayCustom).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You sure!! You want to return this bag?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsMyBagsAndARowOpensItsShipments() {
        // The bag holds products 1001 and 1002; the checks below show how the row formats the
        // fixture's data, such as the price range and the per-category counts joined by a newline.
        Bag bag = bag(account, "Summer Tops Bag", "1001", "1002");
        CollectionOrdersFragmnet f = show();

        View row = row(f.recyclerView, 0);
        assertEquals("Summer Tops Bag", text(row, R.id.name));
        assertEquals("Bag ID: " + bag.userCollectionsId, text(row, R.id.txtEan));
        assertEquals("Ordered on 2026-12-01 10:00:00", text(row, R.id.txtDate));
        assertEquals("Price range: ₹399 - ₹599", text(row, R.id.discounted_price));
        assertEquals("Ordered", text(row, R.id.txtIsreturned));
        assertEquals("Tops : 1\nSarees : 1 ", text(row, R.id.txtQty));
        assertEquals(View.VISIBLE, row.findViewById(R.id.initReturn).getVisibility());

        // Clicking the row passes both the user collection id and the bag's collection id to the
        // shipment details activity.
        row.findViewById(R.id.layItem).performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(CollectionShipmentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(bag.userCollectionsId), next.getStringExtra("user_collection_id"));
        assertEquals("C101", next.getStringExtra("collection_id"));
    }

    @Test
    public void noBagsShowsNoCollectionRequested() {
        CollectionOrdersFragmnet f = show();
        assertEquals(f.getString(R.string.no_collection_requesred), f.txtNoProducts.getText().toString());
    }

    @Test
    public void returningABagSendsEverySelectedProductAndReloads() {
        Bag bag = bag(account, "Summer Tops Bag", "1001", "1002");
        CollectionOrdersFragmnet f = show();

        RecyclerView rtbList = openReturn(f);
        // Both products are listed, the second shows its tick, and each carries a quantity of 1.
        assertEquals(2, rtbList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(rtbList, 1).findViewById(R.id.tick).getVisibility());
        assertEquals("Qty : 1", text(row(rtbList, 1), R.id.txtQty));
        confirmReturn();
        // Two collectionHistory calls are the first load plus the reload after the return; the
        // test also waits for the first order's status to read Returned.
        Backend.idleUntil(() -> server.calls("api/v1/users/collectionHistory").size() == 2
                && "Returned".equals(f.data.get(0).getStatus()));

        // The request body lists every ticked product id in list order.
        assertEquals("[\"1001\",\"1002\"]", server.calls("api/v1/users/returnShipment").get(0).body().get("products").toString());
        // After the return the server's bag has status 3, the success toast is shown, and the
        // reloaded row hides its return control.
        assertEquals(3, bag.returnStatus);
        assertEquals("User collection marked as returned", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(f.recyclerView, 0).findViewById(R.id.initReturn).getVisibility());
    }

    @Test
    public void returningWithNothingSelectedSendsNothing() {
        bag(account, "Summer Tops Bag", "1001");
        CollectionOrdersFragmnet f = show();
        RecyclerView rtbList = openReturn(f);
        // Clicking the only product's row unticks it, so nothing is selected when the return is
        // confirmed.
        row(rtbList, 0).findViewById(R.id.layItem).performClick();
        confirmReturn();
        // Idling the main looper runs the app's handling of the confirmation before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please select products", ShadowToast.getTextOfLatestToast());
        // With nothing selected the app only toasts and makes no returnShipment call.
        assertTrue(server.calls("api/v1/users/returnShipment").isEmpty());
    }
}
