// Backend stand-in: log in by mobile and OTP, pincode lookup, registration and KYC documents.
package com.melrovex.hbo.stub;

import static com.melrovex.hbo.stub.MoneyEndpoints.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LoginEndpoints implements Endpoints {
    /** KYC documents the stand-in asks for; each account says which of them it requires. */
    private static final String[] DOCUMENTS = {"aadhar", "aadhar_back", "pan", "gst", "agreement", "loi", "other"};

    @Override
    public void register(BackendServer server) {
        // One path for both steps: a body with "otp" verifies it, one without asks for a new OTP.
        server.post("api/v1/users/login", call -> {
            String mobile = str(call.body(), "mobile");
            if (!mobile.matches("\\d{10}")) return Reply.fail("Enter a valid mobile number");
            if (!call.body().has("otp")) {
                JsonObject d = new JsonObject();
                d.addProperty("otp", server.newOtp(mobile));
                return Reply.ok("OTP sent to " + mobile, d);
            }
            String otp = server.lastOtp(mobile);
            if (otp == null || !otp.equals(str(call.body(), "otp"))) return Reply.fail("Invalid OTP");
            server.lastOtp(mobile, null);
            JsonObject d = new JsonObject();
            d.addProperty("token", server.login(mobile).token);
            return Reply.ok("Logged in", d);
        });
        server.post("api/v1/users/pincodeDetails", call -> {
            String pincode = str(call.body(), "pincode");
            JsonElement place = server.seed("pincodes").getAsJsonObject().get(pincode);
            if (place == null) return Reply.fail("Pincode " + pincode + " is not serviceable");
            JsonObject d = place.getAsJsonObject();
            d.addProperty("pincode", pincode);
            return Reply.ok(d);
        });
        server.post("api/v2/users/register", call -> {
            Account a = call.account();
            if (a == null) return Reply.error(401, "Unauthorized");
            if (!a.approved) return Reply.error(401, Account.AWAITING_APPROVAL);
            JsonObject body = call.body();
            for (String key : new String[]{"name", "pincode", "city", "state", "address"}) {
                if (str(body, key).trim().isEmpty()) return Reply.error(400, "Missing " + key);
            }
            a.profile = body;
            a.name = str(body, "name");
            if (!str(body, "user_type").isEmpty()) a.userType = str(body, "user_type");
            a.registered = true;
            return Reply.ok("Registered", new JsonObject());
        });
        server.get("api/v2/users/kycDetails", call -> {
            Account a = registered(call);
            JsonObject d = new JsonObject();
            JsonArray list = new JsonArray();
            for (String doc : DOCUMENTS) {
                JsonObject o = new JsonObject();
                o.addProperty("doc_type", doc);
                o.addProperty("is_available", a.kycDocs.contains(doc) ? 1 : 0);
                o.addProperty("is_required", a.requiredDocs.contains(doc) ? 1 : 0);
                list.add(o);
            }
            d.add("documents", list);
            return Reply.ok(d);
        });
        server.post("api/v2/users/saveKycDetails", call -> {
            Account a = registered(call);
            JsonElement documents = call.body().get("documents");
            if (documents == null || !documents.isJsonArray()) return Reply.error(400, "No documents");
            for (JsonElement e : documents.getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "image").isEmpty()) {
                    return Reply.error(400, "Image missing for " + str(e.getAsJsonObject(), "type"));
                }
            }
            JsonObject d = new JsonObject();
            for (JsonElement e : documents.getAsJsonArray()) {
                String type = str(e.getAsJsonObject(), "type").toLowerCase();
                a.kycDocs.add(type);
                d.addProperty(type, true);
            }
            a.kycDone = a.kycDocs.containsAll(a.requiredDocs);
            return Reply.ok("KYC documents received", d);
        });
    }

    private static Account registered(Call call) {
        Account a = call.account();
        if (a == null) throw new Reply.Failure(Reply.error(401, "Unauthorized"));
        if (!a.registered) throw new Reply.Failure(Reply.error(401, "New User"));
        return a;
    }
}
