/*
 * Tests the bag detail screen in its modes: a bag on offer that can be bought, the user's own bag
 * where products are marked sold or picked for sharing, and a screen handed its products
 * ready-made. Two helpers, offered and myBag, build intents whose extras decide the mode. The
 * screen then loads collectionDetails, unless the products come in the intent. Tests drive rows
 * and dialogs through the views, then check both the screen and what the stub recorded: sales,
 * chirps and the requests sent.
 */
package com.melrovex.hbo.presentation.collections;

import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Screens.count;

import static com.melrovex.hbo.testing.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.collections.adapter.DragSelectionAdapter;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.shipment.PlaceOrderActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Sale;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CollectionsDetailActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9876500011");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every mode flag rides on the intent, so the screen is built straight from it rather than
     * started from another screen.
     */
    private CollectionsDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(CollectionsDetailActivity.class, intent).setup().get();
    }

    private Intent offered(String cId) {
        // An offered bag has userCid "-1", is sellable and is not assigned to the user.
        return new Intent(RuntimeEnvironment.getApplication(), CollectionsDetailActivity.class)
                .putExtra("cId", cId).putExtra("userCid", "-1").putExtra("isSellable", true)
                .putExtra("isAssigned", false).putExtra("userType", "hbo");
    }

    private Intent myBag() throws Exception {
        // Requesting C101 first gives the account a bag, whose userCollectionsId is then passed as
        // userCid; the request must come before the intent is built, because the id is read from
        // account.bags.
        Backend.post(server, account, "api/v1/users/requestCollection", "{\"collection_id\":\"C101\"}");
        return new Intent(RuntimeEnvironment.getApplication(), CollectionsDetailActivity.class)
                .putExtra("cId", "C101").putExtra("userCid", String.valueOf(account.bags.get(0).userCollectionsId))
                .putExtra("isMyCollection", true).putExtra("isSellable", false).putExtra("isAssigned", true)
                .putExtra("userType", "hbo");
    }

    @Test
    public void aBagOnOfferShowsItsBannerAndProductsAndBuySavesItForTheOrderScreen() {
        CollectionsDetailActivity activity = open(offered("C102"));
        RecyclerView list = activity.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);

        // Five rows: the bag's banner at position 0 and its products after it, so product rows
        // start at 1.
        assertEquals(5, count(list));
        assertEquals("Festive Saree Bag", text(row(list, 0), R.id.txtInfo));
        assertEquals("Banarasi Silk Saree", text(row(list, 1), R.id.name));
        // The bag id is sent as the collection_id query parameter.
        assertEquals("C102", server.calls("api/v2/catalog/collectionDetails").get(0).query("collection_id"));
        assertEquals(View.VISIBLE, activity.mButtonBuyNow.getVisibility());

        activity.mButtonBuyNow.performClick();
        // Buying opens the order screen and leaves the bag data in the SessionManager singleton,
        // not in the intent.
        assertEquals(PlaceOrderActivity.class.getName(), started(activity));
        assertEquals("C102", SessionManager.getInstance().getCollectionsResponseData().getData().getCollectionId());
    }

    @Test
    public void markingAProductOfMyBagSoldRecordsTheSaleAndReloads() throws Exception {
        CollectionsDetailActivity activity = open(myBag());
        RecyclerView list = activity.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);
        // The user's own bag has no buy button.
        assertEquals(View.GONE, activity.mButtonBuyNow.getVisibility());

        // Tapping a product in the user's own bag opens a dialog for the buyer's name, the buyer's
        // mobile and the price it sold for.
        row(list, 1).findViewById(R.id.layItem).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtName)).setText("Asha Rao");
        ((EditText) dialog.findViewById(R.id.edtMobile)).setText("9123456780");
        ((EditText) dialog.findViewById(R.id.edtAmount)).setText("380");
        dialog.findViewById(R.id.txtOk).performClick();
        // A second collectionDetails call shows that the screen reloaded after the sale was
        // recorded.
        Backend.idleUntil(() -> server.calls("api/v2/catalog/collectionDetails").size() == 2);

        Sale sale = account.sales.get(0);
        // The sale is stored under product id 1001-M with the amount entered, 380, and an earning
        // of 120 that the test itself never sets.
        assertEquals("1001-M", sale.productId);
        assertEquals("Asha Rao", sale.customerName);
        assertEquals("9123456780", sale.customerMobile);
        assertEquals(380, sale.amount, 0);
        assertEquals(120, sale.earning, 0);
        // After the reload, the sold product's row shows the sold marker.
        Backend.idleUntil(() -> count(list) > 0 && row(list, 1).findViewById(R.id.imgSold).getVisibility() == View.VISIBLE);
    }

    @Test
    public void markSoldNeedsNameMobileAndAmount() throws Exception {
        CollectionsDetailActivity activity = open(myBag());
        RecyclerView list = activity.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);
        row(list, 1).findViewById(R.id.layItem).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtName)).setText("Asha");
        ((EditText) dialog.findViewById(R.id.edtMobile)).setText("12345");
        // No amount is entered, so OK shows the customer-details message and nothing is sent to
        // markSold.
        dialog.findViewById(R.id.txtOk).performClick();

        assertEquals(activity.getString(R.string.enter_customer_details), ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls("api/v2/transaction/markSold").isEmpty());
    }

    @Test
    public void productsHandedInByTheOrdersScreenAreShownWithoutLoading() {
        // Products in the intent are parsed from JSON with the same field names the server uses.
        Product product = new Gson().fromJson(
                "{\"entity_id\":\"1006\",\"name\":\"Banarasi Silk Saree\",\"discounted_price\":\"1999.00\",\"quantity\":1,\"product_display_type\":\"product\"}", Product.class);
        ArrayList<Product> products = new ArrayList<>();
        products.add(product);
        // Products handed in are shown as they are, with the sold label when isSold is set, and
        // collectionDetails is not called.
        CollectionsDetailActivity activity = open(offered("C102").putExtra("products", products).putExtra("isSold", true).putExtra("isAssigned", true));
        RecyclerView list = activity.findViewById(R.id.list);

        assertEquals(1, count(list));
        assertEquals(View.VISIBLE, activity.txtSold.getVisibility());
        assertTrue(server.calls("api/v2/catalog/collectionDetails").isEmpty());
    }

    @Test
    public void aRowBoundAgainActsForItsOwnProduct() {
        ArrayList<Product> products = new ArrayList<>();
        // Three products: 1006 is in stock with a price, 1007 has quantity 0, and 1008 has no
        // price.
        for (String json : new String[]{
                "{\"entity_id\":\"1006\",\"discounted_price\":\"1999.00\",\"quantity\":1,\"product_display_type\":\"product\"}",
                "{\"entity_id\":\"1007\",\"discounted_price\":\"999.00\",\"quantity\":0,\"product_display_type\":\"product\"}",
                "{\"entity_id\":\"1008\",\"quantity\":1,\"product_display_type\":\"product\"}"})
            products.add(new Gson().fromJson(json, Product.class));
        CollectionsDetailActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), CollectionsDetailActivity.class)
                .putExtra("cId", "C101").putExtra("userCid", "-1").putExtra("isMyCollection", true)
                .putExtra("isSellable", false).putExtra("products", products));
        RecyclerView list = activity.findViewById(R.id.list);
        DragSelectionAdapter adapter = (DragSelectionAdapter) list.getAdapter();
        // Called only so that the first row's holder exists before the test rebinds it by hand.
        row(list, 0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);

        // from an in-stock row to a sold-out one: a long press picks nothing
        adapter.bindViewHolder(holder, 0);
        // The same holder is rebound from position 0 to 1, so a listener still holding the first
        // product would act for 1006.
        adapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.layItem).performLongClick();
        // A long press on the row now bound to 1007, with quantity 0, leaves the share bar hidden.
        assertEquals(View.GONE, activity.layShare.getVisibility());

        // to a product without a price: a tap opens that product
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 2);
        // Once bound to 1008, which has no price, a tap opens that product's detail.
        holder.itemView.findViewById(R.id.layItem).performClick();
        assertEquals("1008", shadowOf(activity).getNextStartedActivity().getStringExtra("pId"));
    }

    @Test
    public void searchShowsTheMatchingProductsOrNoResults() {
        CollectionsDetailActivity activity = open(offered("C102"));
        RecyclerView list = activity.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);

        // Search is called straight on the presenter with a term and a user type, and the list is
        // replaced with the matches.
        activity.getPresenter().getSearchResult("lipstick", "hbo");
        Backend.idleUntil(() -> count(list) == 1);
        assertEquals("Matte Lipstick", text(row(list, 0), R.id.name));

        activity.getPresenter().getSearchResult("nothing like this", "hbo");
        // A term with no match shows the no-results layout and empties the list.
        Backend.idleUntil(() -> activity.layNoResults.getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
    }

    @Test
    public void sharingABagAsksForAShareIdAndSendsThePictureToWhatsapp() {
        CollectionsDetailActivity activity = open(offered("C102"));
        RecyclerView list = activity.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);

        // Sharing the whole bag sends one picture to WhatsApp through ACTION_SEND_MULTIPLE; the
        // chirp records the bag id, C102, in its product_id field, with whatsapp as the source.
        activity.imgShare.performClick();
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("C102", server.calls("api/v1/users/saveChirpDetails").get(0).body().get("product_id").getAsString());
        assertEquals("whatsapp", account.misc("chirps").get(0).get("source").getAsString());
    }

    @Test
    public void sharingToAnAppThatIsNotInstalledSaysSo() {
        // With activity checks on, Robolectric refuses intents that no installed activity can
        // handle, which stands in for the app not being installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        CollectionsDetailActivity activity = open(offered("C102"));
        RecyclerView list = activity.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);

        activity.imgFb.performClick();
        // The refusal shows the Facebook message, and no activity is left started.
        Backend.idleUntil(() -> "Facebook have not been installed.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLongPressPicksProductsOfMyBagToShare() throws Exception {
        CollectionsDetailActivity activity = open(myBag());
        RecyclerView list = activity.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);

        // A long press on a product of the user's own bag selects it and shows the share bar with
        // the count.
        row(list, 2).findViewById(R.id.layItem).performLongClick();
        assertEquals(View.VISIBLE, activity.layShare.getVisibility());
        assertEquals("1 product selected", activity.txtCountText.getText().toString());
        activity.shareWhatsapp.performClick();
        Backend.idleUntil(() -> !server.calls("api/v1/users/saveChirpDetails").isEmpty());
        // Sharing a selection records the chosen product's id, 1002-M, rather than the bag id used
        // when sharing the whole bag.
        assertEquals("1002-M", server.calls("api/v1/users/saveChirpDetails").get(0).body().get("product_id").getAsString());
    }
}
