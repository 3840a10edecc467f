/*
 * Holds server addresses, endpoint paths, image bases and deep-link patterns, along with helpers
 * that turn a relative path into a full request URL. Endpoint constants hold paths only, and
 * getResolvedUrl puts a base in front of them, chosen from a debug override, then the base stored
 * in preferences, then a built-in host. getResolvedUriBuilder wraps that result so query
 * parameters can be added. getImageUrl does a similar lookup for images, keyed by ImageType. The
 * help-page and checkout constants are already absolute URLs.
 */
package com.melrovex.hbo.presentation.helpers.networking;

import android.net.Uri;
import android.util.Log;

import com.melrovex.hbo.MelrovexApplication;
import com.melrovex.hbo.presentation.helpers.base.PreferenceManager;

public class URLConstants {
    private static final String TAG = "URLConstants";

    public static final String BASE_PROD_URL = "https://appapi2.shopsite.example";

    public static final String BASE_DEV_URL = "http://203.0.113.10:5000/";
    public static final String BASE_UAT_URL = "http://uatapi.shopsite.example/";



    /**
     * These bases are not final and can be reassigned at runtime. The IMAGE_ constants below,
     * however, were built from BASE_PRODUCT_IMAGE_URL once, at class initialization, and keep its
     * first value.
     */
    public static String BASE_ASSET_URL = "http://assets1.shopsite.example/";
    public static String BASE_PRODUCT_IMAGE_URL = "https://img6.shopsite.example/image/upload/";
    public static String BASE_VENDOR_IMAGE_URL = "http://www.shopsite.example/media/";

    public static String BASE_PRODUCTS_URL = "http://www.shopsite.example/catalog/product/view/id/";
    /**
     * While this is null the app is not in debug mode, and URLs come from preferences or the
     * fallback host.
     */
    private static String debugModeBaseUrl = null;
    private static String debugModeCheckoutUrl = null;

    /**
     * getImageUrl uses the type to look up a per-type base in preferences before falling back to
     * its switch.
     */
    public enum ImageType {SMALL, MEDIUM, LARGE, CATEGORY}

    /**
     * MEDIUM and SMALL use the same size segment, so without a preference override both types give
     * the same URL.
     */
    public static final String IMAGE_MEDIUM_URL = BASE_PRODUCT_IMAGE_URL + "w_500,h_500";
    public static final String IMAGE_SMALL_URL = BASE_PRODUCT_IMAGE_URL + "w_500,h_500";
    public static final String IMAGE_SMALL_URL_4_3 = BASE_PRODUCT_IMAGE_URL + "w_400,h_600";
    public static final String IMAGE_ORIGINAL_URL = BASE_PRODUCT_IMAGE_URL + "w_800";
    public static final String ABOUT_BLANK = "about:blank";

    /**
     * Most endpoint strings below spell the version prefix out in full. Changing these two
     * constants therefore only moves the paths built from them, such as ADD_BULK_ITEM and
     * CATEGORY_MENU.
     */
    public static final String PERSONAL_PATH = "/personal/2";
    public static final String PUBLIC_PATH = "/public/2";

    public static final String VERSION = "2";

    public static final String PROD_CHECKOUT_URL = "https://secure2.shopsite.example/buy/payment";
    public static final String UAT_CHECKOUT_URL = "https://secureuat.shopsite.example/buy/payment";
    public static final String DEV_CHECKOUT_URL = "https://securestaging.shopsite.example/buy/payment";

    public static final String HELP_PREFIX = "https://securestatic2.shopsite.example";

    /**
     * Relative endpoint paths, joined to the resolved base by plain string concatenation. Many are
     * non-final, so one endpoint can be repointed at runtime without touching the rest.
     */
    public static String CONFIG_URL = "/public/2/config/configDetails";
    public static String AUTO_SUGGESTION = "/public/2/catalog/getAutoSuggestion";
    public static String TRENDING_SEARCH = "/public/2/catalog/trendingSearch";
    public static String SEARCH_PRODUCTS = "/public/2/catalog/search";
    public static String CATEGORY_LISTPRODUCT = "/public/2/catalog/categoryProductList";
    public static String PRODUCT_DETAILS = "/public/2/catalog/productDetail";

