/*
 * Static helpers for an Android app: routing users after authorization-failure responses, saving
 * bitmaps and sending share intents, checking a PAN-style code, storing strings in one preferences
 * file, formatting rupee amounts, managing a shopping cart against a credit limit, and measuring
 * the navigation bar. The cart methods share state held by SessionManager: the cart product list
 * and the config data (minimum buy quantity, maximum credit limit, showTp flag). Each cart change
 * reads the list, edits it in place, checks the credit limit through getCurrentCreditLimit, and
 * writes the list back with setMyCartProducts.
 */
package com.melrovex.hbo.util;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.Login.Kyc.KycActivity;
import com.melrovex.hbo.presentation.Login.SplashScreenActivity;
import com.melrovex.hbo.presentation.Login.address.RegisterHboActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utilitis {


    /**
     * Acts only when the response code is AUTHORIZATION_FAIL; the exact message text then picks
     * the screen, and any unrecognized message opens the dashboard. Every other response code just
     * shows the generic error toast. The message must be non-null, since equals is called on it.
     */
    public static void redirectToPages(Context context, ErrorResponseData error) {
        if (error.getResponseCode() == RequestCode.AUTHORIZATION_FAIL) {
            if (error.getMessage().equals(context.getString(R.string.error_msg_something_wrong))) {
                ToastUtils.showToast(context, context.getString(R.string.error_msg_something_wrong));
            } else if (error.getMessage().equals("New User")) {
                // Registration opens when either the token or the demo token is empty; only when
                // both are set is the demo token cleared and the process restarted.
                if (TextUtils.isEmpty(SessionManager.getInstance().getToken()) || SessionManager.getInstance().getDEMO_TOKEN().isEmpty()) {
                    context.startActivity(new Intent(context, RegisterHboActivity.class));
                } else {
                    SessionManager.getInstance().setDEMO_TOKEN("");
                    reStartApp(context);
                }

            } else if (error.getMessage().equals("KYC Submission Pending")) {
                context.startActivity(new Intent(context, KycActivity.class));

            } else {
                context.startActivity(new Intent(context, DashboardContainerBottomNavActivity.class));
            }
        } else {
            ToastUtils.showToast(context, context.getString(R.string.error_msg_something_wrong));
        }
    }

    /**
     * Shows a toast, waits 3000 ms, then schedules SplashScreenActivity through AlarmManager and
     * kills the process, so the app relaunches from its splash screen.
     */
    private static void reStartApp(Context context) {
        ToastUtils.showToast(context, SessionManager.getInstance().getDEMO_TOKEN() + "INVALID ACCESS TOKEN \nRestarting App with previous access token.");
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable () {
            @Override
            public void run() {

                Intent mStartActivity = new Intent(context, SplashScreenActivity.class);
                int mPendingIntentId = 12;
                // FLAG_CANCEL_CURRENT cancels any pending intent already registered with request
                // code 12 before this one is created.
                PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC fires at wall-clock time 100 ms from now; the alarm belongs to the system,
                // so it still fires after this process exits.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                // Terminates the process immediately after the alarm is set; nothing after this
                // runs.
                System.exit(0);

            }
        }, 3000);

    }

    /**
     * Writes the bitmap as a PNG into the app's external pictures directory and returns a file
     * URI, or null when writing fails. The millisecond timestamp in the name gives each call a new
     * file.
     */
    public static Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * matches() tests the whole string: exactly five uppercase letters, four digits, then one
     * uppercase letter. For example "ABCDE1234F" passes, while "abcde1234f" or an eleven-character
     * value fails. A null argument throws.
     */
    public static boolean ValidatePan(String panNumber) {
        String regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(panNumber);
        return matcher.matches();
    }

    /**
     * Follows the same message branches as redirectToPages but returns whether the caller may
     * continue. It is true only for an AUTHORIZATION_FAIL response whose message matches none of
     * the known texts. It has no demo-token restart and no dashboard navigation.
     */
    public static boolean checkRegistration(Context context, ErrorResponseData error) {
        if (error.getResponseCode() == RequestCode.AUTHORIZATION_FAIL) {
            if (error.getMessage().equals(context.getString(R.string.error_msg_something_wrong))) {
                ToastUtils.showToast(context, context.getString(R.string.error_msg_something_wrong));
                return false;
            } else if (error.getMessage().equals("New User")) {
                context.startActivity(new Intent(context, RegisterHboActivity.class));
                return false;
            } else if (error.getMessage().equals("KYC Submission Pending")) {
                context.startActivity(new Intent(context, KycActivity.class));
                return false;
            } else {
                return true;
            }
        } else {
            ToastUtils.showToast(context, context.getString(R.string.error_msg_something_wrong));
            return false;
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when no package with that name is visible,
     * which becomes false here.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Writes a PNG to a timestamped file in the external pictures directory, the same way as the
     * two-argument overload.
     */
    public static Uri getLocalBitmapUri(String imageName, Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Returns null instead of throwing when the string is not a well-formed URL.
     */
    public static URL stringToURL(String urlString) {
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Writes into the private "SHARED_PREFERENCES" file, the same file that
     * readStringFromSharedPreferences reads. A null context silently skips the write.
     */
    public static void saveStringToSharedPreferences(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return;
        }

        // commit() writes synchronously before returning; its boolean result is not checked.
        sharedPreferences.edit().putString(key, value).commit();
    }


    /**
     * Returns an empty string for a null context or a missing key, so callers cannot tell an
     * absent value from a stored empty one.
     */
    public static String readStringFromSharedPreferences(Context context, String key) {
        if (context == null) {
            return "";
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);

        if (sharedPreferences == null) {
            return "";
        }

        return sharedPreferences.getString(key, "");
    }


    /**
     * Sends all URIs in one ACTION_SEND_MULTIPLE intent under EXTRA_STREAM. The target string
     * picks one of three fixed package names, and any other target sends nothing.
     */
    public static void shareOnSocialMedia(Context context, ArrayList<Uri> url, String target) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("text/plain");
        intent.setType("image/jpeg");
        // putParcelableArrayListExtra needs an ArrayList rather than a List, which is why the
        // parameter is typed that way.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, url);
        if (target.equals("whatsapp")) {
            intent.setPackage("com.whatsapp");
            // Restricting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is absent, which becomes a toast instead of
            // a crash.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(context, "Whatsapp have not been installed.");
            }
        } else if (target.equals("facebook")) {
            intent.setPackage("com.facebook.katana");

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(context, "Facebook have not been installed.");
            }
        } else if (target.equals("instagram")) {
            intent.setPackage("com.instagram.android");

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(context, "Instagram have not been installed.");
            }
        }
    }

    /**
     * Formats a numeric string as rupees with default-locale grouping, dropping the fraction by
     * truncation. For example, "-1234.56" loses its sign, "1234.56" parses and truncates to 1234,
     * formats as "1,234" in an English locale, and yields "- ₹ 1,234". A null input gives ""; an
     * empty or non-numeric input throws NumberFormatException.
     */
    public static String getAmountString(String amount) {
        String finalAmount = "";
        boolean isMinus = false;
        if (amount != null) {
            if (amount != null && amount.length() > 0 && amount.startsWith("-")) {
                isMinus = true;
                amount = amount.substring(1);

                finalAmount = "\u20b9 " + NumberFormat.getNumberInstance(Locale.getDefault()).format((int) Float.parseFloat(amount));
            } else {
                finalAmount = "\u20b9 " + NumberFormat.getNumberInstance(Locale.getDefault()).format((int) Float.parseFloat(amount));
            }
            if (isMinus) {
                finalAmount = "- " + finalAmount;
            }

        }
        return finalAmount;
    }

    /**
     * Single-URI, package-private instance version of the share helper. It uses ACTION_SEND with a
     * fixed caption in EXTRA_TEXT and the same target-to-package choice and missing-app toast.
     */
    void shareOnSocialMedia(Context context, Uri url, String target) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Text caption message!!");
        intent.setType("text/plain");
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, url);
        if (target.equals("whatsapp")) {
            intent.setPackage("com.whatsapp");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(context, "Whatsapp have not been installed.");
            }
        } else if (target.equals("facebook")) {
            intent.setPackage("com.facebook.katana");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(context, "Facebook have not been installed.");
            }
        } else if (target.equals("instagram")) {
            intent.setPackage("com.instagram.android");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showToast(context, "Instagram have not been installed.");
            }

        }
    }


    /**
     * Null check is pending
     */
    public static boolean addProductToCart(Product product) {
        // Returns false, leaving the stored cart untouched, when the credit check rejects the
        // addition. Otherwise it returns true after saving.
        boolean status = true;
        int minimumBuyQty = SessionManager.getInstance().getConfigData().getData().getMinProductBuyQty();
        int currentCreditAvailable = getCurrentCreditLimit();
        ArrayList<Product> products = new ArrayList<>();
        products = SessionManager.getInstance().getMyCartProducts();
        boolean productAvailable = false;

        int index = 0;
        if (products != null) {
            // On a match, index stays at the matching entry; if none matches it ends at
            // products.size() but is then unused.
            for (index = 0; index < products.size(); index++) {
                if (products.get(index).getEntityId().equals(product.getEntityId())) {
                    productAvailable = true;
                    break;
                }
            }
            if (!productAvailable) {
                // A new product always enters the cart at the configured minimum buy quantity,
                // overwriting whatever quantity the passed object held.
                product.setQuantity(minimumBuyQty);
                if (isValidLimitForProduct(product)) {
                    products.add(product);
                } else {
                    status = false;
                    return status;
                }
            } else {
                Product tempProduct = products.get(index);
                // Each add raises an existing entry by the minimum quantity. For example, with a
                // minimum of 2, a quantity of 4 becomes 6.
                int quantity = tempProduct.getQuantity() + minimumBuyQty;
                // The credit check is made on the increment only (the minimum quantity), since
                // getCurrentCreditLimit already subtracts what is in the cart.
                product.setQuantity(minimumBuyQty);
                if (isValidLimitForProduct(product)) {
                    tempProduct.setQuantity(quantity);
                    // Removing and re-adding the entry moves the product to the end of the cart
                    // list.
                    products.remove(products.get(index));
                    products.add(tempProduct);
                } else {
                    status = false;
                    return status;
                }
            }
        } else {
            // With no stored cart, a new list is started, holding only this product if it passes
            // the credit check.
            products = new ArrayList<>();
            product.setQuantity(minimumBuyQty);
            if (isValidLimitForProduct(product)) {
                products.add(product);
            } else {
                status = false;
                return status;
            }
        }
        // The list must be written back so the session sees the change; the product objects are
        // also edited in place above.
        SessionManager.getInstance().setMyCartProducts(products);
        LogUtils.logE(new Gson().toJson(products));
        return status;
    }


    /**
     * Null check is pending
     */
    public static boolean removeProductToCart(Product product, boolean removeProduct) {
        // Decrements a cart entry by one, or drops it entirely when removeProduct is true. It
        // returns true only when the entry is already at or below the minimum quantity and
        // removeProduct is false; in that case nothing is changed or saved. A product not in the
        // cart returns false.
        boolean status = false;
        int minimumBuyQty = SessionManager.getInstance().getConfigData().getData().getMinProductBuyQty();
        ArrayList<Product> products = new ArrayList<>();
        products = SessionManager.getInstance().getMyCartProducts();
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {

                if (products.get(i).getEntityId().equals(product.getEntityId())) {
                    Product tempProduct = products.get(i);
                    int quantity = tempProduct.getQuantity();
                    // quantity < minimumBuyQty + 1 means quantity <= minimumBuyQty. For example,
                    // with a minimum of 2, a quantity of 3 drops to 2, while a quantity of 2 stays
                    // and returns true.
                    if (quantity < minimumBuyQty + 1 && !removeProduct) {
                        status = true;
                        return status;
                    } else {
                        --quantity;
                        tempProduct.setQuantity(quantity);
                        products.remove(products.get(i));
                        // When removeProduct is true, the decremented entry is not re-added, so
                        // the product leaves the cart whatever its quantity was.
                        if (!removeProduct) {
                            products.add(tempProduct);
                        }
                    }
                    break;
                }
            }
        }
        // Saved on every path that reaches here, including when no entry matched.
        SessionManager.getInstance().setMyCartProducts(products);
        LogUtils.logE(new Gson().toJson(products));
        return status;
    }

    /**
     * Counts units, not distinct products: entries with quantities 2 and 3 give 5. An absent cart
     * gives 0.
     */
    public static int getProductCountCart() {
        ArrayList<Product> products = new ArrayList<>();
        products = SessionManager.getInstance().getMyCartProducts();
        int count = 0;
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                count = count + products.get(i).getQuantity();
            }
        }
        return count;
    }

    /**
     * Starts from the configured maximum credit limit and subtracts price times quantity for each
     * cart entry. Each price is truncated to an int before multiplying, so "99.9" with quantity 3
     * subtracts 297. The result can go negative.
     */
    public static int getCurrentCreditLimit() {
        ArrayList<Product> products = new ArrayList<>();
        int totalCreditLimit = SessionManager.getInstance().getConfigData().getData().getMaxCreditLimit();

        products = SessionManager.getInstance().getMyCartProducts();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                // The discounted price is used unless the config's showTp value is 1; in that case
                // the tp price is used instead.
                if (TextUtils.isEmpty("" + SessionManager.getInstance().getConfigData().getData().getShowTp()) || SessionManager.getInstance().getConfigData().getData().getShowTp() != 1) {
                    totalCreditLimit = totalCreditLimit - ((int) Float.parseFloat(product.getDiscountedPrice()) * product.getQuantity());
                } else {
                    // When tp pricing applies, entries with a null tp are skipped and cost nothing
                    // against the limit.
                    if (product.getTp() != null)
                        totalCreditLimit = totalCreditLimit - ((int) Float.parseFloat(product.getTp()) * product.getQuantity());
                }
            }
        }
        return totalCreditLimit;
    }

    public static int getTotalCreditLimit() {
        return SessionManager.getInstance().getConfigData().getData().getMaxCreditLimit();
    }

    /**
     * Subtracts the product's truncated discounted price times its quantity from the remaining
     * credit. The result must stay above zero and not exceed the maximum. For example, with a
     * maximum of 10000 and 6000 already in the cart, 4000 remains. A 1500 item at quantity 2
     * leaves 1000 and passes; at quantity 3 it leaves -500 and fails. A result of exactly 0 also
     * fails.
     */
    public static boolean isValidLimitForProduct(Product product) {
        return getCurrentCreditLimit() - ((int) Float.parseFloat(product.getDiscountedPrice()) * product.getQuantity()) <= getTotalCreditLimit() && getCurrentCreditLimit() - ((int) Float.parseFloat(product.getDiscountedPrice()) * product.getQuantity()) > 0;
    }

    /**
     * Shows a message dialog with a single "OK" button, placed in the negative slot, that only
     * dismisses it.
     */
    public static void showAlert(Context context, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        alertDialogBuilder.setMessage(message)
                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.create().show();
    }

    /**
     * On API 17 and later, the real display size includes system decorations while getMetrics
     * reports the area available to the app. Any gap in width or height is taken as on-screen
     * navigation keys. Older versions assume software keys when the device has neither a permanent
     * menu key nor a back key.
     */
    public static boolean hasSoftKeys(WindowManager windowManager, Context context) {
        boolean hasSoftwareKeys = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            // Width is compared as well as height because a navigation bar on the side of a
            // landscape screen narrows the usable width instead.
            hasSoftwareKeys = (realWidth - displayWidth) > 0 ||
                    (realHeight - displayHeight) > 0;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            hasSoftwareKeys = !hasMenuKey && !hasBackKey;
        }

        return hasSoftwareKeys;
    }

    @SuppressLint("NewApi")
    public static int getSoftButtonsBarHeight(WindowManager windowManager) {
        int usableHeight = 0;
        int realHeight = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            usableHeight = metrics.heightPixels;

            // The same DisplayMetrics object is reused, so usableHeight must be read before
            // getRealMetrics overwrites it.
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            realHeight = metrics.heightPixels;

            // Only height is compared, so a navigation bar on the side of the screen yields 0.
            if (realHeight > usableHeight) {
                return realHeight - usableHeight;
            } else {
                return 0;
            }
        }

        return 0;
    }
}
