/*
 * Checks the mobile-number screen's one rule: the number must have ten digits. With five digits
 * the screen shows a toast and starts nothing. With ten digits it starts the OTP screen and passes
 * the number in the "data" extra, which is the same key OtpActivityTest.open uses.
 */
package com.melrovex.hbo.presentation.Login;

import com.melrovex.hbo.testing.Clicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melrovex.hbo.presentation.Login.otp.OtpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobNumberActivityTest {

    @Before
    @After
    public void rearmClicks() {
        Clicks.rearm();
    }

    @Test
    public void tenDigitsGoToOtpWithTheNumberAndFewerAreRefused() {
        // setupActivity creates, starts and resumes the screen in one call.
        MobNumberActivity activity = Robolectric.setupActivity(MobNumberActivity.class);
        activity.mmMobile.setText("98765");
        activity.mButtonLogin.performClick();
        assertEquals("Enter Valid Number", ShadowToast.getTextOfLatestToast());
        // A refused number must not start any screen as a side effect.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Draining the looper before the second click lets anything the first click posted finish
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        activity.mmMobile.setText("9876543210");
        activity.mButtonLogin.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
        // The OTP screen reads the number back from the "data" extra.
        assertEquals("9876543210", next.getStringExtra("data"));
    }
}
