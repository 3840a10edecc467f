/*
 * Robolectric tests for the home feed shown in DashboardContainerBottomNavActivity, each run
 * against its own BackendServer from Backend.start() and signed into one account. Each test seeds
 * that account's bags and sales, or replaces an endpoint's reply with server.get, then builds the
 * activity and waits with Backend.idleUntil for the feed's adapter. Rows are then read by position
 * with Screens.row. Taps are checked through the next started activity or the fragment now shown.
 * Two tests bind one row to another position's data, as a RecyclerView does when it recycles a
 * view, to check that no earlier values linger.
 */
package com.melrovex.hbo.presentation.dashboard.homeScreen;

import static com.melrovex.hbo.testing.Fixtures.bag;
import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Screens.shown;
import static com.melrovex.hbo.testing.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.dashboard.collectionShipment.CollectionShipmentDetailsActivity;
import com.melrovex.hbo.presentation.dashboard.myEarning.MyEarningFragment;
import com.melrovex.hbo.presentation.dashboard.saleReportListing.SaleReportActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.stub.Sale;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every test runs on a 400dp by 2400dp screen; a RecyclerView lays out only the rows that fit, so
 * the height decides how many feed rows exist as views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HomeFragmentTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        // start must come before signIn because signIn takes the server; tearDown stops it, so
        // each test works with a server of its own.
        server = Backend.start();
        account = Backend.signIn(server, "9000000502");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Gives the account one shipped bag holding products 1001-M and 1002-M, taken from the
     * server's catalog seed with quantities 2 and 1, plus one sale of 1001-M for 399 that earned
     * 120; the feed assertions below are derived from these numbers.
     */
    private void giveBagWithOneSale() {
        Bag bag = new Bag();
        bag.userCollectionsId = account.nextId();
        bag.collectionId = "C101";
        bag.name = "Summer Tops Bag";
        bag.status = "Shipped";
        bag.orderedAt = "2026-12-01 10:00:00";
        for (JsonElement e : server.seed("catalog").getAsJsonObject().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String id = p.get("entity_id").getAsString();
            // Skips every catalog product except the two wanted ones; their quantities, 2 and 1,
            // are what make the bag row read three tops.
            if (!id.equals("1001-M") && !id.equals("1002-M")) continue;
            p.addProperty("qty", id.equals("1001-M") ? 2 : 1);
            bag.products.add(p);
        }
        account.bags.add(bag);
        Sale sale = new Sale();
        // Points the sale at the bag by giving it the same userCollectionsId.
        sale.userCollectionsId = bag.userCollectionsId;
        sale.productId = "1001-M";
        sale.amount = 399;
        sale.price = 399;
        sale.earning = 120;
        sale.date = "2026-12-02 10:00:00";
        account.sales.add(sale);
    }

    /**
     * Builds and fully sets up a new dashboard activity on each call, so its feed is fetched again
     * from the server's current state.
     */
    private static DashboardContainerBottomNavActivity open() {
        return Robolectric.buildActivity(DashboardContainerBottomNavActivity.class, new Intent()).setup().get();
    }

    @Test
    public void feedShowsTheWidgetsAndTheirTapsOpenTheirScreens() {
        giveBagWithOneSale();
        DashboardContainerBottomNavActivity a = open();
        RecyclerView list = shown(a).getView().findViewById(R.id.list);
        // No row is read until the feed has an adapter.
        Backend.idleUntil(() -> list.getAdapter() != null);
        // Seven widgets are expected; rows 1 to 4 are the bag, order tracking, payment and earning
        // widgets checked below.
        assertEquals(7, list.getAdapter().getItemCount());

        View bags = row(list, 1);
        assertEquals("Summer Tops Bag", text(bags, R.id.name));
        // 3 is the sum of the bag's quantities, 2 for 1001-M and 1 for 1002-M.
        assertEquals("Tops : 3 ", text(bags, R.id.txtQty));
        assertEquals("Order id " + account.bags.get(0).userCollectionsId,
                text(row(list, 2), R.id.order_id));
        View payment = row(list, 3);
        // 279 equals the sale's 399 less its 120 earning.
        assertEquals("\u20B9279/-", text(payment, R.id.payment_desc));
        View earning = row(list, 4);
        assertEquals("\u20B9120/-", text(earning, R.id.earning_desc));

        // Taps are checked in turn: payment opens the sale report, the bag opens its shipment
        // details keyed by its userCollectionsId, and the earning card switches the dashboard to
        // MyEarningFragment instead of starting an activity.
        payment.findViewById(R.id.payment_view).performClick();
        assertEquals(SaleReportActivity.class.getName(), started(a));
        bags.findViewById(R.id.layItem).performClick();
        Intent orders = shadowOf(a).getNextStartedActivity();
        assertEquals(CollectionShipmentDetailsActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(String.valueOf(account.bags.get(0).userCollectionsId), orders.getStringExtra("user_collection_id"));
        earning.findViewById(R.id.clickable).performClick();
        assertTrue(shown(a) instanceof MyEarningFragment);
    }

    @Test
    public void trackOrderShowsApprovedForANewBagAndDeliveredOnceAUnitIsSold() throws Exception {
        // Requests collection C101 through the API, which gives the account the new bag that
        // bags.get(0) reads below.
        Backend.post(server, account, "api/v1/users/requestCollection", "{\"collection_id\":\"C101\"}");
        // The bag has no sale yet, so only the approved step of the tracker should be visible.
        View order = trackOrder();
        assertEquals(View.VISIBLE, order.findViewById(R.id.tracker_approved).getVisibility());
        assertEquals(View.INVISIBLE, order.findViewById(R.id.tracker_delivered).getVisibility());

        // Selling one unit of 1001-M from that bag should move the tracker to delivered;
        // trackOrder opens a new dashboard, so the feed is fetched again.
        Backend.post(server, account, "api/v2/transaction/markSold",
                "{\"user_collections_id\":\"" + account.bags.get(0).userCollectionsId + "\",\"product_id\":\"1001-M\"}");
        assertEquals(View.VISIBLE, trackOrder().findViewById(R.id.tracker_delivered).getVisibility());
    }

    @Test
    public void aTrackOrderRowReusedForANewerOrderShowsOnlyItsStepsAndImage() {
        giveBagWithOneSale();
        // Row 2 of a first dashboard, bound to the delivered order from giveBagWithOneSale, is
        // kept as the view to be reused.
        View row = trackOrder();
        // Adds a newer bag with product 1002 and blanks that product's image.
        bag(account, "Winter Bag", "1002").products.get(0).addProperty("image", "");
        // binds the newer, approved order, whose product has no image, into the delivered row, as
        // the list does when it reuses a row
        RecyclerView newer = (RecyclerView) trackOrder().getParent();
        // The second trackOrder call builds a separate dashboard whose feed includes the newer
        // bag; its adapter binds position 2 into the holder of the kept row.
        newer.getAdapter().onBindViewHolder(((RecyclerView) row.getParent()).getChildViewHolder(row), 2);

        // Every step and image must now come from the newer order: the delivered tracker hidden
        // again, its circle back to circle_grey, and the blank image replaced by ic_placeholder.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tracker_approved).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tracker_delivered).getVisibility());
        assertEquals(R.drawable.circle_grey,
                shadowOf(((ImageView) row.findViewById(R.id.image_circle_delivered)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_placeholder, shadowOf(((ImageView) row.findViewById(R.id.order_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aBagRowReusedForABagWithNoThumbnailOrContentsShowsThePlaceholder() {
        // Replaces the dashboard reply with one collections widget of two bags: Winter Bag with an
        // empty thumbUrl and no bagContains, then Summer Tops Bag with a thumbnail and one top.
        server.get("api/v1/users/dashboard", call -> Reply.ok(new JsonParser().parse("{\"widgets\":[{\"type\":\"collections\",\"collections\":["
                + "{\"collectionName\":\"Winter Bag\",\"thumbUrl\":\"\"},"
                + "{\"collectionName\":\"Summer Tops Bag\",\"thumbUrl\":\"catalog/1001.png\",\"bagContains\":{\"Tops\":\"1\"}}]}]}")));
        RecyclerView list = shown(open()).getView().findViewById(R.id.list);
        Backend.idleUntil(() -> list.getAdapter() != null);
        // Here the collections widget is row 0, and it holds its own nested list of bags.
        RecyclerView bags = row(list, 0).findViewById(R.id.collectionlist);
        // Row 1 first shows Summer Tops Bag, so its thumbnail and quantity are what must not
        // survive the rebind.
        View row = row(bags, 1);
        // binds the first bag into the second bag's row, as the list does when it reuses a row
        bags.getAdapter().onBindViewHolder(bags.getChildViewHolder(row), 0);

        assertEquals("Winter Bag", text(row, R.id.name));
        // With no bagContains, the quantity text is expected to be empty rather than the one top
        // shown before.
        assertEquals("", text(row, R.id.txtQty));
        assertEquals(R.drawable.ic_placeholder, shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Opens a new dashboard and returns row 2, the order tracking widget, once the feed has
     * loaded.
     */
    private static View trackOrder() {
        RecyclerView list = shown(open()).getView().findViewById(R.id.list);
        Backend.idleUntil(() -> list.getAdapter() != null);
        return row(list, 2);
    }

    @Test
    public void emptyFeedShowsTheEmptyText() {
        // The guest user type is set before the activity opens; for it, the test expects a feed
        // with nothing to show.
        account.userType = "guest";
        HomeFragment home = (HomeFragment) shown(open());
        // Once the empty text shows, the list itself must be gone.
        Backend.idleUntil(() -> home.txtNoProducts.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.getView().findViewById(R.id.list).getVisibility());
    }

    @Test
    public void offlineShowsTheErrorPanelAndRetryLoads() {
        // With the network off, the fragment shows its error panel at once and never calls the
        // dashboard endpoint.
        Backend.online(false);
        HomeFragment home = (HomeFragment) shown(open());
        assertEquals(View.VISIBLE, home.error_segment.getVisibility());
        assertTrue(server.calls("api/v1/users/dashboard").isEmpty());

        Backend.online(true);
        // After going back online, a retry must fetch the feed, fill the list and hide the error
        // panel.
        home.getView().findViewById(R.id.retry).performClick();
        RecyclerView list = home.getView().findViewById(R.id.list);
        Backend.idleUntil(() -> list.getAdapter() != null);
        assertEquals(View.GONE, home.error_segment.getVisibility());
    }
}
