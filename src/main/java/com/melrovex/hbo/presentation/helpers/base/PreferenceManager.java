/*
 * Wraps one SharedPreferences file of app settings behind a single shared instance. getInstance
 * hands out that instance, built on the application context. Each setter writes one key through
 * apply, and each getter reads its key back with a fixed default.
 */
package com.melrovex.hbo.presentation.helpers.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * App-wide settings kept in the shared preferences file "<package>.prefs".
 */
public class PreferenceManager {

    /**
     * Key names in the preferences file; renaming one leaves values saved under the old name
     * unread.
     */
    private static final String BASE_URL = "base_url";
    /**
     * A prefix: getImageBaseUrl appends the image type's string form to it, giving one key per
     * type.
     */
    private static final String IMAGE_BASE_URL = "image_base_url_";
    private static final String TOKEN = "token";
    private static final String GUEST_ID = "guest_id";
    private static final String CUSTOMER_ID = "customer_id";
    private static final String INSTANCE_ID = "instance_id";
    private static final String GCM_TOKEN = "gcm_token";
    private static final String ADDRESS_ID = "address_id";
    private static final String USER_CONTACT_NUMBER = "user_contact_number";
    private static final String VERIFIED_CONTACT_DETAILS = "verified_contact_details";
    private static final String CUSTOMER_CART_COUNT = "customer_cart_count";
    private static final String GUEST_USER_WISHLIST = "guest_user_wishlist";
    private static final String GUEST_WISHLIST_DETAIL = "guest_wishlist_detail";
    private static final String LOGIN_USER_WISHLIST = "login_user_wishlist";
    private static final String USER_HAS_CHANGED_VIEW_TYPE = "user_has_changed_view_type";

    /**
     * Rebuilt by getInstance when it is called with a different application context.
     */
    private static PreferenceManager instance;
    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName() + ".prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceManager getInstance(Context context) {
        // Prefers the application context so that an activity passed in is not held by the
        // singleton. Falls back to the given context when there is no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Synchronized, so concurrent first calls create one instance. A call with a different
        // context replaces the instance, but both instances read the same file.
        if (instance == null || instance.context != app) {
            instance = new PreferenceManager(app);
        }
        return instance;
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after it sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * The server the app talks to (scheme://host:port/), or null for the built-in one.
     */
    public String getBaseUrl() {
        return preferences.getString(BASE_URL, null);
    }

    public void setBaseUrl(String baseUrl) {
        put(BASE_URL, baseUrl);
    }

    public String getImageBaseUrl(URLConstants.ImageType type) {
        return preferences.getString(IMAGE_BASE_URL + type, null);
    }

    public String getToken() {
        // An unset token, guest id, customer id or instance id reads as an empty string, not null.
        return preferences.getString(TOKEN, "");
    }

    public void setToken(String token) {
        put(TOKEN, token);
    }

    public String getGuestId() {
        return preferences.getString(GUEST_ID, "");
    }

    public void setGuestId(String guestId) {
        put(GUEST_ID, guestId);
    }

    public String getCustomerId() {
        return preferences.getString(CUSTOMER_ID, "");
    }

    public void setCustomerId(String customerId) {
        put(CUSTOMER_ID, customerId);
    }

    public String getInstanceId() {
        return preferences.getString(INSTANCE_ID, "");
    }

    public void setInstanceId(String instanceId) {
        put(INSTANCE_ID, instanceId);
    }

    public void setGcmToken(String gcmToken) {
        put(GCM_TOKEN, gcmToken);
    }

    public void setAddressId(String addressId) {
        put(ADDRESS_ID, addressId);
    }

    public void setUserContactNumber(String number) {
        put(USER_CONTACT_NUMBER, number);
    }

    public void setVerifiedContactDetails(boolean verified) {
        // Booleans and the cart count are stored with their own types, so reading them as strings
        // would fail.
        preferences.edit().putBoolean(VERIFIED_CONTACT_DETAILS, verified).apply();
    }

    public void setCustomerCartCount(int count) {
        preferences.edit().putInt(CUSTOMER_CART_COUNT, count).apply();
    }

    public void setGuestUserWishList(ArrayList<String> wishList) {
        // Stored as Gson JSON text, for example ["a","b"]; a null list is saved as the text null.
        put(GUEST_USER_WISHLIST, new Gson().toJson(wishList));
    }

    public void setGuestWishListDetail(String detail) {
        put(GUEST_WISHLIST_DETAIL, detail);
    }

    public void setLoginUserWishList(ArrayList<String> wishList) {
        put(LOGIN_USER_WISHLIST, new Gson().toJson(wishList));
    }

    public void setUserHasChangedViewType(boolean changed) {
        preferences.edit().putBoolean(USER_HAS_CHANGED_VIEW_TYPE, changed).apply();
    }
}
