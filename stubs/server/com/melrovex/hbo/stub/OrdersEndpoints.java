// Backend stand-in: the user's orders (bags), their shipments and returns, and the products the user sold.
package com.melrovex.hbo.stub;

import static com.melrovex.hbo.stub.MoneyEndpoints.amount;
import static com.melrovex.hbo.stub.MoneyEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OrdersEndpoints implements Endpoints {
    static final int RETURN_OFFERED = 2, RETURNED = 3;

    @Override
    public void register(BackendServer server) {
        server.get("api/v1/users/collectionHistory", call -> {
            Account a = call.user();
            JsonArray list = new JsonArray();
            for (int i = a.bags.size() - 1; i >= 0; i--) {
                Bag bag = a.bags.get(i);
                JsonObject c = new JsonObject();
                c.addProperty("collection_name", bag.name);
                c.addProperty("user_collections_id", String.valueOf(bag.userCollectionsId));
                c.addProperty("collection_id", bag.collectionId);
                c.addProperty("qty", String.valueOf(CommerceEndpoints.units(bag.products)));
                c.addProperty("ordered_at", bag.orderedAt);
                c.addProperty("price_range", CommerceEndpoints.priceRange(bag.products));
                c.addProperty("image_url", bag.products.isEmpty() ? "" : server.baseUrl() + str(bag.products.get(0), "image"));
                c.addProperty("status", bag.status);
                c.addProperty("return_status", returnStatus(bag));
                c.add("bag_contains", CommerceEndpoints.contains(bag.products));
                list.add(c);
            }
            JsonObject d = new JsonObject();
            d.add("collections", list);
            return Reply.ok(d);
        });

        server.get("api/v2/orders/orderDetails", call -> {
            Account a = call.user();
            Bag bag = bag(a, call.query("user_collections_id"));
            if (bag == null) return Reply.fail("Order not found");
            JsonArray products = new JsonArray();
            bag.products.forEach(products::add);
            JsonObject shipment = new JsonObject();
            shipment.addProperty("shipment_id", "SH" + bag.userCollectionsId);
            shipment.addProperty("shipment_date", bag.orderedAt);
            shipment.addProperty("shipment_status", shipmentStatus(a, bag));
            shipment.add("products", products);
            JsonArray shipments = new JsonArray();
            shipments.add(shipment);
            JsonObject d = new JsonObject();
            d.addProperty("banner_image", bag.products.isEmpty() ? "" : str(bag.products.get(0), "image"));
            d.addProperty("collection_name", bag.name);
            d.addProperty("user_collections_id", String.valueOf(bag.userCollectionsId));
            d.addProperty("collection_id", bag.collectionId);
            d.add("shipments", shipments);
            return Reply.ok(d);
        });

        server.get("api/v2/orders/returnableProducts", call -> {
            Account a = call.user();
            Bag bag = bag(a, call.query("user_collections_id"));
            if (bag == null) return Reply.fail("Order not found");
            JsonArray products = new JsonArray();
            for (JsonObject p : bag.products) {
                if (unsold(p) <= 0) continue;
                JsonObject r = new JsonObject();
                r.addProperty("product_id", str(p, "entity_id"));
                r.addProperty("discounted_price", str(p, "discounted_price"));
                r.addProperty("ean", str(p, "ean"));
                r.addProperty("sku", str(p, "sku"));
                r.addProperty("qty", String.valueOf(unsold(p)));
                r.addProperty("image", str(p, "image"));
                products.add(r);
            }
            JsonObject d = new JsonObject();
            d.add("products", products);
            return Reply.ok(d);
        });

        // Returns the unsold units of the chosen products; the bag counts as returned once nothing unsold is left.
        server.post("api/v1/users/returnShipment", call -> {
            Account a = call.user();
            JsonObject b = call.body();
            Bag bag = bag(a, str(b, "user_collections_id"));
            if (bag == null || returnStatus(bag) != RETURN_OFFERED) return Reply.fail("This bag cannot be returned");
            int returned = 0;
            if (b.has("products") && b.get("products").isJsonArray())
                for (JsonElement id : b.getAsJsonArray("products"))
                    for (JsonObject p : bag.products)
                        if (id.getAsString().equals(str(p, "entity_id")) && unsold(p) > 0) {
                            p.addProperty("returned_qty", unsold(p));
                            p.addProperty("quantity", 0);
                            returned++;
                        }
            if (returned == 0) return Reply.fail("No returnable product selected");
            boolean all = true;
            for (JsonObject p : bag.products) all &= unsold(p) == 0;
            if (all) {
                bag.returnStatus = RETURNED;
                bag.status = "Returned";
            }
            return Reply.ok("User collection marked as returned", new JsonObject());
        });

        server.get("api/v1/users/customerSoldProducts", call -> {
            Account a = call.user();
            JsonArray products = new JsonArray();
            for (int i = a.sales.size() - 1; i >= 0; i--) {
                Sale s = a.sales.get(i);
                Bag bag = bag(a, String.valueOf(s.userCollectionsId));
                JsonObject line = bag == null ? null : line(bag, s.productId);
                JsonObject p = line != null ? line.deepCopy() : CommerceEndpoints.product(server, s.productId);
                if (p == null) p = new JsonObject();
                p.addProperty("entity_id", s.productId);
                p.addProperty("collection_id", s.collectionId);
                p.addProperty("user_collections_id", String.valueOf(s.userCollectionsId));
                p.addProperty("transaction_id", String.valueOf(s.transactionId));
                p.addProperty("discounted_price", String.valueOf(s.price));
                p.addProperty("quantity", 1);
                p.addProperty("sold_date", s.date);
                p.addProperty("customer_name", s.customerName);
                p.addProperty("customer_mobile", s.customerMobile);
                p.addProperty("amount_collected", s.amount > 0 ? amount(s.amount) : null);
                p.addProperty("is_returned", s.returned ? "1" : "0");
                p.addProperty("is_returnable", !s.returned && (bag == null || bag.returnStatus != RETURNED) ? "1" : "0");
                products.add(p);
            }
            JsonObject d = new JsonObject();
            d.add("products", products);
            return Reply.ok(d);
        });

        // The customer gave the product back: the sale is reversed and the unit is back in the user's bag.
        server.post("api/v2/transaction/markReturn", call -> {
            Account a = call.user();
            Sale s = sale(a, str(call.body(), "transaction_id"));
            if (s == null || !s.productId.equals(str(call.body(), "product_id"))) return Reply.fail("Sale not found");
            Bag bag = bag(a, String.valueOf(s.userCollectionsId));
            if (s.returned || (bag != null && bag.returnStatus == RETURNED)) return Reply.fail("This product cannot be returned");
            s.returned = true;
            JsonObject line = bag == null ? null : line(bag, s.productId);
            if (line != null) {
                line.addProperty("quantity", unsold(line) + 1);
                line.addProperty("is_delivered", "0");
            }
            return Reply.ok("Product marked as returned", new JsonObject());
        });

        server.post("api/v1/users/editCustomerData", call -> {
            Account a = call.user();
            JsonObject b = call.body();
            Sale s = sale(a, str(b, "transaction_id"));
            if (s == null) return Reply.fail("Sale not found");
            String amount = str(b, "amount_collected");
            try {
                s.amount = amount.trim().isEmpty() ? 0 : Double.parseDouble(amount.trim());
            } catch (NumberFormatException e) {
                return Reply.fail("Invalid amount");
            }
            s.customerName = str(b, "customer_name");
            s.customerMobile = str(b, "customer_mobile");
            return Reply.ok("Customer info saved", new JsonObject());
        });
    }

    /** 3 once returned; 2 (return offered) while the bag still holds unsold units; else as stored. */
    static int returnStatus(Bag bag) {
        if (bag.returnStatus == RETURNED) return RETURNED;
        for (JsonObject p : bag.products) if (unsold(p) > 0) return RETURN_OFFERED;
        return bag.returnStatus;
    }

    /** The tracker step of the bag's one shipment: approved on order, delivered once a unit sold, returned. */
    static String shipmentStatus(Account a, Bag bag) {
        if (bag.returnStatus == RETURNED) return "returned";
        for (Sale s : a.sales) if (s.userCollectionsId == bag.userCollectionsId) return "delivered";
        return "approved";
    }

    static Bag bag(Account a, String id) {
        for (Bag b : a.bags) if (String.valueOf(b.userCollectionsId).equals(id)) return b;
        return null;
    }

    static Sale sale(Account a, String transactionId) {
        for (Sale s : a.sales) if (String.valueOf(s.transactionId).equals(transactionId)) return s;
        return null;
    }

    static JsonObject line(Bag bag, String productId) {
        for (JsonObject p : bag.products) if (productId != null && productId.equals(str(p, "entity_id"))) return p;
        return null;
    }

    /** Units of a bag line still with the user. */
    private static int unsold(JsonObject p) {
        return p.has("quantity") && !p.get("quantity").isJsonNull() ? p.get("quantity").getAsInt() : 0;
    }
}
