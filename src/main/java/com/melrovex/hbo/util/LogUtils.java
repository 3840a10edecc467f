/*
 * Thin wrappers over android.util.Log: errors are written every time, under the fixed "HBO" tag or
 * a given one, and String.valueOf turns a null message into the text "null".
 */
package com.melrovex.hbo.util;

import android.util.Log;

import com.melrovex.hbo.MelrovexApplication;

public class LogUtils {

    private static final String TAG = "HBO";

    public static void logE(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Debug messages are written only while MelrovexApplication.logDebugMsg is set.
     */
    public static void logD(String message) {
        if (MelrovexApplication.Companion.getLogDebugMsg()) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
