/*
 * Tests the order details screen, which is started with a user collection id and a collection id,
 * fetches orderDetails from the backend server and lists the bag as a shipment row whose tracker
 * reflects the bag's state. Bags and sales are created on the account through Fixtures before open
 * launches the activity, and open returns once the request has been made and the latest dialog has
 * closed. One test also checks that a row rebound with a different shipment drops the state it
 * showed before.
 */
package com.melrovex.hbo.presentation.dashboard.collectionShipment;

import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Fixtures.bag;
import static com.melrovex.hbo.testing.Screens.row;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.collections.CollectionsDetailActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CollectionShipmentDetailsActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000072");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the order's details and waits for the reply to be shown. */
    private CollectionShipmentDetailsActivity open(String userCollectionId) {
        // The collection id passed is C101, the same collection id the fixture bags carry in the
        // orders list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CollectionShipmentDetailsActivity.class)
                .putExtra("user_collection_id", userCollectionId).putExtra("collection_id", "C101");
        CollectionShipmentDetailsActivity a = Robolectric.buildActivity(CollectionShipmentDetailsActivity.class, i).setup().get();
        // The request having reached the server and the latest dialog no longer showing together
        // mark the reply as handled.
        Backend.idleUntil(() -> !server.calls("api/v2/orders/orderDetails").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    @Test
    public void showsTheShipmentAndItsProducts() {
        Bag bag = bag(account, "Summer Tops Bag", "1001", "1002");
        // Recording a sale of product 1001 on the bag is what makes its row show the delivered
        // step checked below.
        sale(account, bag, "1001", "Asha", 399);
        CollectionShipmentDetailsActivity a = open(String.valueOf(bag.userCollectionsId));

        assertEquals("Order Details", a.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, a.error_back_english.getVisibility());
        View row = row(a.Shipmentlist, 0);
        // The shipment id is "SH" followed by the user collection id, and the two units are the
        // bag's two products.
        assertEquals("SH" + bag.userCollectionsId, text(row, R.id.shipment_id));
        assertEquals("2 Units ", text(row, R.id.shipment_contains));
        assertEquals("2026-12-01 10:00:00", text(row, R.id.shipment_created));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tracker_delivered).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.return_layout).getVisibility());

        // Show-products opens the collection detail with the bag's products as a serializable list
        // in order, the user collection id as userCid, and isSold set to true.
        row.findViewById(R.id.show_products).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CollectionsDetailActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<Product> products = (ArrayList<Product>) next.getSerializableExtra("products");
        assertEquals("1002", products.get(1).getEntityId());
        assertEquals(String.valueOf(bag.userCollectionsId), next.getStringExtra("userCid"));
        assertTrue(next.getBooleanExtra("isSold", false));
    }

    @Test
    public void aReturnedBagShowsTheReturnStep() {
        Bag bag = bag(account, "Summer Tops Bag", "1001");
        // Setting return status 3 on the bag before opening makes the row show the return section
        // and its returned step.
        bag.returnStatus = 3;
        View row = row(open(String.valueOf(bag.userCollectionsId)).Shipmentlist, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.return_layout).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tracker_returned).getVisibility());
    }

    @Test
    public void aRowReusedFromADeliveredShipmentShowsAnApprovedOneAsApproved() {
        // A delivered shipment's row is bound first, so its views start out in the delivered look.
        Bag delivered = bag(account, "Summer Tops Bag", "1001");
        sale(account, delivered, "1001", "Asha", 399);
        RecyclerView deliveredList = open(String.valueOf(delivered.userCollectionsId)).Shipmentlist;
        View row = row(deliveredList, 0);
        Bag approved = bag(account, "Winter Bag", "1002");
        // binds the approved shipment into the delivered row, as the list does when it reuses a row
        open(String.valueOf(approved.userCollectionsId)).Shipmentlist.getAdapter()
                .onBindViewHolder(deliveredList.getChildViewHolder(row), 0);

        // After the rebind the requested step shows, the delivered step turns invisible, and its
        // circle and left line go back to grey, so nothing of the delivered state is left on the
        // reused row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tracker_requested).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tracker_delivered).getVisibility());
        assertEquals(R.drawable.circle_grey, shadowOf(((ImageView) row.findViewById(R.id.image_circle_delivered)).getDrawable()).getCreatedFromResId());
        assertEquals(row.getContext().getColor(R.color.grey_line_orders), ((ColorDrawable) row.findViewById(R.id.view_shipped_left).getBackground()).getColor());
    }

    @Test
    public void anUnknownOrderKeepsTheEmptyPanel() {
        // An id with no matching bag leaves the empty panel visible and the shipment list hidden.
        CollectionShipmentDetailsActivity a = open("404");
        assertEquals(View.VISIBLE, a.error_back_english.getVisibility());
        assertEquals(View.GONE, a.Shipmentlist.getVisibility());
    }
}
