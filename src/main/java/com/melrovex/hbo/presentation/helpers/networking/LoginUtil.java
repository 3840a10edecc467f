/*
 * Treats the user as logged in whenever a non-empty token is stored in preferences, and as logged
 * out when it is null or empty.
 */
package com.melrovex.hbo.presentation.helpers.networking;

import android.content.Context;
import android.text.TextUtils;

import com.melrovex.hbo.presentation.helpers.base.PreferenceManager;

public class LoginUtil {


    public static boolean isUserLoggedIn(Context context) {
        return !TextUtils.isEmpty(PreferenceManager.getInstance(context).getToken());
    }
}
