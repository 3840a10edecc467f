// Backend stand-in: an answer in the app's envelope, {"s","m","d"} on 2xx and {"m","d":{}} on errors.
package com.melrovex.hbo.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class Reply {
    final int status;
    final int s;
    final String m;
    final Object d;
    /** A plain HTML page served as it is, outside the envelope (null for envelope replies). */
    final String html;

    private Reply(int status, int s, String m, Object d) {
        this(status, s, m, d, null);
    }

    private Reply(int status, int s, String m, Object d, String html) {
        this.status = status;
        this.s = s;
        this.m = m;
        this.d = d;
        this.html = html;
    }

    /** A web page (text/html), e.g. the FAQ pages the app opens in a WebView. */
    public static Reply page(String html) {
        return new Reply(200, 1, "Success", null, html);
    }

    public static Reply ok(Object d) {
        return ok("Success", d);
    }

    public static Reply ok(String m, Object d) {
        return new Reply(200, 1, m, d);
    }

    public static Reply fail(String m) {
        return new Reply(200, 0, m, new JsonObject());
    }

    public static Reply error(int status, String m) {
        return new Reply(status, 0, m, new JsonObject());
    }

    String body() {
        return html != null ? html : json();
    }

    String json() {
        Gson gson = new Gson();
        JsonObject o = new JsonObject();
        if (status / 100 == 2) o.addProperty("s", s);
        o.addProperty("m", m);
        if (d != null) o.add("d", gson.toJsonTree(d));
        return gson.toJson(o);
    }

    /** Thrown from a handler to answer with its reply. */
    public static final class Failure extends RuntimeException {
        public final Reply reply;

        public Failure(Reply reply) {
            super(reply.m);
            this.reply = reply;
        }
    }
}
