/*
 * Checks the registration form. It reads user types from the saved config, looks up the city and
 * state from the pincode, validates fields one at a time, and posts the profile to the register
 * endpoint. After saving, the form moves on: to the splash when a token exists, to the OTP screen
 * when none does, or to the approval screen when the server refuses. setUp saves a config taken
 * from the seeded server data before any form opens. The fill and save helpers are shared by the
 * tests that submit, and the OTP path reuses OtpActivityTest.open and confirm to finish a
 * registration left pending.
 */
package com.melrovex.hbo.presentation.Login.address;

import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Screens.row;
import com.melrovex.hbo.testing.Clicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.presentation.Login.ApprovalPendingActivity;
import com.melrovex.hbo.presentation.Login.Kyc.KycActivity;
import com.melrovex.hbo.presentation.Login.SplashScreenActivity;
import com.melrovex.hbo.presentation.Login.otp.OtpActivity;
import com.melrovex.hbo.presentation.Login.otp.OtpActivityTest;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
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

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class RegisterHboActivityTest {
    /**
     * Every test registers this one number.
     */
    private static final String MOBILE = "9876543210";
    /**
     * Started in setUp and stopped in tearDown for each test.
     */
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // The server must be running first, because the config below is read from its seed.
        server = Backend.start();
        // The public config Splash saves before the landing screen: it carries the user types.
        JsonObject envelope = new JsonObject();
        // Places the public part of the seeded config under "d", the key that ConfigData is filled
        // from when Gson reads the envelope.
        envelope.add("d", server.seed("config").getAsJsonObject().get("public"));
        // Stores the config directly, as a splash run would have done, so the form finds its user
        // types without a config request.
        SessionManager.getInstance().setConfigData(new Gson().fromJson(envelope, ConfigData.class));
    }

    @After
    public void tearDown() {
        server.stop();
        Clicks.rearm();
    }

    /**
     * Fills the fields needed for a valid save. Entering pincode 110001 sets off a lookup, and the
     * helper waits for the city to become "New Delhi" before typing the address, so the address is
     * never overwritten.
     */
    private static void fill(RegisterHboActivity activity) {
        activity.mEditTextFirstName.setText("Asha");
        activity.mEditTextPinCode.setText("110001");
        Backend.idleUntil(() -> "New Delhi".equals(activity.mEditTextCity.getText().toString()));
        activity.mEditTextFullAddress.setText("12 Market Road, Connaught Place");
    }

    private static Intent save(RegisterHboActivity activity) {
        // Drains the looper first so that any earlier click has settled before this click is made.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mButtonSaveAddressButton).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it took, because
        // getNextStartedActivity removes the intent as it returns it.
        Backend.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void registersTheSignedInUserWithProfileAndAddress() {
        Account account = server.login(MOBILE);
        Backend.afterOtp(MOBILE, account.token);
        RegisterHboActivity activity = Robolectric.setupActivity(RegisterHboActivity.class);
        // With a saved login, the form fills the mobile field itself.
        assertEquals(MOBILE, activity.mEditTextMobileNumber.getText().toString());
        // Two user types come from the public config saved in setUp.
        assertEquals(2, activity.userTypeList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.layHboData.getVisibility());
        // The info icon shows the seller information panel.
        activity.imgInfo.performClick();
        assertEquals(View.VISIBLE, activity.laySellerInfo.getVisibility());

        fill(activity);
        // The pincode lookup fills the state as well as the city.
        assertEquals("Delhi", activity.mEditTextState.getText().toString());
        activity.radioGroupGender.check(R.id.radioFemale);
        Intent next = save(activity);

        // With a token in place, a successful register returns to the splash rather than going to
        // OTP.
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(account.registered);
        assertEquals("Asha", account.name);
        assertEquals("110001", account.profile.get("pincode").getAsString());
        assertEquals("Female", account.profile.get("gender").getAsString());
        // "hbo" is the user type chosen when the user does not pick another row.
        assertEquals("hbo", account.userType);

        // The config now answers 401 "KYC Submission Pending": the KYC screen opens.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, next).setup().get();
        // The same polling as in SplashScreenActivityTest: wait until the splash has chosen a
        // screen.
        Backend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(KycActivity.class.getName(), started(splash));
    }

    @Test
    public void anotherUserTypeHidesTheHboQuestions() {
        Backend.afterOtp(MOBILE, server.login(MOBILE).token);
        RegisterHboActivity activity = Robolectric.setupActivity(RegisterHboActivity.class);
        // Clicking the second row of the user-type list switches the form to "oba".
        row(activity.userTypeList, 1).performClick();
        assertEquals(View.GONE, activity.layHboData.getVisibility());
        assertEquals("oba", activity.userType);
    }

    @Test
    public void firstFailedFieldIsShownAndNothingIsSent() {
        Backend.afterOtp(MOBILE, server.login(MOBILE).token);
        RegisterHboActivity activity = Robolectric.setupActivity(RegisterHboActivity.class);
        // An empty form fails on the first name first, and the check stops there.
        activity.findViewById(R.id.mButtonSaveAddressButton).performClick();
        assertEquals(activity.getString(R.string.Enter_First_Name), activity.mTextInputFirstName.getError().toString());

        activity.mEditTextFirstName.setText("Asha");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mButtonSaveAddressButton).performClick();
        // Once the first name is filled, its error clears and the next failing field, the pincode,
        // shows its error.
        assertNull(activity.mTextInputFirstName.getError());
        assertEquals(activity.getString(R.string.Enter_PinCode), activity.mTextInputPinCode.getError().toString());
        // A form that fails validation never reaches the server.
        assertEquals(0, server.calls("api/v2/users/register").size());
    }

    @Test
    public void unknownPincodeShowsTheServerMessage() {
        Backend.afterOtp(MOBILE, server.login(MOBILE).token);
        RegisterHboActivity activity = Robolectric.setupActivity(RegisterHboActivity.class);
        activity.mEditTextPinCode.setText("999999");
        // Waits for exactly one pincode request and for a toast, because the toast is the only
        // visible result of a refused pincode.
        Backend.idleUntil(() -> server.calls("api/v1/users/pincodeDetails").size() == 1 && ShadowToast.getLatestToast() != null);
        assertEquals("Pincode 999999 is not serviceable", ShadowToast.getTextOfLatestToast());
        // An unknown pincode leaves the city empty.
        assertEquals("", activity.mEditTextCity.getText().toString());
    }

    @Test
    public void withoutTokenTheFormWaitsForOtpThenRegisters() {
        // No afterOtp call is made here, so the form has no token and the mobile must be typed in.
        RegisterHboActivity activity = Robolectric.setupActivity(RegisterHboActivity.class);
        activity.mEditTextMobileNumber.setText(MOBILE);
        fill(activity);
        Intent next = save(activity);
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, next.getStringExtra("data"));
        // Without a token, save only stores the request and sends the user to verify the number.
        assertEquals(0, server.calls("api/v2/users/register").size());

        OtpActivity otp = OtpActivityTest.open(server, MOBILE);
        OtpActivityTest.confirm(otp, server.lastOtp(MOBILE));
        Backend.idleUntil(otp::isFinishing);

        // server.account(MOBILE) is the account the OTP login created.
        Account account = server.account(MOBILE);
        assertTrue(account.registered);
        assertEquals("Asha", account.name);
        // The register call must carry the token that the OTP login just returned.
        assertEquals(account.token, server.calls("api/v2/users/register").get(0).token());
        // The stored request is cleared once it has been sent.
        assertNull(SessionManager.getInstance().getRegisterRequestData());
        assertEquals(SplashScreenActivity.class.getName(), started(otp));
    }

    @Test
    public void otherUnauthorisedAnswerOpensTheApprovalScreen() {
        // A token the server does not know makes the register call fail with "Unauthorized".
        Backend.afterOtp(MOBILE, "NOT-A-TOKEN");
        RegisterHboActivity activity = Robolectric.setupActivity(RegisterHboActivity.class);
        fill(activity);
        Intent next = save(activity);
        assertEquals(ApprovalPendingActivity.class.getName(), next.getComponent().getClassName());
        // The server's message travels to the approval screen in the "error_message" extra.
        assertEquals("Unauthorized", next.getStringExtra("error_message"));

        ApprovalPendingActivity approval = Robolectric.buildActivity(ApprovalPendingActivity.class, next).setup().get();
        assertEquals("Unauthorized", ((TextView) approval.findViewById(R.id.txtMessage)).getText().toString());
        approval.findViewById(R.id.btnOk).performClick();
        assertTrue(approval.isFinishing());
    }
}
