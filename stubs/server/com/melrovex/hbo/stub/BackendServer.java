// Backend stand-in: a small in-memory replacement of the app's REST server (JDK HttpServer + Gson), on 127.0.0.1.
package com.melrovex.hbo.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public final class BackendServer {
    /** Each area registers its endpoints here, one line each. */
    private static final Endpoints[] ENDPOINTS = {
            new ConfigEndpoints(),
            new CommerceEndpoints(),
            new OrdersEndpoints(),
            new DashboardEndpoints(),
            new HelpEndpoints(),
            new LoginEndpoints(),
            new MoneyEndpoints(),
    };

    static final Path SEED = Paths.get("stubs", "server", "seed.json");

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    private BackendServer(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(SEED, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        for (Endpoints e : ENDPOINTS) e.register(this);
    }

    /** Starts on 127.0.0.1 on a free port, seeded from stubs/server/seed.json. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** Runs the server alone: argument = port (default: a free one); prints its base URL. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void get(String path, Handler h) {
        routes.put("GET " + strip(path), h);
    }

    public void post(String path, Handler h) {
        routes.put("POST " + strip(path), h);
    }

    /** The handler a GET path has now, for a test to wrap. */
    public Handler getHandler(String path) {
        return routes.get("GET " + strip(path));
    }

    /** A deep copy of seed.json's top-level key, or null. */
    public JsonElement seed(String key) {
        JsonElement e = seed.get(key);
        return e == null ? null : e.deepCopy();
    }

    public synchronized Account account(String mobile) {
        return accounts.get(mobile);
    }

    /** The account of a mobile, created unregistered if new, with a fresh token (what a login does). */
    public synchronized Account login(String mobile) {
        Account a = accounts.get(mobile);
        if (a == null) {
            a = new Account(mobile, ids);
            a.obaCode = "OBA" + a.nextId();
            a.referCode = code(8);
            accounts.put(mobile, a);
        }
        String token;
        do {
            token = code(32);
        } while (byToken(token) != null);
        a.token = token;
        return a;
    }

    /** A registered account with complete KYC and a token (tests). */
    public synchronized Account signUp(String mobile) {
        Account a = login(mobile);
        a.registered = true;
        a.kycDone = true;
        return a;
    }

    synchronized Account byToken(String token) {
        for (Account a : accounts.values()) if (token.equals(a.token)) return a;
        return null;
    }

    /** Requests received on a path, oldest first. */
    public synchronized List<Call> calls(String path) {
        String p = strip(path);
        return calls.stream().filter(c -> c.path().equals(p)).collect(Collectors.toList());
    }

    /** Generates and keeps a random 4-digit OTP for a mobile. */
    public synchronized String newOtp(String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        return otp;
    }

    public synchronized void lastOtp(String mobile, String otp) {
        otps.put(mobile, otp);
    }

    /** The OTP last generated for a mobile, or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    private String code(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = strip(ex.getRequestURI().getPath());
            Call call = new Call(this, ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()),
                    read(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Authorization"));
            Handler h;
            synchronized (this) {
                calls.add(call);
                h = routes.get(call.method() + " " + path);
            }
            reply = h == null ? Reply.error(404, "Not found") : handle(h, call);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] out = reply.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (reply.html != null ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Reply handle(Handler h, Call call) {
        try {
            return h.handle(call);
        } catch (Reply.Failure f) {
            return f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.error(500, String.valueOf(e));
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
