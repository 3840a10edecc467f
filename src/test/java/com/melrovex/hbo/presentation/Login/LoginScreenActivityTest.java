/*
 * Checks the landing screen, a two-page image pager with a two-dot indicator. The pager turns by
 * itself on a timer, and two buttons open the mobile-number screen and the registration screen.
 * Each test builds the activity through an ActivityController so it can drive the activity through
 * pause, stop and destroy at the end. The second test shows that once the screen is destroyed, the
 * timer posts nothing more to the main looper.
 */
package com.melrovex.hbo.presentation.Login;

import static com.melrovex.hbo.testing.Screens.started;
import com.melrovex.hbo.testing.Clicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.Login.address.RegisterHboActivity;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenActivityTest {

    @Before
    @After
    public void rearmClicks() {
        Clicks.rearm();
    }

    @Test
    public void pagerTurnsByItselfAndButtonsOpenLoginAndRegister() {
        // setup() takes the activity through create, start and resume, so the adapter, indicator
        // and timer are all live before the first check.
        ActivityController<LoginScreenActivity> controller = Robolectric.buildActivity(LoginScreenActivity.class).setup();
        LoginScreenActivity activity = controller.get();
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(2, activity.circleIndicator.getChildCount());
        // The timer ticks every 3 s: the pager shows page 0, then page 1.
        Backend.idleUntil(() -> activity.viewPager.getCurrentItem() == 1);

        activity.findViewById(R.id.txtLogin).performClick();
        assertEquals(MobNumberActivity.class.getName(), started(activity));
        // Draining the looper between the two clicks lets everything the first click posted run
        // before the second click is made.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txtRegister).performClick();
        assertEquals(RegisterHboActivity.class.getName(), started(activity));
        shadowOf(Looper.getMainLooper()).idle();
        // Ends the lifecycle so the timer is not left running into the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void destroyedScreenGetsNoMoreTicks() throws InterruptedException {
        ActivityController<LoginScreenActivity> controller = Robolectric.buildActivity(LoginScreenActivity.class).setup();
        ViewPager pager = controller.get().viewPager;
        // Both pages' images are in, so nothing else is left to arrive on the main looper.
        Backend.idleUntil(() -> pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0).findViewById(R.id.mImageViewPdpSlider)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1).findViewById(R.id.mImageViewPdpSlider)).getDrawable() != null);
        // Destroying happens only after the images are in, so any work still waiting on the looper
        // comes from the timer alone.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Sleeping 3.3 s of wall time is longer than one 3 s tick, so a timer still running would
        // have posted to the main looper by now.
        Thread.sleep(3300);
        // isIdle is true only if nothing reached the looper after the idle call above.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
