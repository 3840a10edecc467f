/*
 * Robolectric tests that drive ProductDetailActivity against a stub backend, which is started and
 * signed into before each test and stopped after it. Each test opens the screen in one of two
 * ways: directly with "pId" and "isSelectable" extras, or through openFromCustomBag, which taps a
 * row in CreateCustomBagActivity and builds the screen from the intent that tap started. Opening
 * then waits until either the title fills or the error panel shows. The assertions read the
 * rendered fields, the query the stub recorded, the cart kept by SessionManager and Utilitis, the
 * clipboard and the next activity started.
 */
package com.melrovex.hbo.presentation.collections;

import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Screens.row;
import static com.melrovex.hbo.testing.Screens.click;
import static com.melrovex.hbo.testing.Screens.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.collections.customBag.CreateCustomBagActivity;
import com.melrovex.hbo.presentation.collections.customBag.adapter.ProductListAdapter;
import com.melrovex.hbo.presentation.dashboard.checkoutCart.CheckoutActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;
import com.melrovex.hbo.util.Utilitis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Backend.signIn takes the running server, so the server has to be started before the
        // default account signs in.
        server = Backend.start();
        Backend.signIn(server, "9876500021");
    }

    @After
    public void tearDown() {
        // The server is stopped after every test, so no server outlives the test that started it.
        server.stop();
    }

    /**
     * Builds the same two extras the screen reads. The copy test passes false and expects the
     * checkout bar and the size list to be GONE; the credit test passes true so it can add to the
     * cart.
     */
    private ProductDetailActivity open(String pId, boolean isSelectable) {
        return open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("pId", pId).putExtra("isSelectable", isSelectable));
    }

    private ProductDetailActivity open(Intent intent) {
        // setup() runs the activity through its start-up lifecycle. Loading is asynchronous, so
        // the wait ends on either outcome: a filled title or a visible error panel. That lets both
        // success and failure tests get back a settled screen.
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        Backend.idleUntil(() -> activity.product_title.getText().length() > 0 || activity.error_segment.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The detail screen as the custom bag opens it, on a tap of the product's row. */
    private ProductDetailActivity openFromCustomBag(String entityId) {
        // Opens the bag screen and waits for its first page so that the adapter data can be
        // searched by entity id.
        CreateCustomBagActivity bag = Robolectric.buildActivity(CreateCustomBagActivity.class).setup().get();
        RecyclerView list = bag.findViewById(R.id.list);
        Backend.idleUntil(() -> count(list) > 0);
        List<Product> products = ((ProductListAdapter) list.getAdapter()).getData();
        int i = 0;
        while (!entityId.equals(products.get(i).getEntityId())) i++;
        row(list, i).findViewById(R.id.layItem).performClick();
        // The bag's tap starts the detail screen instead of drawing it, so the test builds the
        // detail activity from the started intent, keeping whatever extras the bag put on it.
        return open(shadowOf(bag).getNextStartedActivity());
    }

    @Test
    public void showsTheProductAndAddsEachChosenSizeToTheCart() throws Exception {
        ProductDetailActivity activity = openFromCustomBag("1001");

        assertEquals("Cotton Round Neck Tee", activity.product_title.getText().toString());
        assertEquals("\u20b9 399", activity.product_discounted_price.getText().toString());
        assertEquals("\u20b9 499", activity.product_price.getText().toString());
        assertEquals("20% off", activity.product_discount_percentage.getText().toString());
        assertEquals("SKU: SKU-1001", activity.txtSku.getText().toString());
        assertEquals(activity.getString(R.string.ean_val, "8901234010010"), activity.txtEan.getText().toString());
        assertEquals(2, activity.product_attribute_container.getChildCount());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(3, activity.product_size_values.getAdapter().getItemCount());
        // Opened from the bag, the request carries new=1 and no collection_id.
        assertEquals("1", server.calls("api/v1/users/productDetail").get(0).query("new"));
        assertNull(server.calls("api/v1/users/productDetail").get(0).query("collection_id"));

        // With no size chosen, adding starts an animation on the size list and leaves the cart
        // empty.
        activity.btnAddToCart.performClick();
        assertNotNull(activity.product_size_values.getAnimation());
        assertEquals(0, Utilitis.getProductCountCart());

        // Cart entity ids are the product id, a dash and the size, as in 1001-S and 1001-M.
        row(activity.product_size_values, 0).performClick();
        activity.btnAddToCart.performClick();
        row(activity.product_size_values, 1).performClick();
        activity.btnAddToCart.performClick();
        assertEquals("1001-S", SessionManager.getInstance().getMyCartProducts().get(0).getEntityId());
        assertEquals("1001-M", SessionManager.getInstance().getMyCartProducts().get(1).getEntityId());
        assertEquals("M", SessionManager.getInstance().getMyCartProducts().get(1).getSize());
        // S stays picked, so the second tap adds S again with M
        assertEquals("3", activity.mImageCartCount.getText().toString());

        // The started() helper returns the class name of the next activity the screen started.
        click(activity.mRelativeLayoutCart);
        assertEquals(CheckoutActivity.class.getName(), started(activity));
    }

    @Test
    public void addingAProductAgainChecksTheCreditForTheAddedUnitOnly() throws Exception {
        // A second account with a credit limit of 2500 signs in, replacing the account setUp
        // signed in.
        server.signUp("9876500022").creditLimit = 2500;
        Backend.signIn(server, "9876500022");
        ProductDetailActivity activity = open("1014", true);

        // seven bottles (tp 279, price 399) leave 547 of the credit: an eighth fits, a ninth does not
        for (int i = 0; i < 9; i++) activity.btnAddToCart.performClick();
        // Nine taps but a count of 8, so the ninth is refused. By the figures in the comment
        // above, 2500 − 7 × 279 = 547; the eighth unit's 279 fits and leaves 268, which is less
        // than another 279.
        assertEquals("8", activity.mImageCartCount.getText().toString());
    }

    @Test
    public void copyPutsTheProductCodesOnTheClipboard() {
        ProductDetailActivity activity = open("1014", false);
        assertEquals(View.GONE, activity.layCheckout.getVisibility());
        assertEquals(View.GONE, activity.product_size_values.getVisibility());

        // contains() is used instead of equals(), so the test does not fix the text around the two
        // codes.
        activity.imgCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text.contains("SKU-1014"));
        assertTrue(text.contains("8901234010140"));
    }

    @Test
    public void anUnknownProductShowsTheErrorPanel() {
        // The stub knows no such id, so the title never fills and open() returns once the error
        // panel is visible.
        ProductDetailActivity activity = open("nope", false);
        assertEquals(View.VISIBLE, activity.error_segment.getVisibility());
        assertEquals(View.GONE, activity.layProductInfo.getVisibility());
    }
}
