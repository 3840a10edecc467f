/*
 * Sends structured log events as JSON strings through a Logentries AndroidLogger. logScreen and
 * logApiEvent pack their data into a Bundle and hand it to log, which creates the logger on first
 * use, adds the tag plus OS, network, user, install and device fields, then copies every Bundle
 * entry in. The logger is shared state built by init; logging works without calling init first as
 * long as a non-null context was given.
 */
package com.melrovex.hbo.presentation.helpers.log;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.melrovex.hbo.presentation.helpers.base.PreferenceManager;
import com.melrovex.hbo.presentation.helpers.networking.Connectivity;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.crashlytics.android.Crashlytics;
import com.logentries.logger.AndroidLogger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteLoggerImpl implements RemoteLogger {

  private static final String LOG_TAG = "RemoteLoggerImpl";
  private Context context;
  private AndroidLogger logger;
  private PreferenceManager pref;

  public RemoteLoggerImpl(Context context, PreferenceManager pref) {
    this.context = context;
    this.pref = pref;
  }

  @Override public void logScreen(String screenName, KEY key, Bundle bundle) {
    // A null bundle is replaced so screen logs never reach bundle.keySet() in log with null.
    if (bundle == null) bundle = new Bundle();

    bundle.putString(KEY.SCREEN.toString(), screenName);
    bundle.putString(KEY.TYPE.toString(), key.toString());
    log(TAG.SCREEN, bundle);
  }

  @Override public synchronized void init() {
    try {
      logger = AndroidLogger.createInstance(context, false, true, false, null, 0, "", false);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override public void log(TAG tag, Bundle bundle) {
    if (logger == null){
      if (context == null){
        throw new IllegalStateException("You need to call init() before logging");
      } else {
        init();
      }
    }
    // Reached when init failed with an IOException; the event is dropped silently rather than
    // sent.
    if (logger == null) return;

    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(KEY.TAG.toString(), tag.toString());
      jsonObject = addImplicitParameters(jsonObject);
      // Bundle entries are put after the implicit fields, so a Bundle key with the same name
      // replaces that field's value.
      for (String key: bundle.keySet()){
        jsonObject.put(key, bundle.get(key));
      }
    } catch (JSONException e) {
      // On a JSON error the partly built object is still sent below.
      Crashlytics.logException(e);
      Log.e(LOG_TAG, "log: "+e.toString());
    }

    //log it
    logger.log(jsonObject.toString());
  }

  @Override public void logApiEvent(ApiLog log) {
    Bundle bundle = new Bundle();
    bundle.putString(KEY.ENDPOINT.toString(), log.getEndpoint());
    bundle.putString(KEY.BODY.toString(), log.getStacktrace());
    bundle.putLong(KEY.LATENCY.toString(), log.getLatency());
    bundle.putInt(KEY.STATUS_CODE.toString(), log.getStatus());
    // Only a status equal to RequestCode.RESPONSE_OK is tagged APISUCCESS; every other status is
    // tagged ERROR.
    TAG tag = log.getStatus() == RequestCode.RESPONSE_OK? TAG.APISUCCESS : TAG.ERROR;
    log(tag, bundle);
  }

  private JSONObject addImplicitParameters(JSONObject jsonObject) throws JSONException {
    jsonObject.put(KEY.OS.toString(), Build.VERSION.SDK_INT);
    jsonObject.put(KEY.VERSION.toString(), 26);
    jsonObject.put(KEY.NETWORK.toString(), Connectivity.getNetworkType(context));
    jsonObject.put(KEY.USER_ID.toString(), pref.getCustomerId());
    jsonObject.put(KEY.INSTALL_ID.toString(), pref.getInstanceId());
    jsonObject.put(KEY.DEVICE.toString(), Build.MODEL);
    return jsonObject;
  }
}
