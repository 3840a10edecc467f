// Backend stand-in: referrals and their orders, FAQ (the pages themselves too), tutorials and feedback.
package com.melrovex.hbo.stub;

import static com.melrovex.hbo.stub.MoneyEndpoints.num;
import static com.melrovex.hbo.stub.MoneyEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HelpEndpoints implements Endpoints {
    /** Share of a delivered referee order's value paid to the referrer. */
    static final double REFERRAL_COMMISSION = 0.05;
    static final int TUTORIAL_PAGE = 10;

    @Override
    public void register(BackendServer server) {
        server.post("api/v1/users/saveReferredUser", call -> {
            Account a = call.user();
            String name = str(call.body(), "name"), mobile = str(call.body(), "mobile");
            if (name.trim().isEmpty() || !mobile.matches("\\d{10}"))
                return Reply.error(422, "Name and a 10 digit mobile number are required");
            Account existing = server.account(mobile);
            String msg;
            if (mobile.equals(a.mobile) || existing != null && existing.registered) {
                msg = mobile + " is already registered";
            } else if (referral(a, mobile) != null) {
                msg = mobile + " has already been referred";
            } else {
                JsonObject r = new JsonObject();
                r.addProperty("name", name.trim());
                r.addProperty("mobile", mobile);
                r.addProperty("source", str(call.body(), "source"));
                a.misc("referrals").add(r);
                msg = name.trim() + " has been referred. You earn a commission on their orders.";
            }
            JsonObject d = new JsonObject();
            d.addProperty("msg", msg);
            return Reply.ok(d);
        });

        server.get("api/v1/users/referralOrders", call -> {
            Account a = call.user();
            JsonArray orders = new JsonArray();
            for (JsonObject r : a.misc("referrals")) {
                Account referee = server.account(r.get("mobile").getAsString());
                if (referee == null) continue;
                for (Bag bag : referee.bags) {
                    JsonObject shipment = new JsonObject();
                    shipment.addProperty("shipment_id", "SH" + bag.userCollectionsId);
                    String status = OrdersEndpoints.shipmentStatus(referee, bag);
                    shipment.addProperty("shipment_status", status);
                    JsonArray products = new JsonArray();
                    double value = 0;
                    for (JsonObject p : bag.products) {
                        products.add(p);
                        value += num(p, "price") * Math.max(1, (int) num(p, "quantity"));
                    }
                    shipment.add("products", products);
                    JsonArray shipments = new JsonArray();
                    shipments.add(shipment);
                    JsonObject customer = new JsonObject();
                    customer.addProperty("name", referee.name != null ? referee.name : r.get("name").getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("order_id", String.valueOf(bag.userCollectionsId));
                    o.addProperty("order_date", bag.orderedAt);
                    if ("delivered".equals(status))
                        o.addProperty("amount_earned", String.valueOf(Math.round(value * REFERRAL_COMMISSION)));
                    o.add("shipments", shipments);
                    o.add("customer_info", customer);
                    orders.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("orders", orders);
            return Reply.ok(d);
        });

        server.get("api/v1/users/getFaqs", call -> {
            call.user();
            String type = call.query("user_type");
            JsonObject faq = server.seed("faq").getAsJsonObject();
            if (type == null || !faq.has(type)) return Reply.fail("No FAQ for this user type");
            JsonObject d = new JsonObject();
            d.addProperty("english_url", server.baseUrl() + "faq/" + type + "/english");
            d.addProperty("hindi_url", server.baseUrl() + "faq/" + type + "/hindi");
            return Reply.ok(d);
        });
        JsonObject faq = server.seed("faq").getAsJsonObject();
        for (String type : faq.keySet()) {
            for (String language : new String[]{"english", "hindi"}) {
                server.get("faq/" + type + "/" + language, call -> Reply.page(faqPage(server, type, language)));
            }
        }

        server.get("api/v1/users/getTutorials", call -> {
            call.user();
            JsonObject d = server.seed("tutorials").getAsJsonObject();
            JsonArray all = d.getAsJsonArray("tutorials_videos");
            String offset = call.query("offset");
            int from = offset == null || offset.trim().isEmpty() ? 0 : Integer.parseInt(offset.trim());
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + TUTORIAL_PAGE); i++) page.add(all.get(i));
            d.add("tutorials_videos", page);
            d.addProperty("offset", String.valueOf(from + page.size()));
            return Reply.ok(d);
        });

        server.post("api/v1/users/review", call -> {
            Account a = call.user();
            String feedback = str(call.body(), "feedback");
            if (feedback.trim().isEmpty()) return Reply.fail("Feedback is empty");
            JsonObject f = new JsonObject();
            f.addProperty("feedback", feedback.trim());
            a.misc("feedback").add(f);
            return Reply.ok("Feedback added", new JsonObject());
        });
    }

    /** The FAQ page of a user type in a language, from seed "faq": {type: {language: [{question, answer}]}}. */
    static String faqPage(BackendServer server, String type, String language) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>FAQ</title></head><body>");
        for (JsonElement e : server.seed("faq").getAsJsonObject().getAsJsonObject(type).getAsJsonArray(language)) {
            JsonObject qa = e.getAsJsonObject();
            html.append("<h3>").append(escape(qa.get("question").getAsString())).append("</h3><p>")
                    .append(escape(qa.get("answer").getAsString())).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    private static JsonObject referral(Account a, String mobile) {
        for (JsonObject r : a.misc("referrals")) if (mobile.equals(r.get("mobile").getAsString())) return r;
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
