/*
 * Tests the token registration path in two steps. A new token passed to the messaging service must
 * leave a pending job under RegistrationIntentService.JOB_ID that targets the registration
 * service. The test then runs the job's work directly and checks that the instance id and the
 * token are saved in the app's preferences.
 */
package com.melrovex.hbo.presentation.helpers.notification;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    @Test
    public void aNewTokenIsRegisteredAndSaved() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(FCMMessagingService.class).create().get().onNewToken(FirebaseInstanceId.getInstance().getToken());

        // getPendingJob returns null when nothing was scheduled, so the next line fails if
        // onNewToken did not schedule the job.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(RegistrationIntentService.JOB_ID);
        assertEquals(RegistrationIntentService.class.getName(), job.getService().getClassName());

        // the job runs the work the way JobIntentService hands it over
        Robolectric.buildService(RegistrationIntentService.class).create().get().onHandleWork(new Intent());
        // The preferences file is named after the package with ".prefs" appended and is opened in
        // private mode.
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + ".prefs", Context.MODE_PRIVATE);
        assertEquals(FirebaseInstanceId.getInstance().getId(), prefs.getString("instance_id", null));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), prefs.getString("gcm_token", null));
    }
}
