/*
 * Checks the OTP screen. On open it requests a code for the number in its "data" extra, shows the
 * code in a toast and starts a countdown. Confirm stays disabled until all four digit fields are
 * filled. A correct code saves the token and restarts the splash. A wrong code, or a countdown
 * that runs out, offers resend. A registration saved before the OTP is sent once the OTP succeeds.
 * The open and confirm helpers are public and static because RegisterHboActivityTest uses them
 * too.
 */
package com.melrovex.hbo.presentation.Login.otp;

import static com.melrovex.hbo.testing.Screens.started;
import com.melrovex.hbo.testing.Clicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.presentation.Login.SplashScreenActivity;
import com.melrovex.hbo.presentation.Login.address.RegisterHboActivity;
import com.melrovex.hbo.presentation.UnAuthorization.ErrorResponseActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {
    /**
     * Every test verifies this one number.
     */
    private static final String MOBILE = "9876543210";
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
        Clicks.rearm();
    }

    /** Opens the OTP screen for a mobile as MobNumberActivity does and waits for the OTP. */
    public static OtpActivity open(BackendServer server, String mobile) {
        // Builds the same intent MobNumberActivity sends: the number in the "data" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class).putExtra("data", mobile);
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        // The countdown becomes visible once the OTP request has been answered, so the caller can
        // read server.lastOtp straight away.
        Backend.idleUntil(() -> activity.timerText.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Types the code and presses Confirm. */
    public static void confirm(OtpActivity activity, String otp) {
        enter(activity, otp);
        activity.confirm.performClick();
    }

    /**
     * Puts one character in each of the four fields; a code shorter than four characters makes
     * substring throw StringIndexOutOfBoundsException.
     */
    static void enter(OtpActivity activity, String otp) {
        activity.otp1.setText(otp.substring(0, 1));
        activity.otp2.setText(otp.substring(1, 2));
        activity.otp3.setText(otp.substring(2, 3));
        activity.otp4.setText(otp.substring(3, 4));
    }

    @Test
    public void requestsOtpShowsItAndConfirmSavesTokenThenGoesOn() {
        OtpActivity activity = open(server, MOBILE);
        String otp = server.lastOtp(MOBILE);
        // The screen shows the code it received in a toast, and that code matches what the server
        // issued.
        assertEquals(otp, ShadowToast.getTextOfLatestToast());
        assertEquals(MOBILE, activity.contactNumber.getText().toString());
        assertEquals(View.GONE, activity.resendAction.getVisibility());
        // Confirm stays disabled until the fourth digit is entered.
        assertFalse(activity.confirm.isEnabled());

        enter(activity, otp);
        assertTrue(activity.confirm.isEnabled());
        activity.confirm.performClick();
        // The screen finishes itself once the verification answer has been handled.
        Backend.idleUntil(activity::isFinishing);

        assertEquals(server.account(MOBILE).token, SessionManager.getInstance().getToken());
        assertEquals(MOBILE, SessionManager.getInstance().getmUser().getMobile());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK means the splash opens as the only screen, with nothing left behind it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // The config answers a new user's token with 401 "New User": registration opens.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, next).setup().get();
        Backend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(RegisterHboActivity.class.getName(), started(splash));
    }

    @Test
    public void wrongOtpShowsErrorAndOffersResend() {
        OtpActivity activity = open(server, MOBILE);
        // Picks a code that is sure to differ from the real one: "1111" if the issued code is
        // "0000", otherwise "0000".
        confirm(activity, server.lastOtp(MOBILE).equals("0000") ? "1111" : "0000");
        Backend.idleUntil(() -> activity.errorText.getVisibility() == View.VISIBLE);

        assertEquals(activity.getString(R.string.otp_error_otp_invalid), activity.errorText.getText().toString());
        assertEquals(View.VISIBLE, activity.resendAction.getVisibility());
        // A failed verification saves no token.
        assertNull(SessionManager.getInstance().getToken());

        activity.resendAction.performClick();
        // This waits for the third call to the login endpoint in this test; the count includes the
        // calls made before the resend click.
        Backend.idleUntil(() -> server.calls("api/v1/users/login").size() == 3);
        // Once the new code arrives, the resend link is hidden again.
        Backend.idleUntil(() -> activity.resendAction.getVisibility() == View.GONE);
        assertEquals(server.lastOtp(MOBILE), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resendIsOfferedWhenTheTimerRunsOut() {
        OtpActivity activity = open(server, MOBILE);
        // The timer text reads as two-digit minutes and seconds, with zero minutes.
        assertTrue(activity.timerText.getText().toString().matches("00:\\d\\d"));
        // Moving the looper clock forward 31 s is enough here for the countdown to run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.GONE, activity.timerText.getVisibility());
        assertEquals(View.VISIBLE, activity.resendAction.getVisibility());
    }

    @Test
    public void refusedRegistrationAfterOtpShowsTheServerMessage() {
        // login(MOBILE) creates the account; marking it unapproved makes the register call that
        // follows the OTP fail with the awaiting-approval message.
        server.login(MOBILE).approved = false;
        RegisterRequestData pending = new RegisterRequestData();
        pending.setMobile(MOBILE);
        pending.setName("Asha");
        // Stores a pending registration, as RegisterHboActivity does when it has no token, so the
        // OTP screen sends it after verifying.
        SessionManager.getInstance().saveRegisterReqData(pending);
        OtpActivity activity = open(server, MOBILE);
        confirm(activity, server.lastOtp(MOBILE));
        Intent[] next = new Intent[1];
        Backend.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        // When the pending registration is refused, the screen opens the error screen instead of
        // the splash.
        assertEquals(ErrorResponseActivity.class.getName(), next[0].getComponent().getClassName());
        ErrorResponseActivity error = Robolectric.buildActivity(ErrorResponseActivity.class, next[0]).setup().get();
        assertEquals(Account.AWAITING_APPROVAL, ((TextView) error.findViewById(R.id.txtMessage)).getText().toString());
        error.findViewById(R.id.btnOk).performClick();
        assertTrue(error.isFinishing());
    }
}
