package com.melrovex.hbo.testing;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.Sale;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Test data for the orders screens: bags and sales on an account, a fragment host, dialog and row lookup. */
public final class OrdersFixture {
    private OrdersFixture() {
    }

    /** A requested bag holding one unit of each product, as the stand-in records an order. */
    public static Bag bag(Account a, String name, String... productIds) {
        Bag bag = new Bag();
        bag.userCollectionsId = a.nextId();
        bag.collectionId = "C101";
        bag.name = name;
        bag.status = "Ordered";
        bag.orderedAt = "2026-12-01 10:00:00";
        for (String id : productIds) {
            JsonObject p = new JsonObject();
            p.addProperty("entity_id", id);
            p.addProperty("name", "Product " + id);
            p.addProperty("image", "catalog/" + id + ".png");
            p.addProperty("ean", "890" + id);
            p.addProperty("sku", "SKU-" + id);
            p.addProperty("discounted_price", id.endsWith("2") ? "599.00" : "399.00");
            p.addProperty("tp", "279.00");
            JsonArray category = new JsonArray();
            category.add(id.endsWith("2") ? "Sarees" : "Tops");
            p.add("category_name", category);
            p.addProperty("qty", 1);
            p.addProperty("quantity", 1);
            p.addProperty("collection_id", bag.collectionId);
            p.addProperty("user_collections_id", String.valueOf(bag.userCollectionsId));
            p.addProperty("is_delivered", "0");
            bag.products.add(p);
        }
        a.bags.add(bag);
        return bag;
    }

    /** The sale of one unit of a bag's product, as the stand-in records markSold. */
    public static Sale sale(Account a, Bag bag, String productId, String customer, double amount) {
        for (JsonObject p : bag.products)
            if (p.get("entity_id").getAsString().equals(productId)) p.addProperty("quantity", p.get("quantity").getAsInt() - 1);
        Sale s = new Sale();
        s.transactionId = a.nextId();
        s.userCollectionsId = bag.userCollectionsId;
        s.productId = productId;
        s.collectionId = bag.collectionId;
        s.customerName = customer;
        s.date = "2026-12-05 12:00:00";
        s.amount = amount;
        s.price = 399;
        s.earning = 120;
        a.sales.add(s);
        return s;
    }

    /** Starts a host activity (it takes 401s, as the dashboard does) with the fragment in it. */
    public static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The row view at a position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last shown dialog that holds a view with this id. */
    public static Dialog dialogWith(int viewId) {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        return null;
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
