/*
 * Tests for the Spot & Earn fragment hosted inside the dashboard. setUp opens the dashboard,
 * switches to the Spot & Earn screen, takes the fragment it shows and waits until the points
 * amount is filled. One test submits a 12-digit chirp id and checks the stored spot, the cleared
 * field, the toast and the changed points. The other checks that an 11-digit id is refused before
 * any request is made.
 */
package com.melrovex.hbo.presentation.dashboard.spotAndEarn;

import static com.melrovex.hbo.testing.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SportAndEarnFragmentTest {
    private BackendServer server;
    private Account account;
    private SportAndEarnFragment spot;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000505");
        DashboardContainerBottomNavActivity a = Robolectric.buildActivity(DashboardContainerBottomNavActivity.class, new Intent()).setup().get();
        a.openScreen("Spot & Earn");
        spot = (SportAndEarnFragment) shown(a);
        // A non-empty amount is the sign that the first load has finished, and both tests read the
        // fragment's fields immediately.
        Backend.idleUntil(() -> spot.txtAmount.getText().length() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsPointsAndTextsAndRecordsASpot() {
        // The fresh stub account starts at zero points.
        assertEquals("0", spot.txtAmount.getText().toString());
        assertEquals(View.VISIBLE, spot.txtTitleRules.getVisibility());
        assertTrue(spot.txtRedeem.getText().length() > 0);

        spot.edtChirp.setText("123456789012");
        spot.getView().findViewById(R.id.txtSubmitChirp).performClick();
        // Recording a spot changes the points, so waiting for anything other than "0" waits for
        // the reload after the submit.
        Backend.idleUntil(() -> !spot.txtAmount.getText().toString().equals("0"));
        // account.misc("spots") holds the request bodies the stub stored, so this checks what was
        // actually sent.
        assertEquals("123456789012", account.misc("spots").get(0).get("chirp_id").getAsString());
        assertEquals("", spot.edtChirp.getText().toString());
        assertEquals("Thank you! Your spot 123456789012 is recorded.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortChirpIdIsRefused() {
        // Eleven digits is one short of the twelve accepted in the first test.
        spot.edtChirp.setText("12345678901");
        spot.getView().findViewById(R.id.txtSubmitChirp).performClick();
        assertEquals("Enter valid Chirp ID", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the device, so the add-spot endpoint is never called.
        assertTrue(server.calls("api/v1/users/addSpotDetails").isEmpty());
    }
}
