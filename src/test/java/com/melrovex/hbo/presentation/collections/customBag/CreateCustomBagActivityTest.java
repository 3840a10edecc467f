/*
 * Robolectric tests for CreateCustomBagActivity, the catalog screen where products are added to
 * the cart against a credit limit. The open() helper signs up an account with the given credit
 * limit, signs in and waits for the first page of rows. pages() returns the recorded requests to
 * the filtered-products endpoint, and the tests read their JSON bodies to check offset, per_page,
 * sorts and filters. showTheEnd lays the list out tall enough to reach its end, which makes the
 * screen ask for the next page. products() and indexOf() find rows by entity id in the adapter's
 * data, because the stub decides the row order.
 */
package com.melrovex.hbo.presentation.collections.customBag;

import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Screens.count;
import static com.melrovex.hbo.testing.Screens.row;
import static com.melrovex.hbo.testing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.checkoutCart.CheckoutActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.collections.customBag.adapter.ProductListAdapter;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;
import com.melrovex.hbo.util.Utilitis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateCustomBagActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // There is no sign-in here; each test signs in through open() with its own credit limit.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CreateCustomBagActivity open(double creditLimit) throws Exception {
        // signUp returns the new stub account, and its creditLimit is set before sign-in so the
        // screen reads that value.
        server.signUp("9876500041").creditLimit = creditLimit;
        Backend.signIn(server, "9876500041");
        CreateCustomBagActivity activity = Robolectric.buildActivity(CreateCustomBagActivity.class).setup().get();
        Backend.idleUntil(() -> count(activity.recyclerView) > 0);
        return activity;
    }

    /**
     * The requests come back in the order they were sent, so index 0 is the first page.
     */
    private List<com.melrovex.hbo.stub.Call> pages() {
        return server.calls("api/v2/catalog/getFilteredHboProducts");
    }

    @Test
    public void listsTheCatalogPageByPageAndSwitchesListAndGrid() throws Exception {
        CreateCustomBagActivity activity = open(50000);
        assertEquals(20, count(activity.recyclerView));
        // The offset counts pages starting at 1, not items: the first request sends 1 and the next
        // sends 2, each asking for 20 rows.
        assertEquals(1, pages().get(0).body().get("offset").getAsInt());
        assertEquals(20, pages().get(0).body().get("per_page").getAsInt());
        // The credit label has no space after the rupee sign, unlike the prices on the detail
        // screen.
        assertEquals("\u20b950000", activity.txtCreditLimit.getText().toString());

        RecyclerView list = activity.recyclerView;
        // Laying the list out 40000 px tall puts all 20 rows on screen, so a 10 px scroll reaches
        // the end and asks for page 2. That page brings the count to 24.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 40000);
        list.scrollBy(0, 10);
        Backend.idleUntil(() -> count(activity.recyclerView) == 24);
        assertEquals(2, pages().get(1).body().get("offset").getAsInt());

        assertTrue(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        // The orientation button switches between grid and linear layout managers and keeps all 24
        // loaded rows.
        activity.orientation.performClick();
        assertFalse(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(24, count(activity.recyclerView));
        activity.orientation.performClick();
        assertTrue(activity.recyclerView.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void aSortFromTheSortSheetReloadsTheListInThatOrder() throws Exception {
        CreateCustomBagActivity activity = open(50000);
        activity.sortingButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The sort sheet is nested: each group row holds its own sortingList of options, and the
        // test taps the first option of the first group.
        RecyclerView groups = sheet.findViewById(R.id.sortingList);
        RecyclerView options = row(groups, 0).findViewById(R.id.sortingList);
        row(options, 0).findViewById(R.id.title).performClick();
        // The wait needs both the second request and the new first row, because the old rows can
        // still be counted before the reload lands.
        Backend.idleUntil(() -> pages().size() == 2 && count(activity.recyclerView) > 0
                && "Banarasi Silk Saree".equals(products(activity).get(0).getName()));

        JsonObject body = pages().get(1).body();
        assertEquals("desc", body.getAsJsonObject("sorts").getAsJsonArray("discounted_price").get(0).getAsString());
        // A new sort restarts paging at offset 1 and asks for discounted_price in descending
        // order.
        assertEquals(1, body.get("offset").getAsInt());
        assertEquals("Price: High to Low", activity.sort_text.getText().toString());
    }

    @Test
    public void aFilterAppliedFromTheFilterSheetNarrowsTheList() throws Exception {
        CreateCustomBagActivity activity = open(50000);
        activity.filterButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Taps the second child filter and applies it; the request then carries category_id "2",
        // and the list shrinks to 4 rows.
        row(sheet.findViewById(R.id.childFilter), 1).findViewById(R.id.title).performClick();
        sheet.findViewById(R.id.applyFilter).performClick();
        Backend.idleUntil(() -> pages().size() == 2 && count(activity.recyclerView) == 4);

        assertEquals("2", pages().get(1).body().getAsJsonObject("filters").getAsJsonArray("category_id").get(0).getAsString());
        assertEquals("Category", activity.filter_text.getText().toString());
    }

    @Test
    public void addingToTheCartUsesFreeSizeOrTheSizesChosenInTheSheet() throws Exception {
        CreateCustomBagActivity activity = open(50000);
        int saree = indexOf(activity, "1006");
        // The saree offers no size choice, so one tap adds it as "Free Size". The tee opens a size
        // sheet instead.
        row(activity.recyclerView, saree).findViewById(R.id.txtAdd).performClick();
        assertEquals("1006", SessionManager.getInstance().getMyCartProducts().get(0).getEntityId());
        assertEquals("Free Size", SessionManager.getInstance().getMyCartProducts().get(0).getSize());
        assertEquals("1", activity.mImageCartCount.getText().toString());

        row(activity.recyclerView, indexOf(activity, "1001")).findViewById(R.id.txtAdd).performClick();
        BottomSheetDialog sizes = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView sizeList = sizes.findViewById(R.id.sizeList);
        // Adding with no size chosen animates the size list and leaves the cart at the one saree.
        sizes.findViewById(R.id.add_to_cart).performClick();
        assertNotNull(sizeList.getAnimation());
        assertEquals(1, Utilitis.getProductCountCart());

        // The third size row adds the tee as 1001-L, second in the cart.
        row(sizeList, 2).performClick();
        sizes.findViewById(R.id.add_to_cart).performClick();
        assertEquals("1001-L", SessionManager.getInstance().getMyCartProducts().get(1).getEntityId());
        assertEquals("2", activity.mImageCartCount.getText().toString());

        click(activity.btncheckout);
        assertEquals(CheckoutActivity.class.getName(), started(activity));
    }

    @Test
    public void aProductBeyondTheCreditLeftIsRefused() throws Exception {
        // A limit of 1500 is too low for the saree, so a credit_limit_error toast shows and the
        // cart stays empty.
        CreateCustomBagActivity activity = open(1500);
        row(activity.recyclerView, indexOf(activity, "1006")).findViewById(R.id.txtAdd).performClick();
        assertEquals(activity.getString(R.string.credit_limit_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, Utilitis.getProductCountCart());
    }

    @Test
    public void applyingTheSameFilterAgainStillPagesOn() throws Exception {
        CreateCustomBagActivity activity = open(50000);
        RecyclerView list = activity.recyclerView;
        // Pages on to 24 rows first, so the reload that follows has a second page to reset.
        showTheEnd(list);
        Backend.idleUntil(() -> count(list) == 24);

        activity.filterButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Requests sent so far; the waits below count from this number, so earlier pages do not
        // matter.
        int sent = pages().size();
        sheet.findViewById(R.id.applyFilter).performClick();
        // Applying the unchanged filter still sends a request and cuts the list back to the first
        // 20 rows.
        Backend.idleUntil(() -> pages().size() == sent + 1 && count(list) == 20);
        showTheEnd(list);
        Backend.idleUntil(() -> pages().size() == sent + 2 && count(list) == 24);
        // After the reload, reaching the end again sends offset 2 and grows the list back to 24.
        assertEquals(2, pages().get(sent + 1).body().get("offset").getAsInt());
    }

    @Test
    public void aRowShowsWhatTheCartHoldsEachTimeItIsBound() throws Exception {
        CreateCustomBagActivity activity = open(50000);
        int tee = indexOf(activity, "1001");
        row(activity.recyclerView, tee).findViewById(R.id.txtAdd).performClick();
        BottomSheetDialog sizes = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        row(sizes.findViewById(R.id.sizeList), 2).performClick();
        sizes.findViewById(R.id.add_to_cart).performClick();
        int saree = indexOf(activity, "1006");
        row(activity.recyclerView, saree).findViewById(R.id.txtAdd).performClick();

        // the cart holds the tee's L and then the saree: the tee's L stays chosen
        row(activity.recyclerView, tee);
        // The tee's third variant, L, is still marked selected after its row is bound again.
        assertTrue(products(activity).get(tee).getVariantProducts().get(2).getVariant().isIs_selected());
        TextView add = row(activity.recyclerView, saree).findViewById(R.id.txtAdd);
        // The saree's add button now reads as already added.
        assertEquals("Added To Collection", add.getText().toString());

        // the saree leaves the cart: its row, bound again, offers it again
        Utilitis.removeProductToCart(products(activity).get(saree), true);
        activity.recyclerView.getAdapter().notifyDataSetChanged();
        // The same TextView comes back after the data change, so its text is set again on each
        // bind instead of being fixed when the view is created.
        assertEquals(add, row(activity.recyclerView, saree).findViewById(R.id.txtAdd));
        assertEquals("Add to Cart", add.getText().toString());
    }

    /**
     * The same layout-and-scroll as the first test: every row fits on screen, so a small scroll
     * reaches the end.
     */
    private static void showTheEnd(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 40000);
        list.scrollBy(0, 10);
    }

    private static List<Product> products(CreateCustomBagActivity activity) {
        return ((ProductListAdapter) activity.recyclerView.getAdapter()).getData();
    }

    private static int indexOf(CreateCustomBagActivity activity, String entityId) {
        List<Product> products = products(activity);
        // A linear scan over the loaded data; an id that is not there fails the test with an
        // AssertionError naming it.
        for (int i = 0; i < products.size(); i++) if (entityId.equals(products.get(i).getEntityId())) return i;
        throw new AssertionError(entityId);
    }
}
