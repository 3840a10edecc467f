/*
 * Tests KycActivity's document upload against a local BackendServer. setUp logs an account in,
 * marks it registered and records the post-OTP session; open waits for the kycDetails request and
 * the Aadhaar section, pick answers an upload prompt through its dialog with a temp file of a
 * chosen size from the gallery, and upload taps the submit button. The tests read the Account to
 * see what the server stored and server.calls to count requests. tearDown stops the server and
 * calls Clicks.rearm after each test.
 */
package com.melrovex.hbo.presentation.Login.Kyc;

import com.melrovex.hbo.testing.Clicks;
import static com.melrovex.hbo.testing.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.dashboard.homeScreen.HomeFragment;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class KycActivityTest {
    private static final String MOBILE = "9876543210";
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws IOException {
        server = Backend.start();
        // The returned Account is read and changed later by the tests, so its fields show what the
        // server recorded and control what it asks for.
        account = server.login(MOBILE);
        account.registered = true;
        Backend.afterOtp(MOBILE, account.token);
    }

    @After
    public void tearDown() {
        server.stop();
        Clicks.rearm();
    }

    private KycActivity open() {
        KycActivity activity = Robolectric.setupActivity(KycActivity.class);
        // Exactly one kycDetails call and a visible Aadhaar section mean the document layout is in
        // place before any input.
        Backend.idleUntil(() -> server.calls("api/v2/users/kycDetails").size() == 1 && activity.layAdh.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Picks a file of the given size from the gallery for the upload prompt. */
    private static void pick(KycActivity activity, View prompt, int size) throws IOException {
        prompt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 of the latest dialog is chosen, which leads to the ACTION_GET_CONTENT request
        // found below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File file = File.createTempFile("doc", ".jpg");
        // The file holds size zero bytes; only its length matters to the size check.
        Files.write(file.toPath(), new byte[size]);
        Intent request;
        do {
            // Skips the permission request the screen makes when it opens.
            request = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_GET_CONTENT.equals(request.getAction()));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling lets the screen handle the result before the caller checks the preview or toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void upload(KycActivity activity) {
        activity.findViewById(R.id.uploadKyc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadsTheRequiredDocumentsAndOpensTheDashboard() throws IOException {
        KycActivity activity = open();
        // With the default required documents, PAN shows beside Aadhaar and the other four
        // sections stay hidden.
        assertEquals(View.VISIBLE, activity.layPan.getVisibility());
        assertEquals(View.GONE, activity.layGst.getVisibility());
        assertEquals(View.GONE, activity.layAgreement.getVisibility());
        assertEquals(View.GONE, activity.layLoi.getVisibility());
        assertEquals(View.GONE, activity.layOth.getVisibility());

        activity.edtAdh.setText("123456789012");
        // 1000 bytes is far below the 2,097,152-byte limit, so the preview appears.
        pick(activity, activity.txtUploadAdh, 1000);
        assertEquals(View.VISIBLE, activity.layImageAdh.getVisibility());
        activity.edtPan.setText("ABCDE1234F");
        pick(activity, activity.txtUploadPan, 1000);
        upload(activity);
        Intent[] next = new Intent[1];
        // The permission request (no component) is skipped.
        Backend.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);

        // The first started intent that names a component is the dashboard.
        assertEquals(DashboardContainerBottomNavActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.Kyc_uploaded_successfully)));
        // The server account now has KYC done and both document kinds stored.
        assertTrue(account.kycDone);
        assertTrue(account.kycDocs.contains("aadhar") && account.kycDocs.contains("pan"));

        // the dashboard it opens fetches the config it lacks: full drawer, then the home feed
        DashboardContainerBottomNavActivity dashboard = Robolectric.buildActivity(DashboardContainerBottomNavActivity.class, next[0]).setup().get();
        Backend.idleUntil(() -> shown(dashboard) instanceof HomeFragment);
        // The drawer shows 11 groups once the fetched config arrives.
        assertEquals(11, ((ExpandableListView) dashboard.findViewById(R.id.navList)).getExpandableListAdapter().getGroupCount());
        RecyclerView feed = shown(dashboard).getView().findViewById(R.id.list);
        // Passes once the home feed has at least one row.
        Backend.idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
    }

    @Test
    public void imageOverTwoMegabytesIsRefused() throws IOException {
        KycActivity activity = open();
        // 2 * 1024 * 1024 + 1 = 2,097,153 bytes, one past the limit, so the pick ends with the
        // size toast and no preview.
        pick(activity, activity.txtUploadAdh, 2 * 1024 * 1024 + 1);
        assertEquals(activity.getString(R.string.select_max_size_2mb), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.layImageAdh.getVisibility());
    }

    @Test
    public void invalidPanIsRefusedBeforeUpload() throws IOException {
        KycActivity activity = open();
        activity.edtAdh.setText("123456789012");
        pick(activity, activity.txtUploadAdh, 1000);
        // "ABCDE12345" has a digit where "ABCDE1234F" has a letter, and the screen rejects it as a
        // PAN.
        activity.edtPan.setText("ABCDE12345");
        pick(activity, activity.txtUploadPan, 1000);
        upload(activity);
        assertTrue(ShadowToast.showedToast("Enter Valid PAN Number"));
        // No saveKycDetails call shows the PAN check stopped the upload before any request.
        assertEquals(0, server.calls("api/v2/users/saveKycDetails").size());
    }

    @Test
    public void typedDocumentStillNeedsItsImage() {
        // The three arrays run in parallel: docs[i] matches views[i] and messages[i].
        String[] docs = {"gst", "agreement", "loi"};
        int[][] views = {{R.id.layGst, R.id.edtGst}, {R.id.layAgreement, R.id.edtAgreement}, {R.id.layLoi, R.id.edtLoi}};
        String[] messages = {"Select Gst Image ", "Select Agreement Image ", "Select LOI Image "};
        for (int i = 0; i < docs.length; i++) {
            // Replacing requiredDocs before each activity opens makes the server ask for just that
            // document, so only its section shows.
            account.requiredDocs.clear();
            account.requiredDocs.add(docs[i]);
            KycActivity activity = Robolectric.setupActivity(KycActivity.class);
            View section = activity.findViewById(views[i][0]);
            Backend.idleUntil(() -> section.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.layAdh.getVisibility());
            ((EditText) activity.findViewById(views[i][1])).setText("07AAACB1234C1Z5");
            // A number is typed but no image picked, so upload must stop with that document's
            // image message.
            upload(activity);
            // Each expected message ends with a space, matching the toast text exactly.
            assertTrue(ShadowToast.showedToast(messages[i]));
        }
        // Checked once after the loop: none of the three uploads reached the server.
        assertEquals(0, server.calls("api/v2/users/saveKycDetails").size());
    }
}
