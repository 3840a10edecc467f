// Backend stand-in: one request received by the server, as handlers and tests see it.
package com.melrovex.hbo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public final class Call {
    private final BackendServer server;
    private final String method, path, token;
    private final Map<String, String> query;
    private final JsonObject body;

    Call(BackendServer server, String method, String path, Map<String, String> query, String body, String token) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.query = query;
        this.token = token == null || token.trim().isEmpty() ? null : token.trim();
        JsonObject parsed = new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(body);
            if (e != null && e.isJsonObject()) parsed = e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // not JSON: no body
        }
        this.body = parsed;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** The query parameter, or null if absent. */
    public String query(String name) {
        return query.get(name);
    }

    /** The JSON body, {} if none. */
    public JsonObject body() {
        return body;
    }

    /** The Authorization header's token, or null if none was sent. */
    public String token() {
        return token;
    }

    /** The account of the Authorization token, or null. */
    public Account account() {
        return token == null ? null : server.byToken(token);
    }

    /** Like account(), but answers 401 unless the account is registered, its KYC complete and it is approved. */
    public Account user() {
        Account a = account();
        if (a == null) throw new Reply.Failure(Reply.error(401, "Unauthorized"));
        if (!a.registered) throw new Reply.Failure(Reply.error(401, "New User"));
        if (!a.kycDone) throw new Reply.Failure(Reply.error(401, "KYC Submission Pending"));
        if (!a.approved) throw new Reply.Failure(Reply.error(401, Account.AWAITING_APPROVAL));
        return a;
    }
}
