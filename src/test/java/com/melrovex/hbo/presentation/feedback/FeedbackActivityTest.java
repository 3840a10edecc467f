/*
 * Tests for the feedback screen against a stub backend, with the activity built fresh in setUp for
 * each test. Text with surrounding spaces is sent trimmed, stored on the account, confirmed with a
 * toast, and the screen closes. Blank text shows a prompt and sends nothing. A failed request
 * shows the generic error toast and leaves the screen open.
 */
package com.melrovex.hbo.presentation.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.melrovex.hbo.R;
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
public class FeedbackActivityTest {
    private BackendServer server;
    private Account account;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000001");
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void feedbackIsSentStoredAndTheScreenCloses() {
        ((EditText) activity.findViewById(R.id.edtFeedbackText)).setText("  Quick delivery, thanks  ");
        // The spaces around the text set above must be trimmed before sending, as the stored value
        // shows.
        activity.findViewById(R.id.btnAddFeedback).performClick();

        Backend.idleUntil(activity::isFinishing);
        assertEquals("Quick delivery, thanks", account.misc("feedback").get(0).get("feedback").getAsString());
        assertEquals(activity.getString(R.string.feedback_added_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankFeedbackIsNotSent() {
        ((EditText) activity.findViewById(R.id.edtFeedbackText)).setText("   ");
        activity.findViewById(R.id.btnAddFeedback).performClick();
        // No request is expected, so draining the main looper once is enough to let the toast
        // post.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.please_enter_feedback), ShadowToast.getTextOfLatestToast());
        // Text of only spaces counts as blank, so the review endpoint is never called.
        assertTrue(server.calls("api/v1/users/review").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aServerErrorKeepsTheScreenOpen() {
        // Stopping the stub first makes the request fail to connect, which exercises the error
        // path.
        server.stop();
        ((EditText) activity.findViewById(R.id.edtFeedbackText)).setText("Hello");
        activity.findViewById(R.id.btnAddFeedback).performClick();

        // The expected string is on the left, so a missing toast just keeps the wait going.
        Backend.idleUntil(() -> activity.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
