// Stands in for the app's REST backend ("melledor-rest/..." on API_HOST) and for the S3 bucket behind
// its presigned upload/download URLs. In-process HTTP server on 127.0.0.1 (free port), state in memory,
// seeded from backend-seed.json (class path root). Charging a card is billing: it answers unpaid unless
// a test sets Backend.payments = Backend.Payments.PAID.
package com.melledor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Start with {@link #start()}, point AppBuildConfiguration.API_PROTOCOL/API_HOST/API_PORT at "http", "127.0.0.1",
 * {@link #port()}, {@link #stop()} when done. OAuth client secret "secret". Seeded users (backend-seed.json):
 * ana.garcia@example.com / Secret123! (VAL, PIN 1234, two cards), luis.martin@example.com / Temp2024! (TOK),
 * marta.ruiz@example.com / Reset-0001 (VAL, must change password), jon.perez@example.com / Pin-ok-77 (POK).
 * Codes the backend "e-mails" (registration, password reset, PIN, e-mail change) are read with {@link #lastMail}.
 */
public final class Backend {

    /** What a card charge answers. Only tests set PAID; the default is a declined (unpaid) charge. */
    public enum Payments { UNPAID, PAID }

    public static volatile Payments payments = Payments.UNPAID;

    static final String BASE = "melledor-rest/";

    private final HttpServer server;
    private final ExecutorService executor;
    final Store store;
    private final List<Route> routes = new ArrayList<>();
    /** What the stand-in received, in order: method, path and query ("GET melledor-rest/...?a=b"), for tests. */
    public final List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());

    /** A request as the handlers see it. */
    static final class Rq {
        String method;
        String path;
        List<String> p = new ArrayList<>();
        Map<String, List<String>> q = new LinkedHashMap<>();
        HttpExchange ex;
        byte[] body = new byte[0];
        JsonObject user;

        String p(int i) { return p.get(i); }
        int pi(int i) { return (int) Double.parseDouble(p.get(i)); }
        String q(String k) { List<String> v = q.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { return q.getOrDefault(k, List.of()); }
        Long ql(String k) { String v = q(k); return v == null || v.isBlank() || v.equals("null") ? null : (long) Double.parseDouble(v); }
        Integer qi(String k) { Long v = ql(k); return v == null ? null : v.intValue(); }
        Double qd(String k) { String v = q(k); return v == null || v.isBlank() ? null : Double.parseDouble(v); }
        Boolean qb(String k) { String v = q(k); return v == null ? null : Boolean.parseBoolean(v); }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonObject json() {
            JsonElement e = jsonEl();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        JsonElement jsonEl() {
            try { return text().isBlank() ? null : JsonParser.parseString(text()); } catch (RuntimeException e) { return null; }
        }
        int uid() { return J.i(user, "id"); }
    }

    /** A non-200 answer, or a body with an explicit content type. */
    record Res(int code, Object body) {}

    static Res err(int code, String message) { return new Res(code, message); }

    private record Route(String method, String[] parts, boolean secured, Function<Rq, Object> h) {}

    private Backend(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        this.store = new Store(this);
        Accounts.register(this);
        Rentals.register(this);
        Fleet.register(this);
    }

    /** Starts a fresh stand-in (fresh state from the seed) on 127.0.0.1, on a free port. */
    public static Backend start() {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-standin");
                t.setDaemon(true);
                return t;
            });
            Backend b = new Backend(server, executor);
            server.setExecutor(executor);
            server.createContext("/", b::handle);
            server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not bind", e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last mail (e.g. a verification code) the stand-in "sent" to an address, or null. */
    public String lastMail(String address) {
        synchronized (store) { return store.mailbox.get(address.toLowerCase()); }
    }

    /** A position the vehicle's telematics reports (the car was driven there): zone checks read it. */
    public void vehicleAt(int vehicleId, double lat, double lng) {
        synchronized (store) {
            JsonObject v = store.vehicleRow(vehicleId);
            v.addProperty("lat", lat);
            v.addProperty("lng", lng);
        }
    }

    /** The operator moves a booking's return from its back office: the change log tells the user, who accepts or rejects it. */
    public void operatorMovesReturn(int bookingId, long finish) {
        synchronized (store) {
            JsonObject b = Store.find(store.bookings, bookingId);
            b.add("_previous", J.o("finish", J.l(b, "finish")));
            b.addProperty("finish", finish);
            J.a(b, "log").add(J.o("code", "OTHER", "body", "Return moved by the operator to "
                    + store.localTime(finish, b)));
        }
    }

    /** The operator rejects a user's identity document from its back office (IMG): its images are no longer validated. */
    public void operatorRejectsIdentity(String username) {
        synchronized (store) {
            JsonObject u = store.user(username);
            u.addProperty("status", "IMG");
            for (String side : List.of("front", "reverse")) store.blobs.remove("users/" + J.i(u, "id") + "/validated/img_dni_" + side + ".jpg");
        }
    }

    /** The back office leaves a user's account without a status: the person the app reads has none. */
    public void operatorClearsStatus(String username) {
        synchronized (store) { store.user(username).remove("status"); }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println("backend stand-in listening on " + b.baseUrl());
        Thread.currentThread().join();
    }

    // ---- routing

    void on(String method, String path, Function<Rq, Object> h) {
        String p = path.replaceAll("^/+|/+$", "");
        routes.add(new Route(method, p.split("/"), p.startsWith(BASE + "secured/"), h));
    }

    private void handle(HttpExchange ex) {
        try {
            Rq r = new Rq();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            received.add(r.method + " " + r.path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
            r.body = readAll(ex.getRequestBody());
            if (r.method.equals("POST") && "application/x-www-form-urlencoded".equals(contentType(ex)))
                parseQuery(r.text(), r.q);
            Object out;
            try {
                synchronized (store) { out = dispatch(r); }
            } catch (NumberFormatException e) {
                out = err(400, "Bad request: " + e.getMessage());
            }
            send(ex, out);
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, err(500, "Internal error: " + e)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Rq r) {
        if (r.path.startsWith("upload/")) return store.upload(r);
        String[] segs = r.path.split("/");
        Route best = null;
        int bestWild = Integer.MAX_VALUE;
        boolean pathKnown = false;
        for (Route rt : routes) {
            if (rt.parts.length != segs.length) continue;
            int wild = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (rt.parts[i].equals("{}")) wild++;
                else ok = rt.parts[i].equals(segs[i]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (rt.method.equals(r.method) && wild < bestWild) { best = rt; bestWild = wild; }
        }
        if (best == null) return pathKnown ? err(405, "Method not allowed") : err(404, "Not found: /" + r.path);
        for (int i = 0; i < segs.length; i++)
            if (best.parts[i].equals("{}")) r.p.add(URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
        if (best.secured) {
            String auth = r.header("Authorization");
            r.user = auth != null && auth.startsWith("Bearer ") ? store.userByAccessToken(auth.substring(7).trim()) : null;
            if (r.user == null)
                return new Res(401, J.o("error", auth == null ? "unauthorized" : "invalid_token",
                        "error_description", auth == null ? "Full authentication is required to access this resource" : "Invalid access token",
                        "errorDescription", auth == null ? "Full authentication is required to access this resource" : "Invalid access token"));
        }
        return best.h.apply(r);
    }

    /** Client credentials of oauth/token: basic auth header or client_secret form field. */
    boolean clientOk(Rq r) {
        String secret = J.s(J.ob(store.seed, "client"), "secret");
        String auth = r.header("Authorization");
        if (auth != null && auth.startsWith("Basic ")) {
            String dec = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            return dec.endsWith(":" + secret);
        }
        return secret.equals(r.q("client_secret"));
    }

    // ---- plumbing

    private static String contentType(HttpExchange ex) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        return ct == null ? "" : ct.split(";")[0].trim();
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Strings go out as plain text (the app's scalars converter), bytes as stored, the rest as JSON. */
    private static void send(HttpExchange ex, Object out) throws IOException {
        int code = 200;
        if (out instanceof Res res) { code = res.code; out = res.body; }
        byte[] bytes;
        String type;
        if (out instanceof Store.Blob blob) { bytes = blob.bytes(); type = blob.type(); }
        else if (out instanceof String s) { bytes = s.getBytes(StandardCharsets.UTF_8); type = "text/plain; charset=utf-8"; }
        else if (out == null) { bytes = new byte[0]; type = "text/plain"; }
        else { bytes = J.GSON.toJson(J.el(out)).getBytes(StandardCharsets.UTF_8); type = "application/json; charset=utf-8"; }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = ex.getRequestMethod().equals("HEAD") || code == 204 || bytes.length == 0;
        ex.sendResponseHeaders(code, noBody ? -1 : bytes.length);
        if (!noBody) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
