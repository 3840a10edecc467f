/*
 * Keeps the user's token and customer ID in a process-wide singleton, reading them lazily from
 * PreferenceManager and writing them back in setUserCredentials and the clearing methods.
 * getInstance stores the latest Context in a static field that the getters and
 * clearLocalDataPostLogout use to reach PreferenceManager, so getInstance must be called with a
 * usable context before those. Cached values shadow the stored ones until they are reset to null.
 */
package com.melrovex.hbo.presentation.helpers.manager;

import android.content.Context;
import android.util.Log;

import com.melrovex.hbo.presentation.helpers.base.PreferenceManager;

import java.util.ArrayList;

/**
 * maintaining the user details after login
 */
public class LoginManager {

    private static LoginManager instance;
    private static Context context;
    private static final String TAG = "LoginManager";
    private String customerId;
    private String token;
    String guestId;
    private boolean isUserLoggedIn = false;


    public static LoginManager getInstance(Context context){
        LoginManager.context = context;
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public boolean isUserLoggedIn() {
        Log.i(TAG, "isUserLoggedIn: "+ getToken());
        // The flag is only raised here, never lowered: a non-empty token sets it, while an empty
        // token leaves whatever setUserLoggedIn or a clearing method last stored.
        if (!getToken().equalsIgnoreCase("")) isUserLoggedIn = true;
        return this.isUserLoggedIn;
    }

    public String getToken() {
        // Preferences are read only while the cached token is null; once set, even to "", the
        // stored value is not read again.
        if (token == null) token = PreferenceManager.getInstance(context).getToken();
        return token;
    }

    public String getCustomerId() {
        if (customerId == null) customerId = PreferenceManager.getInstance(context).getCustomerId();
        return customerId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setUserLoggedIn(boolean userLoggedIn) {
        isUserLoggedIn = userLoggedIn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Writes the stored values first and then the cache; the stored guest ID is cleared, but the
     * guestId field is left as it was.
     */
    public void setUserCredentials(final Context context, final String token,
        final String customerId) {
        PreferenceManager.getInstance(context).setCustomerId(customerId);
        PreferenceManager.getInstance(context).setToken(token);
        PreferenceManager.getInstance(context).setGuestId("");
        this.setUserLoggedIn(true);
        this.setCustomerId(customerId);
        this.setToken(token);
    }

    private void clearUserPreferences(Context context) {
        if (context == null) return;

        setUserLoggedIn(false);
        // Null rather than empty strings, so the next getToken or getCustomerId reloads from
        // preferences, which by then hold empty strings.
        token = null;
        customerId = null;
        PreferenceManager.getInstance(context).setAddressId("");
        PreferenceManager.getInstance(context).setUserContactNumber("");
        PreferenceManager.getInstance(context).setVerifiedContactDetails(false);
        PreferenceManager.getInstance(context).setCustomerId("");
        PreferenceManager.getInstance(context).setToken("");
    }

    public void clearLocalDataPostLogout() {
        PreferenceManager preferenceManager = PreferenceManager.getInstance(context);
        preferenceManager.setCustomerId("");
        preferenceManager.setGuestId("");
        preferenceManager.setCustomerCartCount(0);
        preferenceManager.setGuestUserWishList(new ArrayList<>());
        preferenceManager.setGuestWishListDetail("");
        preferenceManager.setLoginUserWishList(new ArrayList<>());
        preferenceManager.setUserHasChangedViewType(false);
        // Empty strings, not null, so the getters return "" from the cache and isUserLoggedIn
        // reports false without rereading preferences.
        this.setToken("");
        this.setCustomerId("");
        this.isUserLoggedIn = false;
        preferenceManager.setToken("");

    }
}
