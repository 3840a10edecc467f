/*
 * Holds session data in a private SharedPreferences file and mirrors it in fields of a singleton.
 * Each save method commits its value, as Gson JSON for objects, then calls
 * initSessionFromPreference, which rereads the stored keys into the fields that the getters
 * return. init must run before getInstance, which throws otherwise. Plain setters change only the
 * field, so the next reload from any save replaces their value with the stored one.
 */
package com.melrovex.hbo.presentation.helpers.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.model.Transaction;
import com.melrovex.hbo.api.model.User;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * All Static session related preference is maintain and update from this manager
 */
public class SessionManager {

  private static final String PREF_USER_LOGGED_IN = "logged_in";
  private static final String PREF_ACCESS_TOKEN = "token";
  private static final String PREF_USER_DETAIL = "user_detail";
  private static final String PREF_CART_DETAIL = "cart_detail";
  private static final String PREF_Product_DETAIL = "product_detail";
  private static final String PREF_TRANSACTION_DATA = "transactionData";
  private static final String PREF_REGISTER_REQ = "register_request_data";
  private static final String PREF_COLLECTION = "collection";
  private static final String PREF_USER_type = "user_type";

  private static final String PREF_FORM_LANGUAGE = "form_language";
  private static final String PREF_QUIZ_DETAIL = "quiz_detail";
  private static final String PREF_ANSWER_SHEET = "answer_sheet";

  private static final String PREF_CONFIG_DATA = "config_data";
  private static final String PREF_MENU_LIST = "menu_list";

  private static final String PREF_SESSION_ID = "session_id";
  private static final String PREF_SESSION_NAME = "session_name";

  /**
   * Returns the Product last loaded from preferences, or null if none was saved.
   */
  public Product getmProduct() {
    return mProduct;
  }

