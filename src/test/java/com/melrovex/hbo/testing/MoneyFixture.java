package com.melrovex.hbo.testing;

import com.google.gson.JsonObject;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.Payment;
import com.melrovex.hbo.stub.Sale;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Test data for the money screens: sales and payments on an account. */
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
}
