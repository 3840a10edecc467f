// Backend stand-in: catalog, bags on offer, the user's bags, custom bags, product detail, mark sold and share ids.
package com.melrovex.hbo.stub;

import static com.melrovex.hbo.stub.MoneyEndpoints.num;
import static com.melrovex.hbo.stub.MoneyEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CommerceEndpoints implements Endpoints {
    private BackendServer server;

    @Override
    public void register(BackendServer server) {
        this.server = server;
        server.get("api/v2/catalog/listCollections", call -> {
            Account a = call.user();
            String type = call.query("collection_type");
            return Reply.ok(collections(a, call.query("user_type"), type != null && !type.isEmpty()));
        });
        server.get("api/v1/users/homepage", call -> Reply.ok(collections(call.user(), null, false)));
        server.get("api/v2/catalog/collectionDetails", call -> {
            Account a = call.user();
            String ucId = call.query("user_collections_id");
            JsonObject d;
            if (ucId != null) {
                Bag bag = OrdersEndpoints.bag(a, ucId);
                if (bag == null) return Reply.fail("Bag not found");
                d = detail(bag.collectionId, bag.name, description(bag), imageOf(bag), bag.products);
            } else {
                JsonObject c = collection(call.query("collection_id"));
                if (c == null) return Reply.fail("Bag not found");
                d = detail(str(c, "collection_id"), str(c, "collection_name"), str(c, "description"),
                        str(c, "image_url"), products(c));
            }
            return Reply.ok(d);
        });
        server.get("api/v1/users/searchProducts", call -> {
            call.user();
            String q = call.query("query") == null ? "" : call.query("query").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject p : parents())
                if (!q.isEmpty() && (str(p, "name").toLowerCase(Locale.ROOT).contains(q) || q.equals(str(p, "ean"))
                        || str(p, "sku").toLowerCase(Locale.ROOT).contains(q))) found.add(p);
            JsonObject d = new JsonObject();
            d.add("products", found);
            return Reply.ok(d);
        });
        server.get("api/v1/users/productDetail", call -> {
            Account a = call.user();
            String id = call.query("product_id");
            JsonObject p = null;
            Bag bag = call.query("user_collections_id") == null ? null : OrdersEndpoints.bag(a, call.query("user_collections_id"));
            if (bag != null) p = OrdersEndpoints.line(bag, id);
            if (p == null) p = product(server, id);
            if (p == null) return Reply.fail("Product not found");
            if (call.query("collection_id") != null && !p.has("collection_id"))
                p.addProperty("collection_id", call.query("collection_id"));
            p.add("gallery_images", p.get("images"));
            JsonObject d = new JsonObject();
            d.add("product_detail", p);
            return Reply.ok(d);
        });
        server.post("api/v2/transaction/markSold", call -> {
            Account a = call.user();
            JsonObject b = call.body();
            Bag bag = OrdersEndpoints.bag(a, str(b, "user_collections_id"));
            JsonObject line = bag == null ? null : OrdersEndpoints.line(bag, str(b, "product_id"));
            if (line == null || line.get("quantity").getAsInt() <= 0) return Reply.fail("Product is not available to sell");
            int left = line.get("quantity").getAsInt() - 1;
            line.addProperty("quantity", left);
            if (left == 0) line.addProperty("is_delivered", "1");
            Sale s = new Sale();
            s.transactionId = a.nextId();
            s.userCollectionsId = bag.userCollectionsId;
            s.productId = str(line, "entity_id");
            s.collectionId = bag.collectionId;
            s.customerName = str(b, "customer_name");
            s.customerMobile = str(b, "customer_mobile");
            s.date = now();
            s.amount = b.has("amount_collected") ? b.get("amount_collected").getAsDouble() : 0;
            s.price = num(line, "discounted_price");
            s.earning = s.price - num(line, "tp");
            a.sales.add(s);
            JsonObject d = new JsonObject();
            d.addProperty("transaction_id", s.transactionId);
            return Reply.ok("Product marked as sold", d);
        });
        server.post("api/v1/users/requestCollection", call -> {
            Account a = call.user();
            JsonObject c = collection(str(call.body(), "collection_id"));
            if (c == null) return Reply.fail("Bag not found");
            JsonObject d = new JsonObject();
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement id : c.getAsJsonArray("products")) lines.add(product(server, id.getAsString()));
            Bag bag = newBag(a, str(c, "collection_id"), str(c, "collection_name"), false, lines, ones(lines.size()));
            if (bag == null) {
                d.addProperty("user_collections_id", "");
                return Reply.ok("Credit limit exceeded", d);
            }
            d.addProperty("user_collections_id", String.valueOf(bag.userCollectionsId));
            return Reply.ok("Bag requested", d);
        });
        server.post("api/v2/users/createUserCollection", call -> {
            Account a = call.user();
            List<JsonObject> lines = new ArrayList<>();
            List<Integer> qtys = new ArrayList<>();
            JsonArray items = call.body().has("products") ? call.body().getAsJsonArray("products") : new JsonArray();
            for (JsonElement e : items) {
                JsonObject p = product(server, str(e.getAsJsonObject(), "product_id"));
                int qty = e.getAsJsonObject().get("qty").getAsInt();
                if (p == null || qty <= 0 || p.get("quantity").getAsInt() < qty) return Reply.fail("Product not available");
                lines.add(p);
                qtys.add(qty);
            }
            if (lines.isEmpty()) return Reply.fail("No products");
            int id = a.nextId();
            Bag bag = newBag(a, "CUSTOM-" + id, "Custom Bag " + id, true, lines, qtys);
            if (bag == null) return Reply.fail("Credit limit exceeded");
            JsonObject d = new JsonObject();
            d.addProperty("user_collections_id", String.valueOf(bag.userCollectionsId));
            return Reply.ok("Bag created", d);
        });
        server.post("api/v2/catalog/getFilteredHboProducts", call -> {
            call.user();
            return Reply.ok(page(call.body(), null));
        });
        server.post("api/v2/catalog/getUserProducts", call -> {
            call.user();
            return Reply.ok(page(call.body(), str(call.body(), "category_id")));
        });
        server.get("api/v2/catalog/categoryCollectionDetails", call -> {
            call.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : catalog().getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray ps = new JsonArray();
                for (JsonObject p : parents()) if (has(p.get("category_id"), str(c, "category_id"))) ps.add(p);
                c.add("products", ps);
                list.add(c);
            }
            JsonObject d = new JsonObject();
            d.add("category_wise_products", list);
            return Reply.ok(d);
        });
        server.post("api/v1/users/saveChirpDetails", call -> {
            Account a = call.user();
            JsonObject chirp = call.body().deepCopy();
            chirp.addProperty("chirp_id", String.valueOf(a.nextId()));
            a.misc("chirps").add(chirp);
            JsonObject d = new JsonObject();
            d.add("chirp_id", chirp.get("chirp_id"));
            return Reply.ok(d);
        });
    }

    private JsonObject catalog() {
        return server.seed("catalog").getAsJsonObject();
    }

    private List<JsonObject> parents() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog().getAsJsonArray("products"))
            if (!e.getAsJsonObject().has("parent_id")) out.add(e.getAsJsonObject());
        return out;
    }

    /** A catalog product by entity id or EAN, or null. */
    static JsonObject product(BackendServer server, String id) {
        for (JsonElement e : server.seed("catalog").getAsJsonObject().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "entity_id").equals(id) || str(p, "ean").equals(id)) return p;
        }
        return null;
    }

    private JsonObject collection(String id) {
        for (JsonElement e : catalog().getAsJsonArray("collections"))
            if (str(e.getAsJsonObject(), "collection_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** Catalog products of an offered bag, each marked with the bag's id. */
    private List<JsonObject> products(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : c.getAsJsonArray("products")) {
            JsonObject p = product(server, id.getAsString());
            p.addProperty("collection_id", str(c, "collection_id"));
            out.add(p);
        }
        return out;
    }

    /** A new bag for the account, or null when its tp value would pass the credit limit. */
    private Bag newBag(Account a, String collectionId, String name, boolean custom, List<JsonObject> lines, List<Integer> qtys) {
        double used = 0, value = 0;
        for (Bag b : a.bags)
            if (b.returnStatus != 3) for (JsonObject p : b.products) used += num(p, "tp") * p.get("quantity").getAsInt();
        for (int i = 0; i < lines.size(); i++) value += num(lines.get(i), "tp") * qtys.get(i);
        if (used + value > a.creditLimit) return null;
        Bag bag = new Bag();
        bag.userCollectionsId = a.nextId();
        bag.collectionId = collectionId;
        bag.name = name;
        bag.status = "Ordered";
        bag.orderedAt = now();
        bag.custom = custom;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject p = lines.get(i).deepCopy();
            p.addProperty("qty", qtys.get(i));
            p.addProperty("quantity", qtys.get(i));
            p.addProperty("collection_id", collectionId);
            p.addProperty("user_collections_id", String.valueOf(bag.userCollectionsId));
            p.addProperty("is_delivered", "0");
            bag.products.add(p);
        }
        a.bags.add(bag);
        return bag;
    }

    /** CollectionsResponseData's payload: bags on offer for the user type, or the account's own bags. */
    private JsonObject collections(Account a, String userType, boolean onOffer) {
        JsonArray list = new JsonArray();
        if (onOffer) {
            for (JsonElement e : catalog().getAsJsonArray("collections")) {
                JsonObject c = e.getAsJsonObject();
                if (userType != null && !str(c, "user_type").equals(userType)) continue;
                list.add(row(str(c, "collection_id"), str(c, "collection_name"), str(c, "image_url"), products(c), null, null, false));
            }
        } else {
            for (Bag b : a.bags) {
                boolean sold = true;
                for (JsonObject p : b.products) sold &= p.get("quantity").getAsInt() == 0;
                list.add(row(b.collectionId, b.name, imageOf(b), b.products, String.valueOf(b.userCollectionsId), b.status, sold));
            }
        }
        JsonObject d = new JsonObject();
        d.add("collections", list);
        d.addProperty("fcmId", a.fcmId);
        d.addProperty("referCode", a.referCode);
        d.addProperty("obaCode", a.obaCode);
        d.addProperty("userType", a.userType);
        return d;
    }

    private static JsonObject row(String id, String name, String image, List<JsonObject> ps, String ucId, String status, boolean sold) {
        JsonObject r = new JsonObject();
        r.addProperty("collectionId", id);
        r.addProperty("collectionName", name);
        r.addProperty("imageUrl", image);
        r.addProperty("priceRange", priceRange(ps));
        r.addProperty("earning_potential", earning(ps));
        r.addProperty("sold", sold);
        r.addProperty("status", status);
        r.addProperty("userCollectionsId", ucId);
        r.add("bag_contains", contains(ps));
        return r;
    }

    /** CollectionsDetailResponseData's payload; products start with the bag's banner row. */
    private static JsonObject detail(String id, String name, String description, String image, List<JsonObject> ps) {
        JsonObject d = new JsonObject();
        d.addProperty("collection_id", id);
        d.addProperty("collection_name", name);
        d.addProperty("description", description);
        d.addProperty("image_url", image);
        d.addProperty("price_range", priceRange(ps));
        d.add("bag_contains", contains(ps));
        JsonObject banner = new JsonObject();
        banner.addProperty("product_display_type", "banner");
        banner.addProperty("name", name);
        banner.addProperty("image", image);
        JsonArray products = new JsonArray();
        products.add(banner);
        for (JsonObject p : ps) products.add(p);
        d.add("products", products);
        return d;
    }

    private String description(Bag bag) {
        JsonObject c = collection(bag.collectionId);
        return c != null ? str(c, "description") : "Products chosen by you";
    }

    private String imageOf(Bag bag) {
        JsonObject c = collection(bag.collectionId);
        return c != null ? str(c, "image_url") : bag.products.isEmpty() ? "" : str(bag.products.get(0), "image");
    }

    // ---- a bag's reading, the same on every screen: offered bags, My Orders and Home

    static String priceRange(List<JsonObject> ps) {
        double lo = Double.MAX_VALUE, hi = 0;
        for (JsonObject p : ps) {
            lo = Math.min(lo, num(p, "discounted_price"));
            hi = Math.max(hi, num(p, "discounted_price"));
        }
        return ps.isEmpty() ? "" : "\u20b9" + (int) lo + " - \u20b9" + (int) hi;
    }

    /** Units per category, in the order the categories first appear. */
    static JsonObject contains(List<JsonObject> ps) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject p : ps) counts.merge(category(p), units(p), Integer::sum);
        JsonObject o = new JsonObject();
        counts.forEach((k, v) -> o.addProperty(k, String.valueOf(v)));
        return o;
    }

    /** What selling every unit earns over its tp. */
    static String earning(List<JsonObject> ps) {
        double earning = 0;
        for (JsonObject p : ps) earning += (num(p, "discounted_price") - num(p, "tp")) * units(p);
        return "\u20b9" + (int) earning;
    }

    static int units(List<JsonObject> ps) {
        int units = 0;
        for (JsonObject p : ps) units += units(p);
        return units;
    }

    /** Units ordered of a bag line; a catalog product counts one. */
    private static int units(JsonObject p) {
        return p.has("qty") ? p.get("qty").getAsInt() : 1;
    }

    private static String category(JsonObject p) {
        JsonElement c = p.get("category_name");
        if (c != null && c.isJsonArray() && c.getAsJsonArray().size() > 0) return c.getAsJsonArray().get(0).getAsString();
        return c != null && c.isJsonPrimitive() ? c.getAsString() : "Products";
    }

    /** HboEnabledProductsResponseData's payload: parents filtered, sorted and paged, with the funnel options as chosen. */
    private JsonObject page(JsonObject body, String categoryId) {
        JsonObject filters = body.has("filters") ? body.getAsJsonObject("filters") : new JsonObject();
        JsonObject sorts = body.has("sorts") ? body.getAsJsonObject("sorts") : new JsonObject();
        List<JsonObject> ps = new ArrayList<>();
        for (JsonObject p : parents()) {
            boolean ok = categoryId == null || categoryId.isEmpty() || has(p.get("category_id"), categoryId);
            for (Map.Entry<String, JsonElement> f : filters.entrySet()) {
                JsonArray wanted = f.getValue().getAsJsonArray();
                if (wanted.size() == 0) continue;
                boolean any = false;
                for (JsonElement w : wanted) any |= has(p.get(f.getKey()), w.getAsString());
                ok &= any;
            }
            if (ok) ps.add(p);
        }
        for (Map.Entry<String, JsonElement> s : sorts.entrySet()) {
            JsonArray dir = s.getValue().getAsJsonArray();
            if (dir.size() == 0) continue;
            Comparator<JsonObject> by = Comparator.comparingDouble(p -> num(p, s.getKey()));
            ps.sort("desc".equalsIgnoreCase(dir.get(0).getAsString()) ? by.reversed() : by);
            break;
        }
        int offset = body.has("offset") ? Math.max(1, body.get("offset").getAsInt()) : 1;
        int perPage = body.has("per_page") ? body.get("per_page").getAsInt() : 20;
        JsonArray out = new JsonArray();
        for (int i = (offset - 1) * perPage; i < Math.min(ps.size(), offset * perPage); i++) out.add(ps.get(i));
        JsonObject funnel = catalog().getAsJsonObject("funnel_option");
        for (JsonElement g : funnel.getAsJsonArray("filter_list")) {
            JsonElement chosen = filters.get(str(g.getAsJsonObject(), "es_filter_name"));
            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("filters_data"))
                v.getAsJsonObject().addProperty("is_selected", chosen != null && has(chosen, str(v.getAsJsonObject(), "value")));
        }
        for (JsonElement g : funnel.getAsJsonArray("sort_list")) {
            JsonElement chosen = sorts.get(str(g.getAsJsonObject(), "es_filter_name"));
            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("sort_data"))
                v.getAsJsonObject().addProperty("selected", chosen != null && has(chosen, str(v.getAsJsonObject(), "value")));
        }
        JsonObject d = new JsonObject();
        d.add("products", out);
        d.addProperty("offset", String.valueOf(offset));
        d.add("funnel_option", funnel);
        return d;
    }

    /** Whether a value or an array of values holds the text. */
    private static boolean has(JsonElement field, String value) {
        if (field == null || field.isJsonNull()) return false;
        if (field.isJsonArray()) {
            for (JsonElement e : field.getAsJsonArray()) if (e.getAsString().equals(value)) return true;
            return false;
        }
        return field.getAsString().equals(value);
    }

    private static List<Integer> ones(int n) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(1);
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
