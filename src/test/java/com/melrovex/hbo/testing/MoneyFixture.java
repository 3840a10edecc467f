package com.melrovex.hbo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.Payment;
import com.melrovex.hbo.stub.Sale;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Test data for the money screens: sales and payments on an account, a fragment host, dialog lookup. */
public final class MoneyFixture {
    private MoneyFixture() {
    }

    public static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /** A sale of a product (added to bag {@code bagId}, created if needed). */
    public static Sale sale(Account a, int bagId, String productId, double price, double earning, int daysAgo, boolean returned) {
        Bag bag = null;
        for (Bag b : a.bags) if (b.userCollectionsId == bagId) bag = b;
        if (bag == null) {
            bag = new Bag();
            bag.userCollectionsId = bagId;
            bag.name = "Bag " + bagId;
            a.bags.add(bag);
        }
        JsonObject p = new JsonObject();
        p.addProperty("entity_id", productId);
        p.addProperty("name", "Product " + productId);
        p.addProperty("ean", "EAN" + productId);
        p.addProperty("sku", "SKU" + productId);
        p.addProperty("image", productId + ".jpg");
        bag.products.add(p);
        Sale s = new Sale();
        s.transactionId = a.nextId();
        s.userCollectionsId = bagId;
        s.productId = productId;
        s.price = price;
        s.amount = price;
        s.earning = earning;
        s.date = daysAgo(daysAgo);
        s.returned = returned;
        a.sales.add(s);
        return s;
    }

    public static Payment payment(Account a, String id, double amount, String status, String mode, int daysAgo) {
        Payment p = new Payment();
        p.transactionId = id;
        p.amount = amount;
        p.status = status;
        p.mode = mode;
        p.remark = mode + " payment";
        p.date = daysAgo(daysAgo);
        a.payments.add(p);
        return p;
    }

    /** Clicks (with ButterKnife's debounce re-armed) and runs what the click posted, as dialogs deliver buttons that way. */
    public static void click(View v) {
        Clicks.rearm();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last shown dialog that holds a view with this id. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }

    /** Starts a host activity (as the dashboard does: it takes 401s) with the fragment in it. */
    public static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    public static class Host extends AppCompatActivity implements ErrorListener {
        public final List<ErrorResponseData> errors = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onError(ErrorResponseData responseData) {
            errors.add(responseData);
        }
    }
}
