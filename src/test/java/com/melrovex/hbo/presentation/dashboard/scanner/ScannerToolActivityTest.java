/*
 * Tests for the barcode scanner screen using the stub camera scanner and the stub backend.
 * CameraBarcodeScanner.aimAt feeds a code to the running scanner. The activity then looks the code
 * up and finishes once it has opened a product or handed a result back. Three cases are covered: a
 * known barcode opens the product detail, an unknown one shows a toast and keeps scanning, and a
 * caller that started the screen for a result gets the raw code back with no lookup.
 */
package com.melrovex.hbo.presentation.dashboard.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.collections.ProductDetailActivity;
import com.melrovex.hbo.presentation.dashboard.searchMenu.SearchActivity;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.device.CameraBarcodeScanner;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScannerToolActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, "9000000504");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scannedBarcodeOpensTheProduct() {
        ScannerToolActivity a = Robolectric.buildActivity(ScannerToolActivity.class).setup().get();
        CameraBarcodeScanner.aimAt("8901234010020");
        // The lookup is asynchronous, so the test waits until the activity starts finishing before
        // reading the started intent.
        Backend.idleUntil(a::isFinishing);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The 13-digit barcode resolves to product id "1002" on the stub backend.
        assertEquals("1002", detail.getStringExtra("pId"));
    }

    @Test
    public void unknownBarcodeSaysSoAndScansAgain() {
        ScannerToolActivity a = Robolectric.buildActivity(ScannerToolActivity.class).setup().get();
        CameraBarcodeScanner.aimAt("0000000000000");
        // The expected string is on the left, so a null latest toast before any toast appears just
        // keeps the wait going.
        Backend.idleUntil(() -> a.getString(R.string.no_such_product).equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after an unknown code, and the second aimAt proves the scanner is
        // still listening.
        assertFalse(a.isFinishing());
        CameraBarcodeScanner.aimAt("1003");
        Backend.idleUntil(a::isFinishing);
        assertEquals("1003", shadowOf(a).getNextStartedActivity().getStringExtra("pId"));
    }

    @Test
    public void startedForResultHandsTheCodeBack() {
        ActivityController<ScannerToolActivity> c = Robolectric.buildActivity(ScannerToolActivity.class);
        // The calling activity must be set before setup(), so that the screen already sees during
        // creation that it was started for a result.
        shadowOf(c.get()).setCallingActivity(new ComponentName(c.get(), SearchActivity.class));
        ScannerToolActivity a = c.setup().get();
        CameraBarcodeScanner.aimAt("8901234010020");
        Backend.idleUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("8901234010020", shadowOf(a).getResultIntent().getStringExtra("barcode"));
        // Handing the code back must not trigger a product lookup, so no detail call is recorded.
        assertTrue(server.calls("api/v2/catalog/productDetailById").isEmpty());
    }
}
