/*
 * Queued background work that reads the Firebase instance id and registration token, then saves
 * both through PreferenceManager.
 */
package com.melrovex.hbo.presentation.helpers.notification;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.melrovex.hbo.presentation.helpers.base.PreferenceManager;
import com.google.firebase.iid.FirebaseInstanceId;

public class RegistrationIntentService extends JobIntentService {

    private static final String TAG = "RegIntentService";
    /**
     * JobIntentService expects one fixed job id per service class across every enqueueWork call.
     */
    static final int JOB_ID = 42;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, RegistrationIntentService.class,JOB_ID,  work);
    }


    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String token = "";
        // Both values are fetched before either is saved, so a failure in either fetch leaves both
        // stored values unchanged; the exception is only logged.
        try {
            String sID = FirebaseInstanceId.getInstance().getId();
            token = FirebaseInstanceId.getInstance().getToken();
            PreferenceManager.getInstance(getBaseContext()).setInstanceId(sID);
            PreferenceManager.getInstance(getBaseContext()).setGcmToken(token);
            Log.i(TAG, "onHandleIntent: GCM TOKEN stored");
        } catch (Exception e) {
            Log.e(TAG, e.toString());

        }
    }
}