    public static String CHECK_PINCODE = "/public/2/checkout/checkPincodeAvailability";
    public static String UNMAPPED_CATEGORY_URL = "/public/2/catalog/deeplinking";
    public static final String ORDERS_LIST = "/personal/2/users/orders";
    public static String MY_CART_DETAILS = "/personal/2/cart/myCartDetails";
    public static String APPLY_COUPON = "/personal/2/checkout/applyCoupon";
    public static String UPDATE_MY_CART = "/personal/2/cart/updateMyCart";
    public static String REMOVE_FROM_CART = "/personal/2/cart/removeFromMyCart";
    public static String REMOVE_COUPON = "/personal/2/checkout/removeCoupon";
    public static String ADD_TO_CART = "/personal/2/cart/addToMyCart";

    public static String ADD_TO_WISHLIST = "/personal/2/users/addToWishlist";
    public static final String ORDER_DETAIL = "/personal/2/users/orderDetails";
    public static String ORDER_DETAILS = "/personal/2/checkout/orderDetails";
    public static final String NEXT_STEPS = "/personal/2/users/nextSteps";
    public static final String CANCELLATION_REASONS = "/personal/2/users/cancellationReasons";
    public static final String CANCEL_SHIPMENT = "/personal/2/users/cancelShipment";
    public static final String TRACK_SHIPMENT = "/personal/2/users/trackShipment";
    public static String NORMAL_LOGIN = "/personal/2/users/customerLogin";
    public static String GET_SESSION = "/personal/2/users/getSession";
    public static String SOCIAL_LOGIN = "/personal/2/users/socialLogin";
    public static String CHECK_GUEST_USER = "/personal/2/users/isGuestCustomer";
    public static String LOG_OUT = "/personal/2/users/logout";
    public static String FORGOT_PASSWORD = "/personal/2/users/forgotPassword";
    public static String IS_CUSTOMER_EXIST = "/personal/2/users/isCustomerExist";
    public static String GET_ADDRESS = "/personal/2/users/getAddresses";
    public static String PINCODE_ADDRESS_CHECK = "/public/2/catalog/pincodeDetails";
    public static String UPDATE_ADDRESS = "/personal/2/users/updateAddress";
    public static String ATTACH_ADDRESS_CART = "/personal/2/cart/attachAddressToCart";
    public static String APP_COLOR = "/public/2/catalog/colorDetails";
    public static String SIMILAR_PRODUCT = "/public/2/catalog/similarProducts";
    public static String REMOVE_WISHLIST_PRODUCT = "/personal/2/users/removeFromWishlist";
    public static String GET_WISHLIST = "/personal/2/users/myWishlistDetails";
    public static String SAVE_AND_ATTACHADDRESS_TOCART = "/personal/2/cart/saveAndAttachAddressToCart";
    public static final String JUSPAY_CARDS = "/personal/2/juspay/cards";
    public static final String USER_BANK_DETAILS = "/personal/2/users/bankDetails";
    /**
     * Built from PERSONAL_PATH at class initialization, giving the same string a literal would,
     * here /personal/2/cart/addBulkItem.
     */
    public static String ADD_BULK_ITEM = PERSONAL_PATH + "/cart/addBulkItem";
    public static String VERIFY_PAYMENT = PERSONAL_PATH + "/checkout/verifyPayment";
    public static String DELIVERY_INFO = PERSONAL_PATH + "/checkout/orderDeliveryDate";

    public static final String LOAD_CHECKOUT_CART = PERSONAL_PATH + "/checkout/cart";

    public static String CATEGORY_MENU = PUBLIC_PATH + "/merchandising/menu";
    public static String DYNAMIC_HOMEPAGE = PUBLIC_PATH + "/merchandising/dynamicPage";
    public static String TERMS_AND_CONDITIONS = HELP_PREFIX + "/terms-and-conditions-shopsite?render=internal";
    public static String PRIVACY_POLICY = HELP_PREFIX + "/privacy-policy-shopsite?render=internal";
    public static String SHIPPING_AND_REFUND_POLICY = HELP_PREFIX + "/shipping-artisans-designers?render=internal";
    public static String WHOLESALE_POLICY = HELP_PREFIX + "/wholesale-policy?render=internal";
    public static String POLICY_FOR_BUYERS = HELP_PREFIX + "/policy-for-buyers?render=internal";
    public static String POLICY_FOR_SELLERS = HELP_PREFIX + "/policy-for-sellers?render=internal";
    public static String CONTACT_US = HELP_PREFIX + "/contact-us-shopsite/?render=internal";
    public static String SEND_FEEDBACK = "http://www.surveygizmo.com/s3/2815003/Shopsite-customer-feedback/?shipment_id=V7UVMS09WZ&render=internal";
    public static String FAQS = HELP_PREFIX + "/faq-shopsite?render=internal";

