package com.melrovex.hbo.testing;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.Payment;
import com.melrovex.hbo.stub.Sale;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Test data on an account, as the stand-in records it: bags, sales and payments. */
public final class Fixtures {
    private Fixtures() {
    }

    /** A requested bag holding one unit of each product, as the stand-in records an order. */
    public static Bag bag(Account a, String name, String... productIds) {
        Bag bag = new Bag();
        // This id is also written as a string into each product's user_collections_id, so every
        // product points back to its bag.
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
            // Price and category follow the id's last character: id "102" gets 599.00 and Sarees,
            // while "101" gets 399.00 and Tops.
            p.addProperty("discounted_price", id.endsWith("2") ? "599.00" : "399.00");
            p.addProperty("tp", "279.00");
            JsonArray category = new JsonArray();
            category.add(id.endsWith("2") ? "Sarees" : "Tops");
            p.add("category_name", category);
            // Both start at 1, but sale lowers only quantity, so qty keeps the ordered count.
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
        // Every product whose entity_id matches loses one unit, with no floor: two sales of "101"
        // take quantity from 1 to 0 to -1. An id not in the bag changes nothing, but the sale is
        // still recorded.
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
        // Price and earning are fixed at 399 and 120, whatever amount is passed.
        s.price = 399;
        s.earning = 120;
        a.sales.add(s);
        return s;
    }

    /**
     * Dates come as dd-MM-yyyy counted back from now, so daysAgo(0) is today; Locale.ENGLISH keeps
     * the digits the same on any default locale.
     */
    public static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(c.getTime());
    }

    /** A sale of a product (added to bag {@code bagId}, created if needed). */
    public static Sale sale(Account a, int bagId, String productId, double price, double earning, int daysAgo, boolean returned) {
        Bag bag = null;
        // If several bags share the id, the last one in the list wins.
        for (Bag b : a.bags) if (b.userCollectionsId == bagId) bag = b;
        if (bag == null) {
            // A bag made here has no collectionId, status or orderedAt, unlike one from bag.
            bag = new Bag();
            bag.userCollectionsId = bagId;
            bag.name = "Bag " + bagId;
            a.bags.add(bag);
        }
        // The product is added on every call, even if the bag already holds it, and it carries no
        // price or quantity fields.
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
        // Amount always equals price here.
        s.amount = price;
        s.earning = earning;
        s.date = daysAgo(daysAgo);
        s.returned = returned;
        a.sales.add(s);
        return s;
    }

    /**
     * The caller chooses the payment id rather than nextId, and the remark follows from mode:
     * "UPI" gives "UPI payment".
     */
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
