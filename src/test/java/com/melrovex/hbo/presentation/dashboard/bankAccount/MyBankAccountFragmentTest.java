/*
 * Exercises the user's bank account screen: validation of name, account number, IFSC and
 * cancel-cheque photo in that order, saving details that the server records under the account's
 * "bank" entry, showing saved details locked behind an edit control, and leaving the screen before
 * a failed load returns. Each test signs a fresh account into a newly started backend server. show
 * opens the screen, open also waits for the first load to finish, and pick feeds a photo through
 * the gallery flow.
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount;

import static com.melrovex.hbo.testing.Screens.shown;
import static com.melrovex.hbo.testing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MyBankAccountFragmentTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000008");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen from the dashboard, which hands its activity results on to its fragments. */
    private static MyBankAccountFragment show() {
        // The screen is opened inside a real dashboard activity, because the gallery result is
        // delivered to that activity and reaches the fragment from there.
        DashboardContainerBottomNavActivity dashboard = Robolectric.buildActivity(DashboardContainerBottomNavActivity.class).setup().get();
        dashboard.openScreen("Bank Account");
        return (MyBankAccountFragment) shown(dashboard);
    }

    private MyBankAccountFragment open() {
        MyBankAccountFragment f = show();
        // The test goes on only after the getBankDetails request has reached the server and the
        // add button is visible, which is the unlocked form with nothing saved.
        Backend.idleUntil(() -> !server.calls("api/v1/users/getBankDetails").isEmpty() && f.addBankDetails.getVisibility() == View.VISIBLE);
        return f;
    }

    /** A picked photo of the given size comes back from the gallery. */
    private void pick(MyBankAccountFragment f, int bytes) {
        Uri uri = Uri.parse("content://media/cheque" + bytes);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[bytes]));
        click(f.txtCancelChq);
        click(f.bottomSheetDialog.findViewById(R.id.txtGallery));
        Intent picker;
        // Other activities, such as permission requests, can be started before the picker, so
        // started intents are skipped until one with ACTION_GET_CONTENT appears.
        do picker = shadowOf(f.getActivity()).getNextStartedActivityForResult().intent; // past permission requests
        while (!Intent.ACTION_GET_CONTENT.equals(picker.getAction()));
        // Delivering RESULT_OK with the URI as data acts as the user choosing that file in the
        // gallery.
        shadowOf(f.getActivity()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void addsBankDetailsThatThenShowLocked() {
        MyBankAccountFragment f = open();
        f.txtName.setText("Asha Rao");
        f.txtNumber.setText("123456789012");
        f.txtIfsc.setText("HDFC0001234");
        // A 1024-byte photo is under the size limit, so the preview layout becomes visible.
        pick(f, 1024);
        assertEquals(View.VISIBLE, f.layImageCancelChq.getVisibility());
        click(f.addBankDetails);

        Backend.idleUntil(() -> f.txtEdit.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.addBankDetails.getVisibility());
        assertFalse(f.txtNumber.isFocusable());
        JsonObject saved = account.misc("bank").get(0);
        assertEquals("Asha Rao", saved.get("account_holder_name").getAsString());
        assertEquals("HDFC0001234", saved.get("ifsc_code").getAsString());
        // The stored cheque value for a 1024-byte photo must be over 1000 characters long, which
        // shows the photo's content went with the saved details.
        assertTrue(saved.get("cancel_cheque_image").getAsString().length() > 1000);

        // Edit reverses the locked state: the add button returns and the number field takes focus
        // again.
        click(f.txtEdit);
        assertEquals(View.VISIBLE, f.addBankDetails.getVisibility());
        assertTrue(f.txtNumber.isFocusable());
    }

    @Test
    public void checksFieldsAndChequeSize() {
        MyBankAccountFragment f = open();
        // Each step repairs the field rejected just before, so every toast names the next invalid
        // field: "A" fails as a name, "12345" as an account number, "HDFC" as an IFSC, and a
        // missing photo is reported last.
        f.txtName.setText("A");
        click(f.addBankDetails);
        assertEquals("Enter Valid Name", ShadowToast.getTextOfLatestToast());
        f.txtName.setText("Asha Rao");
        f.txtNumber.setText("12345");
        click(f.addBankDetails);
        assertEquals("Enter Valid Bank Account Number", ShadowToast.getTextOfLatestToast());
        f.txtNumber.setText("123456789012");
        f.txtIfsc.setText("HDFC");
        click(f.addBankDetails);
        assertEquals("Enter Valid IFSC Code", ShadowToast.getTextOfLatestToast());
        f.txtIfsc.setText("HDFC0001234");
        click(f.addBankDetails);
        assertEquals("Select Cancel Cheque Photo", ShadowToast.getTextOfLatestToast());
        // 3 * 1024 * 1024 = 3,145,728 bytes is over the 2 MB limit named in the string resource,
        // so the photo is refused and no preview is shown.
        pick(f, 3 * 1024 * 1024);
        assertEquals(f.getString(R.string.select_max_size_2mb), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.layImageCancelChq.getVisibility());
        // None of the rejected attempts may reach the addBankDetail endpoint.
        assertTrue(server.calls("api/v1/users/addBankDetail").isEmpty());
    }

    @Test
    public void savedDetailsShowLocked() {
        JsonObject saved = new JsonObject();
        saved.addProperty("account_holder_name", "Asha Rao");
        saved.addProperty("account_number", "123456789012");
        saved.addProperty("ifsc_code", "HDFC0001234");
        // Adding an entry to the account's bank list before the screen opens makes the first load
        // return saved details.
        account.misc("bank").add(saved);
        MyBankAccountFragment f = show();
        Backend.idleUntil(() -> f.txtEdit.getVisibility() == View.VISIBLE);
        assertEquals("123456789012", f.txtNumber.getText().toString());
        assertEquals(View.GONE, f.layKyc.getVisibility());
    }

    @Test
    public void leavingBeforeTheBankDetailsFailDoesNotCrash() {
        CountDownLatch left = new CountDownLatch(1);
        // The handler blocks on the latch, so the error reply cannot go out until the test has
        // navigated away.
        server.get("api/v1/users/getBankDetails", c -> { left.await(); return Reply.error(500, "Server error"); });
        DashboardContainerBottomNavActivity a = (DashboardContainerBottomNavActivity) show().getActivity();
        a.openScreen("Home");
        // Running the pending transaction at once makes the screen really leave before the latch
        // is released.
        a.getSupportFragmentManager().executePendingTransactions();
        left.countDown(); // the stand-in answers once the screen is gone
        // There is no event to wait for after the late error, so the app is idled for one second;
        // the test passes if nothing throws in that time.
        long answered = System.currentTimeMillis() + 1000;
        Backend.idleUntil(() -> System.currentTimeMillis() > answered);
    }
}
