/*
 * Tests for the search screen, driven through its MaterialSearchView against a stub backend.
 * submit types a query into the view's edit box and fires the search action the way the keyboard
 * does. A hit opens the product detail and finishes the screen. An unknown id or a failure reply
 * leaves the screen open showing the no-such-product text. The barcode menu item starts the
 * scanner for a result, and the code that comes back is looked up like a typed query.
 */
package com.melrovex.hbo.presentation.dashboard.searchMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.collections.ProductDetailActivity;
import com.melrovex.hbo.presentation.dashboard.scanner.ScannerToolActivity;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.testing.Backend;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, "9000000503");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private static void submit(SearchActivity a, String query) {
        MaterialSearchView search = a.findViewById(R.id.search_view);
        // This relies on the edit box being the view's first child.
        EditText box = (EditText) search.getChildAt(0);
        box.setText(query);
        // Only the editor action triggers the search listener; setText alone does not submit.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void productFoundByEanOpensItsDetail() {
        SearchActivity a = open();
        submit(a, "8901234010012");
        Backend.idleUntil(a::isFinishing);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The EAN 8901234010012 resolves to product id "1001-M" on the stub backend.
        assertEquals("1001-M", detail.getStringExtra("pId"));
        // cId "-1" is passed because the product is opened from search rather than from a
        // collection.
        assertEquals("-1", detail.getStringExtra("cId"));
        // The default here is true, so this passes only if the extra is present and set to false.
        assertFalse(detail.getBooleanExtra("isSold", true));
    }

    @Test
    public void unknownIdShowsNoSuchProduct() {
        SearchActivity a = open();
        submit(a, "123456");
        Backend.idleUntil(() -> a.animText.getText().toString().equals(a.getString(R.string.no_such_product)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void anotherMessageWithoutAProductShowsNoSuchProduct() {
        // This replaces the stub handler so the endpoint answers with a failure message, and the
        // screen still treats that reply as no product.
        server.get("api/v2/catalog/productDetailById", call -> Reply.fail("Invalid product id"));
        SearchActivity a = open();
        submit(a, "1001");
        Backend.idleUntil(() -> a.animText.getText().toString().equals(a.getString(R.string.no_such_product)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void scannedCodeIsLookedUp() {
        SearchActivity a = open();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.action_barcode));
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ScannerToolActivity.class.getName(), scan.getComponent().getClassName());
        // receiveResult delivers an OK result to the screen as if the scanner had finished with
        // barcode "1002".
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barcode", "1002"));
        Backend.idleUntil(a::isFinishing);
        assertEquals("1002", shadowOf(a).getNextStartedActivity().getStringExtra("pId"));
        // The scanned code is sent unchanged as the id query parameter.
        assertTrue(server.calls("api/v2/catalog/productDetailById").get(0).query("id").equals("1002"));
    }
}