  public void setmProduct(Product mProduct) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    // commit() writes synchronously before the reload below reads, so the field shows the new
    // value at once.
    editor.putString(PREF_Product_DETAIL, new Gson().toJson(mProduct)).commit();
    initSessionFromPreference();
  }

  private Product mProduct;

  private static SessionManager sInstance;
  private Context mContext;
  private User mUser;

  private boolean mIsUserLoggedIn = false;
  private String mToken = null;
  /**
   * Overwritten by the constructor's reload, so this initial value is never what getLanguage
   * returns.
   */
  private String mSelectedLanguage = "english";
  RegisterRequestData registerRequestData;
  Transaction transactionData;
  CollectionsDetailResponseData collectionsResponseData;
  private String mDemoToken = "";
  private ArrayList<Product> myCartProducts;
  private ConfigData configData;
  private ArrayList<ConfigData.MenuOption> menuOptionArrayList;

  /**
   * Preference key for the demo token; the reload reads it into mDemoToken and setDEMO_TOKEN
   * writes it.
   */
  private String DEMO_TOKEN = "demo_token";

  private static final String PREF_DEMO = "demo_";
  private String mDemoUrlMode = "";

  public ConfigData getConfigData() {
    return configData;
  }

  public void setConfigData(ConfigData configData) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    editor.putString(PREF_CONFIG_DATA, new Gson().toJson(configData)).commit();
    initSessionFromPreference();
  }

  /**
   * cart related stuff
   */
  public ArrayList<Product> getMyCartProducts() {
    // Serializes the cart to JSON and passes it to LogUtils.logE on every read.
    LogUtils.logE(new Gson().toJson(myCartProducts));
    return myCartProducts;
  }

  public void setMyCartProducts(final ArrayList<Product> myCartProducts) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    editor.putString(PREF_CART_DETAIL, new Gson().toJson(myCartProducts)).commit();
    initSessionFromPreference();
  }

  public String getmDemoUrlMode() {

    return mDemoUrlMode;
  }

  public void setmDemoUrlMode(String mDemoUrlMode) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    // Stored as a plain string under the "demo_" key; the reload defaults it to "" when absent.
    editor.putString(PREF_DEMO, mDemoUrlMode).commit();
    initSessionFromPreference();
  }

  public Transaction getTransactionData() {
    return transactionData;
  }

  public void setTransactionData(final Transaction transactionData) {
    // Only the field changes; any later save reloads transactionData from PREF_TRANSACTION_DATA
    // and drops this value unless saveTransactionDetails stored it.
    this.transactionData = transactionData;
  }

  public RegisterRequestData getRegisterRequestData() {
    return registerRequestData;
  }

  public void setRegisterRequestData(final RegisterRequestData registerRequestData) {
    this.registerRequestData = registerRequestData;
  }

  public CollectionsDetailResponseData getCollectionsResponseData() {
    return collectionsResponseData;
  }

  public void setCollectionsResponseData(CollectionsDetailResponseData collectionsResponseData) {
    this.collectionsResponseData = collectionsResponseData;
  }

  public User getmUser() {
    return mUser;
  }

  public void setmUser(final User mUser) {
    // Like the other plain setters, the next save of any kind replaces mUser with the stored user
    // detail, or null if none was saved.
    this.mUser = mUser;
  }

  private SessionManager(Context context) {
    mContext = context;
    initSessionFromPreference();
  }

  public static void init(Context context) {
    // Each call builds a new instance and reloads all fields, replacing any earlier instance.
    sInstance = new SessionManager(context);
  }

  public static SessionManager getInstance() {
    if (sInstance == null) {
      throw new RuntimeException("Initialize SessionManager");
    }
    return sInstance;
  }

  public boolean isUserLoggedIn() {
    return mIsUserLoggedIn;
  }

  public String getToken() {
    return mToken;
  }

  public String getLanguage() {
    return mSelectedLanguage;
  }

  private SharedPreferences getSessionPreference() {
    // Session data lives in its own file named after the package with a ".session" suffix, apart
    // from other preferences.
    return mContext.getSharedPreferences(mContext.getPackageName() + ".session",
        Context.MODE_PRIVATE);
  }

  public void setLanguage(String language) {

    // Anything other than exactly "english" is stored as "hindi": "Hindi", "tamil" and "English"
    // all become "hindi"; a null language throws NullPointerException here.
    if (!language.equals("english")) {
      language = "hindi";
    } else {
      language = "english";
    }
    SharedPreferences.Editor editor = getSessionPreference().edit();
    editor.putString(PREF_FORM_LANGUAGE, language).commit();
    initSessionFromPreference();
  }

  public void saveSessionDetailToken(final String token) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    editor.putString(PREF_ACCESS_TOKEN, token).commit();
    initSessionFromPreference();
  }

  public void saveTransactionDetails(final Transaction transactionData) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    editor.putString(PREF_TRANSACTION_DATA, new Gson().toJson(transactionData)).commit();
    initSessionFromPreference();
  }

  public void clearSession() {
    // Removes every key, but only the login flag and token are reset in memory; the other fields
    // keep their cached values until the next reload.
    getSessionPreference().edit().clear().commit();
    mIsUserLoggedIn = false;
    mToken = null;
  }

  public void saveUserDetails(final User user) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    editor.putString(PREF_USER_DETAIL, new Gson().toJson(user)).commit();
    initSessionFromPreference();
  }

  private void initSessionFromPreference() {
    SharedPreferences sessionPreference = getSessionPreference();
    mIsUserLoggedIn = sessionPreference.getBoolean(PREF_USER_LOGGED_IN, false);
    // Before any language is saved this yields "en", a value setLanguage itself never stores.
    mSelectedLanguage = sessionPreference.getString(PREF_FORM_LANGUAGE, "en");
    mToken = sessionPreference.getString(PREF_ACCESS_TOKEN, null);
    // Gson returns null for a null JSON string, so each missing key leaves its field null.
    mUser = new Gson().fromJson(sessionPreference.getString(PREF_USER_DETAIL, null), User.class);
    mProduct = new Gson().fromJson(sessionPreference.getString(PREF_Product_DETAIL, null), Product.class);
    collectionsResponseData = new Gson().fromJson(sessionPreference.getString(PREF_COLLECTION, null), CollectionsDetailResponseData.class);
    transactionData =
        new Gson().fromJson(sessionPreference.getString(PREF_TRANSACTION_DATA, null), Transaction.class);
    String temp_products = sessionPreference.getString(PREF_CART_DETAIL, null);
    // Gson builds the list from the List<Product> type token; with no stored cart, myCartProducts
    // is null rather than empty.
    myCartProducts = new Gson().fromJson(temp_products, new TypeToken<List<Product>>(){}.getType());
    mToken = sessionPreference.getString(PREF_ACCESS_TOKEN, null);
    mDemoUrlMode = sessionPreference.getString(PREF_DEMO, "");
    mDemoToken = sessionPreference.getString(DEMO_TOKEN, "");

    mUser = new Gson().fromJson(sessionPreference.getString(PREF_USER_DETAIL, null), User.class);
    collectionsResponseData = new Gson().fromJson(sessionPreference.getString(PREF_COLLECTION, null), CollectionsDetailResponseData.class);
    transactionData = new Gson().fromJson(sessionPreference.getString(PREF_TRANSACTION_DATA, null), Transaction.class);
    // Config data is read outside the try below, so malformed stored config throws out of this
    // method and out of the constructor or save that called it.
    configData = new Gson().fromJson(sessionPreference.getString(PREF_CONFIG_DATA, null), ConfigData.class);

    // A parse failure here drops the stored menu list and saves an empty RegisterRequestData, and
    // that save runs this method again.
    try {

      registerRequestData = new Gson().fromJson(sessionPreference.getString(PREF_REGISTER_REQ, null),
              RegisterRequestData.class);
      Type listType = new TypeToken<List<ConfigData.MenuOption>>() {}.getType();
      menuOptionArrayList = new Gson().fromJson(sessionPreference.getString(PREF_MENU_LIST, null), listType);
    } catch (IllegalStateException e) {
      e.printStackTrace();
      // Removing the menu list first means the reload triggered by the save below finds no menu
      // list and parses register data from freshly written JSON.
      getSessionPreference().edit().remove(PREF_MENU_LIST).commit();
      saveRegisterReqData(new RegisterRequestData());
    }catch (Exception e) {
      e.printStackTrace();
      getSessionPreference().edit().remove(PREF_MENU_LIST).commit();
      saveRegisterReqData(new RegisterRequestData());

    }

  }
  /**
   * Commits the JSON and then reloads every field; initSessionFromPreference also calls this
   * during its recovery.
   */
  public void saveRegisterReqData(final RegisterRequestData registerRequestData) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    editor.putString(PREF_REGISTER_REQ, new Gson().toJson(registerRequestData)).commit();
    initSessionFromPreference();
  }

  public void saveCollection(final CollectionsDetailResponseData collectionsResponseData) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    // Saved under PREF_COLLECTION, which the reload reads into collectionsResponseData, unlike
    // setCollectionsResponseData, which only sets the field.
    editor.putString(PREF_COLLECTION, new Gson().toJson(collectionsResponseData)).commit();
    initSessionFromPreference();
  }

  public String getDEMO_TOKEN() {
    return mDemoToken;
  }

  public void setDEMO_TOKEN(String demoToken) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    // Stored under the key held in DEMO_TOKEN and reloaded, so getDEMO_TOKEN returns it at once;
    // before any save it returns "".
    editor.putString(DEMO_TOKEN, demoToken).commit();
    initSessionFromPreference();
  }

  public ArrayList<ConfigData.MenuOption> getMenuOptionArrayList() {
    return menuOptionArrayList;
  }

  public void setMenuOptionArrayList(ArrayList<ConfigData.MenuOption> menuOptionArrayList) {
    SharedPreferences.Editor editor = getSessionPreference().edit();
    // A null list is stored as the JSON text null, which Gson reads back as null.
    editor.putString(PREF_MENU_LIST, new Gson().toJson(menuOptionArrayList)).commit();
    initSessionFromPreference();
  }
}