    public static final String ORDER_PREPAID = "/personal/2/checkout/orderPrepaid";
    public static final String ORDER_PREPAID_STATUS = "/personal/2/checkout/orderPrepaidStatus";

    public static String ADD_COURIER_DETAILS = "/personal/2/users/addCourier";

    public static String CATEGORY_LISTPRODUCTCOUNT = "/public/2/catalog/categoryProductCount";
    public static final String FEED_LIST = "/public/2/catalog/feedProductList";
    public static String FEED_PRODUCTCOUNT = "/public/2/catalog/feedProductCount";
    public static final String PRODUCT_LIST = "/public/2/catalog/productList";

    public static String ORDER_COD = "/personal/2/checkout/placeVerifiedCodOrder";
    public static String ORDER_OTP = "/personal/2/checkout/sendOtp";
    public static String ORDER_COD_DEPRECATED = "/personal/2/checkout/orderCod";
    public static final String URL_CHECKOUT = "/public/2/checkout/paymentMethod";
    public static final String DYNAMIC_URL = "/public/2/config/dynamicURLRoutes";

    public interface SecondaryDeepLinks {
        /**
         * These are regular expressions, not URLs. Dots are escaped so they match literally, and
         * CART accepts any subdomain followed by a buy/cart or buy/checkout path.
         */
        String CART = "https://.*\\.shopsite\\.example/buy/(cart|checkout).*";
        String ORDERS = "https://account\\.shopsite\\.example/checkout/cart.*";
        String WISHLIST = "https://account\\.shopsite\\.example/wishlist.*";
        /**
         * Two capture groups: group 1 is the fixed prefix and group 2 is the id after it. For
         * example, a link ending in trackorder/id/1234 gives 1234 as group 2. ORDER_DETAIL uses
         * the same layout.
         */
        String TRACK = "(https://.*\\.shopsite\\.example/sales/order/trackorder/id/)(.+)";
        String ORDER_DETAIL = "(https://account\\.shopsite\\.example/sales/order/detail/id/)(.+)";

    }

    /**
     * True exactly when debugModeBaseUrl is non-null, which is the same condition that makes
     * getResolvedUrl use it.
     */
    public static boolean isInDebugMode() {
        return (debugModeBaseUrl != null);
    }

    /**
     * No separator is added between base and path, so together they must supply exactly one slash.
     * For example, base B plus /public/2/config/configDetails gives
     * B/public/2/config/configDetails.
     */
    public static String getResolvedUrl(String url) {
        if (debugModeBaseUrl != null) {
            return debugModeBaseUrl + url;
        }
        // Read from preferences on every call, so a base URL saved at runtime applies to the next
        // URL resolved.
        String baseUrl = PreferenceManager.getInstance(MelrovexApplication.Companion.applicationContext()).getBaseUrl();

        Log.i(TAG, "getResolvedUrl: " + baseUrl);
        if (baseUrl != null) {
            return baseUrl + url;
        }
        // Used only when preferences hold no base at all; an empty stored string still counts and
        // is used as the base.
        return "https://hbo-api.shopsite.example/" + url;
    }

    /**
     * Rebuilds only the scheme, authority and path from the resolved URL, so any query string or
     * fragment in it is dropped. Callers add query parameters on the returned builder.
     */
    public static Uri.Builder getResolvedUriBuilder(String url) {
        Uri uri = Uri.parse(getResolvedUrl(url));
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(uri.getScheme());
        builder.encodedAuthority(uri.getAuthority());
        builder.path(uri.getPath());
        return builder;
    }

    /**
     * A per-size base stored in preferences takes precedence over the built-in image URLs.
     */
    public static String getImageUrl(String image, ImageType type) {


        // A non-null stored base for this type wins, and the image string is appended to it
        // unchanged. The switch picks a built-in base only when nothing is stored.
        String baseImgUrl = PreferenceManager.getInstance(MelrovexApplication.Companion.applicationContext()).getImageBaseUrl(type);
        if (baseImgUrl != null) {
            return baseImgUrl + image;
        }

        switch (type) {
            case SMALL:
                return IMAGE_SMALL_URL + image;
            case MEDIUM:
                return IMAGE_MEDIUM_URL + image;
            // LARGE and CATEGORY land here and get the original-width base. For example, CATEGORY
            // with no override returns IMAGE_ORIGINAL_URL followed by the image string.
            default:
                return IMAGE_ORIGINAL_URL + image;

        }
    }

}
