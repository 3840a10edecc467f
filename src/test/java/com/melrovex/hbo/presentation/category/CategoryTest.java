/*
 * Tests the dashboard's category tab and the category product list it opens, against a backend
 * stub. A category row starts CategoryDetailsActivity with its id, and that screen sends the id to
 * getUserProducts; each product row then opens its detail or does nothing. Other tests cover a 401
 * KYC reply to the category request, and paging that restarts after the filter is applied again
 * and keeps working after switching to a list layout. The last test covers recovery after opening
 * while offline.
 */
package com.melrovex.hbo.presentation.category;

import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Screens.count;
import static com.melrovex.hbo.testing.Screens.dashboard;
import static com.melrovex.hbo.testing.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.Login.Kyc.KycActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.collections.ProductDetailActivity;
import com.melrovex.hbo.presentation.collections.adapter.DragSelectionAdapter;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoriesOpenTheirProductsAndAnInStockProductOpensItsDetail() throws Exception {
        Backend.signIn(server, "9876500061");
        DashboardContainerBottomNavActivity dashboard = dashboard("Categories");
        RecyclerView list = dashboard.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);
        // The stub serves five categories, the first named Tops, with id 1.
        assertEquals(5, count(list));
        assertEquals("Tops", text(row(list, 0), R.id.name));

        row(list, 0).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CategoryDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("category_id", 0));

        CategoryDetailsActivity details = Robolectric.buildActivity(CategoryDetailsActivity.class, next).setup().get();
        Backend.idleUntil(() -> count(details.recyclerView) > 0);
        // The category id reaches the products request as the string "1" in the JSON body.
        assertEquals("1", server.calls("api/v2/catalog/getUserProducts").get(0).body().get("category_id").getAsString());
        assertEquals(5, count(details.recyclerView));

        // Rows are found by product id, not by position, so the test does not rely on the list's
        // order.
        int outOfStock = indexOf(details, "1005");
        row(details.recyclerView, outOfStock).findViewById(R.id.layItem).performClick();
        // Tapping product 1005 starts no screen, while 1001 opens its detail with its id in pId.
        assertNull(shadowOf(details).getNextStartedActivity());
        row(details.recyclerView, indexOf(details, "1001")).findViewById(R.id.layItem).performClick();
        Intent detail = shadowOf(details).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("pId"));
    }

    @Test
    public void kycPendingOpensTheKycScreen() throws Exception {
        Backend.signIn(server, "9876500062");
        server.get("api/v2/catalog/categoryCollectionDetails", call -> Reply.error(401, "KYC Submission Pending"));
        DashboardContainerBottomNavActivity dashboard = dashboard("Categories");
        Backend.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(KycActivity.class.getName(), started(dashboard));
    }

    @Test
    public void theNextPageLoadsAfterApplyingTheFilterAgainAndShowsAfterSwitchingToAList() throws Exception {
        Backend.signIn(server, "9876500063");
        // no category: the whole catalog, 24 products at 20 a page
        CategoryDetailsActivity details = Robolectric.buildActivity(CategoryDetailsActivity.class).setup().get();
        RecyclerView list = details.recyclerView;
        // The first page gives 20 rows; scrolling to the end asks for the rest, which brings the
        // count to 24.
        Backend.idleUntil(() -> count(list) == 20);
        list.scrollBy(0, 100000);
        Backend.idleUntil(() -> count(list) == 24);

        details.filterButton.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Requests are counted from here, so the waits below can tell the filter's request apart
        // from the next page's.
        int sent = pages().size();
        sheet.findViewById(R.id.applyFilter).performClick();
        // Applying the filter sends a new first page and replaces the list's 24 rows with 20.
        Backend.idleUntil(() -> pages().size() == sent + 1 && count(list) == 20);
        // After the layout is switched, scrolling to the end must still ask for the next page.
        details.orientation.performClick();
        list.scrollBy(0, 100000);
        Backend.idleUntil(() -> pages().size() == sent + 2 && count(list) == 24);
        // That page carries offset 2, so offset counts pages here, and it restarted from the first
        // page after the filter.
        assertEquals(2, pages().get(sent + 1).body().get("offset").getAsInt());
        list.scrollBy(0, 100000);
        // After switching, the list uses a LinearLayoutManager and scrolls down to position 23,
        // the 24th and last row.
        assertEquals(23, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void retryAfterOpeningOfflineShowsTheProducts() throws Exception {
        Backend.signIn(server, "9876500064");
        Backend.online(false);
        CategoryDetailsActivity details = Robolectric.buildActivity(CategoryDetailsActivity.class).setup().get();
        // Opened while offline, the screen shows the error view at once.
        assertEquals(View.VISIBLE, details.error_segment.getVisibility());

        Backend.online(true);
        // Once back online, Retry reloads the products and hides the error view when they arrive.
        details.retry.performClick();
        Backend.idleUntil(() -> count(details.recyclerView) > 0);
        assertEquals(View.GONE, details.error_segment.getVisibility());
    }

    /**
     * The getUserProducts calls recorded so far, in the order they were made.
     */
    private List<com.melrovex.hbo.stub.Call> pages() {
        return server.calls("api/v2/catalog/getUserProducts");
    }

    /**
     * Finds a product's adapter position by entity id; a missing id fails the test with that id as
     * the message.
     */
    private static int indexOf(CategoryDetailsActivity activity, String entityId) {
        DragSelectionAdapter adapter = (DragSelectionAdapter) activity.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (entityId.equals(adapter.getItem(i).getEntityId())) return i;
        }
        throw new AssertionError(entityId);
    }
}
