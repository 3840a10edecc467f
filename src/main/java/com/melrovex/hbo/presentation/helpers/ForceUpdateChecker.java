/*
 * Decides from remote config values whether the installed version must be updated, then reports
 * the outcome to a listener. A Builder collects the context and listener, and its check() builds a
 * checker and runs check at once. Values are read as remote config currently holds them; nothing
 * here fetches new ones.
 */
package com.melrovex.hbo.presentation.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Asks remote config (keys set up in MelrovexApplication) whether this version must be updated.
 */
public class ForceUpdateChecker {

    private static final String TAG = "ForceUpdateChecker";

    /**
     * Keys read from remote config: whether an update is forced, the version it targets, and the
     * store link handed to the listener.
     */
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);

        void noUpdateRequired();
    }

    private final Context context;
    private final OnUpdateNeededListener onUpdateNeededListener;

    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * An update is needed when remote config requires one and names a version other than this
     * app's; otherwise the listener hears noUpdateRequired.
     */
    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Example: required true, remote version "2.1" and installed "2.0" give onUpdateNeeded
        // with the store URL. Installed "2.1" falls through to noUpdateRequired, and so does
        // required false.
        if (remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)) {
            String currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
            if (!TextUtils.equals(currentVersion, getAppVersion(context)) && onUpdateNeededListener != null) {
                onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString(KEY_UPDATE_URL));
                return;
            }
        }
        // With no listener, check() has no effect.
        if (onUpdateNeededListener != null) {
            onUpdateNeededListener.noUpdateRequired();
        }
    }

    /**
     * Uses the manifest versionName. When the package can't be found it logs and returns an empty
     * string instead of throwing.
     */
    private String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage(), e);
            return "";
        }
    }

    public static class Builder {

        private final Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Returns the checker so it can be run again later.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();
            return forceUpdateChecker;
        }
    }
}
