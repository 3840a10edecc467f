/*
 * Tests the Refer & Earn screen of the dashboard. setUp opens the screen, checks that it shows the
 * account's refer code, then opens the refer-a-friend sheet and keeps it in sheet. refer() fills
 * that sheet and submits it. The tests check that a valid referral reaches the server and is
 * stored on the account, that bad input is rejected before any saveReferredUser call, and that the
 * same mobile is not recorded twice.
 */
package com.melrovex.hbo.presentation.dashboard.referAndEarn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnFragmentTest {
    private BackendServer server;
    private Account account;
    private DashboardContainerBottomNavActivity dashboard;
    private Dialog sheet;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000006");
        dashboard = Robolectric.buildActivity(DashboardContainerBottomNavActivity.class).setup().get();
        assertTrue(dashboard.openScreen("Refer & Earn"));
        // Idles the main looper so the opened fragment's views exist before txtReferalCode is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(account.referCode, ((TextView) dashboard.findViewById(R.id.txtReferalCode)).getText().toString());
        dashboard.findViewById(R.id.referFriendBtn).performClick();
        // The sheet is the latest dialog right after the button tap, and every refer call writes
        // into this one.
        sheet = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types both fields into the kept sheet and taps addRefereeDetails.
     */
    private void refer(String name, String mobile) {
        ((EditText) sheet.findViewById(R.id.txtRefereeName)).setText(name);
        ((EditText) sheet.findViewById(R.id.txtRefereeNumber)).setText(mobile);
        sheet.findViewById(R.id.addRefereeDetails).performClick();
    }

    @Test
    public void aReferredFriendIsRecordedAndTheServerMessageShown() {
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());

        refer("Asha", "9123456789");

        // The toast is awaited as the sign that the server replied; String.valueOf turns a missing
        // toast into "null", so startsWith cannot throw.
        Backend.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Asha has been referred"));
        assertEquals("9123456789", account.misc("referrals").get(0).get("mobile").getAsString());
        // The server stores the friend's mobile with source App among the account's referrals.
        assertEquals("App", account.misc("referrals").get(0).get("source").getAsString());
        assertFalse(sheet.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress loader is gone
    }

    @Test
    public void nameAndTenDigitsAreRequired() {
        refer("", "9123456789");
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        // Nine digits fail the ten-digit rule.
        refer("Asha", "912345678");
        assertEquals("Mobile Number should be of 10 digits", ShadowToast.getTextOfLatestToast());
        // Runs any queued work before checking that neither bad input reached saveReferredUser.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.calls("api/v1/users/saveReferredUser").isEmpty());
    }

    @Test
    public void aFriendIsReferredOnce() {
        refer("Asha", "9123456789");
        Backend.idleUntil(() -> account.misc("referrals").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // Reopens the sheet and submits the same friend again.
        dashboard.findViewById(R.id.referFriendBtn).performClick();
        refer("Asha", "9123456789");

        // The repeat is refused with the server's already-referred message, and no second record
        // is stored.
        Backend.idleUntil(() -> "9123456789 has already been referred".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, account.misc("referrals").size());
    }
}
