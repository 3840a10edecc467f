// Backend stand-in: the home feed built from the account's bags, sales and payments, product lookup by id or EAN, and spot & earn.
package com.melrovex.hbo.stub;

import static com.melrovex.hbo.stub.MoneyEndpoints.amount;
import static com.melrovex.hbo.stub.MoneyEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class DashboardEndpoints implements Endpoints {
    static final String PRODUCT_NOT_FOUND = "Product not found";

    @Override
    public void register(BackendServer server) {
        server.get("api/v1/users/dashboard", call -> Reply.ok(home(server, call.user())));
        server.get("api/v2/catalog/productDetailById", call -> product(server, call.user(), call.query("id")));
        server.get("api/v1/users/getChirpDetails", call -> Reply.ok(chirp(server, call.user())));
        server.post("api/v1/users/addSpotDetails", call -> {
            Account a = call.user();
            JsonElement id = call.body().get("chirp_id");
            if (id == null || id.isJsonNull()) return Reply.fail("chirp_id is required");
            JsonObject spot = new JsonObject();
            spot.addProperty("chirp_id", id.getAsString());
            spot.add("amount", dashboard(server).getAsJsonObject("chirp").get("amount_per_spot"));
            spot.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            a.misc("spots").add(spot);
            JsonObject d = chirp(server, a);
            d.addProperty("msg", "Thank you! Your spot " + spot.get("chirp_id").getAsString() + " is recorded.");
            return Reply.ok(d);
        });
    }

    private static JsonObject dashboard(BackendServer server) {
        return server.seed("dashboard").getAsJsonObject();
    }

    /** The widgets of the home feed, in the order they show; none for a user type the config does not offer. */
    private static JsonObject home(BackendServer server, Account a) {
        JsonObject seed = dashboard(server);
        JsonArray widgets = new JsonArray();
        JsonObject d = new JsonObject();
        d.add("widgets", widgets);
        boolean offered = false;
        for (JsonElement t : server.seed("config").getAsJsonObject().getAsJsonObject("public").getAsJsonArray("user_types"))
            offered |= str(t.getAsJsonObject(), "user_type").equals(a.userType);
        if (!offered) return d;
        JsonObject banner = seed.getAsJsonObject("banner");
        banner.addProperty("type", "image");
        widgets.add(banner);

        if (!a.bags.isEmpty()) {
            JsonArray bags = new JsonArray();
            for (int i = a.bags.size() - 1; i >= 0; i--) bags.add(bagRow(a.bags.get(i)));
            widgets.add(widget("collections", "collections", bags));
            Bag last = a.bags.get(a.bags.size() - 1);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", String.valueOf(last.userCollectionsId));
            order.addProperty("orderName", last.name);
            order.addProperty("orderDescription", CommerceEndpoints.units(last.products) + " units, ordered on " + last.orderedAt);
            order.addProperty("imageUrl", last.products.isEmpty() ? null : str(last.products.get(0), "image"));
            order.addProperty("orderStatus", OrdersEndpoints.shipmentStatus(a, last));
            widgets.add(widget("Track Order", "orderData", order));
        }

        double owed = 0, earned = 0;
        for (Sale s : a.sales) {
            if (s.returned) continue;
            owed += s.price - s.earning;
            earned += s.earning;
        }
        for (Payment p : a.payments) if ("Approved".equals(p.status)) owed -= p.amount;
        JsonObject payment = new JsonObject();
        payment.addProperty("paymentAmount", amount(Math.max(0, owed)));
        widgets.add(widget("Initiate Payment", "paymentData", payment));
        JsonObject earning = new JsonObject();
        earning.addProperty("amount", amount(earned));
        widgets.add(widget("My Earning", "earningData", earning));

        widgets.add(widget("Videos", "videoData", seed.get("video")));
        widgets.add(widget("Carasoul", "carasoulData", seed.get("carousel")));
        return d;
    }

    private static JsonObject widget(String type, String key, JsonElement data) {
        JsonObject w = new JsonObject();
        w.addProperty("type", type);
        w.add(key, data);
        return w;
    }

    private static JsonObject bagRow(Bag bag) {
        JsonObject row = new JsonObject();
        row.addProperty("collectionName", bag.name);
        row.addProperty("collectionId", bag.collectionId);
        row.addProperty("userCollectionsId", String.valueOf(bag.userCollectionsId));
        row.addProperty("qty", String.valueOf(CommerceEndpoints.units(bag.products)));
        row.addProperty("orderedAt", bag.orderedAt);
        row.addProperty("status", bag.status);
        row.addProperty("earningPotential", CommerceEndpoints.earning(bag.products));
        row.addProperty("thumbUrl", bag.products.isEmpty() ? null : str(bag.products.get(0), "image"));
        row.add("bagContains", CommerceEndpoints.contains(bag.products));
        return row;
    }

    /**
     * A catalog product found by entity id or EAN. When one of the account's bags holds it, the
     * reply names that bag and whether units of it are still unsold.
     */
    private static Reply product(BackendServer server, Account a, String id) {
        JsonObject p = id == null ? null : CommerceEndpoints.product(server, id.trim());
        if (p == null) return Reply.fail(PRODUCT_NOT_FOUND);
        for (Bag bag : a.bags) {
            for (JsonObject line : bag.products) {
                if (!str(p, "entity_id").equals(str(line, "entity_id"))) continue;
                p.addProperty("collection_id", bag.collectionId);
                p.addProperty("user_collections_id", String.valueOf(bag.userCollectionsId));
                if (line.has("quantity")) p.addProperty("is_in_stock", line.get("quantity").getAsInt() > 0 ? "1" : "0");
            }
        }
        JsonObject d = new JsonObject();
        d.add("product", p);
        return Reply.ok(d);
    }

    /** The spot & earn texts and what the account's recorded spots have earned. */
    private static JsonObject chirp(BackendServer server, Account a) {
        JsonObject d = dashboard(server).getAsJsonObject("chirp");
        d.remove("amount_per_spot");
        double total = 0;
        for (JsonObject spot : a.misc("spots")) total += spot.get("amount").getAsDouble();
        d.addProperty("amount", amount(total));
        return d;
    }
}
