/*
 * Checks that Utilitis.redirectToPages, given a 401 error whose message is "New User" while no
 * token is saved, starts the registration screen from a plain activity.
 */
package com.melrovex.hbo.util;

import static com.melrovex.hbo.testing.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.Login.address.RegisterHboActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilitisLoginRoutingTest {

    @Test
    public void newUserWithoutTokenOpensRegistration() {
        // The routing under test relies on an empty session, so this premise is checked first.
        assertNull(SessionManager.getInstance().getToken());
        Activity activity = Robolectric.setupActivity(Activity.class);
        ErrorResponseData error = new ErrorResponseData();
        error.setResponseCode(401);
        error.setMessage("New User");
        Utilitis.redirectToPages(activity, error);
        // started reads the next intent that the activity started; if none was started, the lookup
        // throws instead of failing this assertion.
        assertEquals(RegisterHboActivity.class.getName(), started(activity));
    }
}
