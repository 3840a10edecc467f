// Backend stand-in: the app's config (public before login, per user after) and the push id it keeps.
package com.melrovex.hbo.stub;

import com.google.gson.JsonObject;

final class ConfigEndpoints implements Endpoints {
    @Override
    public void register(BackendServer server) {
        server.get("api/v2/config/configDetails", call -> {
            JsonObject config = server.seed("config").getAsJsonObject();
            JsonObject d = config.getAsJsonObject("public");
            if (call.token() == null) return Reply.ok(d);
            Account a = call.user();
            d.addProperty("oba_code", a.obaCode);
            d.addProperty("referral_code", a.referCode);
            d.addProperty("user_type", a.userType);
            d.addProperty("fcm_id", a.fcmId);
            d.addProperty("is_prime", a.isPrime);
            d.addProperty("max_credit_limit", (int) a.creditLimit);
            d.add("menu_options", config.get("menu_options"));
            return Reply.ok(d);
        });
        server.post("api/v1/users/updateFcm", call -> {
            Account a = call.user();
            a.fcmId = call.body().has("fcm_id") && !call.body().get("fcm_id").isJsonNull()
                    ? call.body().get("fcm_id").getAsString() : null;
            return Reply.ok("FCM id updated", new JsonObject());
        });
    }
}
