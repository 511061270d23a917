/*
 * Stands in for the app's server, which is not available here. A small HTTP server with all of its
 * state in memory: it answers the app's Retrofit calls (api/api.java: one JSON POST per path) and
 * serves the chart pages that webactivity loads. The fixed data (markets, rates, limits, texts)
 * comes from data.json beside this class; users, codes and withdrawals live only as long as the
 * process.
 *
 * It listens on the host and port of RetrofitClient.BASE_URL, the app's server setting (the system
 * property laxmim.server overrides it).
 *
 * Run it on its own (the pom's exec plugin names this class, with the test class path):
 *   mvn -B test-compile exec:java          (add -Dlaxmim.server=http://HOST:PORT/ to move it)
 * Tests call StandInServer.ensureRunning() once and StandInServer.reset() between cases; the codes
 * that would go out by SMS are printed ("OTP for <mobile>: <code>") and returned by code(mobile).
 */
package com.zenvetec.laxmim.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zenvetec.laxmim.api.RetrofitClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Profile fields the update call may change (only when sent non-empty). */
    private static final String[] UPDATABLE = {"gpay", "phonepe", "paytm", "bankname", "accountno", "ifsc",
            "password", "branch", "result", "result1", "result2"};
    private static final Map<String, Function<JsonObject, JsonObject>> CALLS = new HashMap<>();

    static {
        CALLS.put("whatsapp", StandInServer::whatsapp);
        CALLS.put("login_check", StandInServer::loginCheck);
        CALLS.put("login", StandInServer::login);
        CALLS.put("register", StandInServer::register);
        CALLS.put("forget", StandInServer::forget);
        CALLS.put("update", StandInServer::update);
        CALLS.put("mpin", StandInServer::mpin);
        CALLS.put("dashboard", StandInServer::dashboard);
        CALLS.put("withdraw", StandInServer::withdraw);
        CALLS.put("payments", StandInServer::payments);
    }

    private static JsonObject data;
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();      // last code made, per mobile
    private static final Map<String, List<JsonObject>> withdrawals = new HashMap<>(); // newest first
    private static HttpServer server;
    private static String basePath = "/";
    private static volatile boolean failing;

    private StandInServer() {
    }

    public static void main(String[] args) {
        try {
            start(false);
        } catch (IOException e) {
            System.err.println("Stand-in server could not listen at " + RetrofitClient.BASE_URL + ": " + e);
            System.exit(1);
        }
        System.out.println("Stand-in server listening on " + address() + " (Ctrl+C stops it)");
    }

    /** Starts the server in this JVM on daemon threads, unless it runs here already or something answers there. */
    public static synchronized void ensureRunning() {
        if (server != null) return;
        URI uri = URI.create(RetrofitClient.BASE_URL);
        try (Socket probe = new Socket()) {
            probe.connect(new InetSocketAddress(uri.getHost(), port(uri)), 500);
            return; // already listening (e.g. a stand-in started on its own)
        } catch (IOException notListening) {
            // start one below
        }
        try {
            start(true);
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server could not listen at " + RetrofitClient.BASE_URL, e);
        }
    }

    /** The live fixed data (from data.json); tests may change values in it. */
    public static synchronized JsonObject data() {
        if (data == null) loadData();
        return data;
    }

    /** The last code made for that mobile (what the SMS would carry), or null. */
    public static synchronized String code(String mobile) {
        return codes.get(mobile);
    }

    /** What the server keeps of that user (mobile, name, password, wallet, payout fields...), or null. */
    public static synchronized JsonObject user(String mobile) {
        return users.get(mobile);
    }

    /** While on, every call answers HTTP 500, as a broken server does (tests of the app's error replies). */
    public static void failCalls(boolean on) {
        failing = on;
    }

    /** Forgets users, codes and withdrawals, answers calls again and reloads data.json. */
    public static synchronized void reset() {
        failing = false;
        users.clear();
        codes.clear();
        withdrawals.clear();
        loadData();
    }

    // ---- server plumbing ----

    private static synchronized void start(boolean daemon) throws IOException {
        if (server != null) return;
        if (data == null) loadData();
        URI uri = URI.create(RetrofitClient.BASE_URL);
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        basePath = path.endsWith("/") ? path : path + "/";
        HttpServer s = HttpServer.create(new InetSocketAddress(uri.getHost(), port(uri)), 0);
        s.createContext(basePath, StandInServer::handle);
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(daemon);
            return t;
        }));
        if (daemon) {
            // The dispatcher thread takes its daemon flag from the thread that starts the server.
            Thread starter = new Thread(s::start, "stand-in-server-start");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            s.start();
        }
        server = s;
    }

    private static int port(URI uri) {
        return uri.getPort() != -1 ? uri.getPort() : "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }

    private static String address() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getHostString() + ":" + a.getPort() + basePath;
    }

    private static void loadData() {
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("data.json is not on the class path beside StandInServer");
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.startsWith(basePath) ? path.substring(basePath.length()) : "";
            if (name.equals("jodi") || name.equals("panel") || name.equals("charts")) {
                String html;
                synchronized (StandInServer.class) {
                    html = chartPage(name, query(ex.getRequestURI().getRawQuery()).get("game"));
                }
                if (html == null) send(ex, 404, "text/html", page("Not found", "<p>No such market.</p>"));
                else send(ex, 200, "text/html", html);
                return;
            }
            Function<JsonObject, JsonObject> call = CALLS.get(name);
            if (call == null) {
                send(ex, 404, "application/json", GSON.toJson(answer(false, "Not Found")));
                return;
            }
            if (failing) {
                send(ex, 500, "application/json", GSON.toJson(answer(false, "Server Error")));
                return;
            }
            JsonObject request = GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String json;
            synchronized (StandInServer.class) {
                json = GSON.toJson(call.apply(request));
            }
            send(ex, 200, "application/json", json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(answer(false, "Server Error")));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- helpers ----

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonObject answer(boolean status, String message) {
        JsonObject a = new JsonObject();
        a.addProperty("status", status);
        a.addProperty("message", message);
        return a;
    }

    private static String newCode(String mobile) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        codes.put(mobile, code);
        System.out.println("OTP for " + mobile + ": " + code);
        return code;
    }

    /** True when the code is the last one made for that mobile. */
    private static boolean rightCode(String mobile, String code) {
        return code.trim().equals(codes.get(mobile));
    }

    private static String newToken() {
        return String.format("%032x", new BigInteger(128, RANDOM));
    }

    /** The user named by mobileKey when the request's token is that user's current token, else null. */
    private static JsonObject tokenUser(JsonObject req, String mobileKey) {
        JsonObject u = users.get(str(req, mobileKey).trim());
        String token = str(req, "token");
        return u != null && !token.isEmpty() && token.equals(str(u, "token")) ? u : null;
    }

    private static JsonArray list(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject object(String key) {
        JsonElement e = data.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    // ---- the calls ----

    private static JsonObject whatsapp(JsonObject req) {
        return answer(true, str(data, "whatsapp"));
    }

    private static JsonObject loginCheck(JsonObject req) {
        return users.containsKey(str(req, "username").trim())
                ? answer(true, "Mobile Number Registered")
                : answer(false, "Mobile Number Not Registered");
    }

    private static JsonObject login(JsonObject req) {
        String mobile = str(req, "username").trim();
        JsonObject u = users.get(mobile);
        if (u == null) return answer(false, "Mobile Number Not Registered");
        String otp = str(req, "password");
        if (otp.isEmpty()) {
            newCode(mobile);
            return answer(true, "OTP Sent");
        }
        if (!rightCode(mobile, otp)) return answer(false, "Invalid OTP");
        u.addProperty("token", newToken());
        JsonObject a = answer(true, "Login Successfully");
        a.addProperty("token", str(u, "token"));
        a.addProperty("mpin", str(u, "mpin"));
        a.addProperty("account", "1");
        a.addProperty("gpay", str(u, "gpay"));
        a.addProperty("phonepay", str(u, "phonepe"));
        for (String k : new String[]{"paytm", "bankname", "accountno", "ifsc", "branch"}) a.addProperty(k, str(u, k));
        return a;
    }

    private static JsonObject register(JsonObject req) {
        String name = str(req, "name").trim(), mobile = str(req, "mobile").trim(), password = str(req, "password");
        if (users.containsKey(mobile)) return answer(false, "Mobile Number Already Registered");
        String otp = str(req, "otp");   // empty: sign up straight away; else it must be the last code made
        if (!otp.isEmpty() && !rightCode(mobile, otp)) return answer(false, "Invalid OTP");
        JsonObject u = new JsonObject();
        u.addProperty("name", name);
        u.addProperty("mobile", mobile);
        u.addProperty("email", str(req, "email").trim());
        u.addProperty("password", password);
        u.addProperty("token", newToken());
        u.addProperty("mpin", "");
        u.addProperty("wallet", str(data, "signup_wallet"));
        for (String k : UPDATABLE) if (!u.has(k)) u.addProperty(k, k.startsWith("result") ? "1" : "");
        users.put(mobile, u);
        JsonObject a = answer(true, "Registered Successfully");
        a.addProperty("token", str(u, "token"));
        return a;
    }

    private static JsonObject forget(JsonObject req) {
        String mobile = str(req, "mobile").trim();
        JsonObject u = users.get(mobile);
        if (u == null) return answer(false, "Mobile Number Not Registered");
        String otp = str(req, "otp");
        if (otp.isEmpty()) {
            newCode(mobile);
            return answer(true, "OTP Sent");
        }
        if (!rightCode(mobile, otp)) return answer(false, "Invalid OTP");
        u.addProperty("password", str(req, "password"));
        return answer(true, "Password Changed Successfully");
    }

    private static JsonObject update(JsonObject req) {
        JsonObject u = tokenUser(req, "username");
        if (u == null) return answer(false, "Token Did Not Match");
        for (String k : UPDATABLE) {
            String v = str(req, k);
            if (!v.isEmpty()) u.addProperty(k, v);
        }
        return answer(true, "Updated Successfully");
    }

    private static JsonObject mpin(JsonObject req) {
        JsonObject u = tokenUser(req, "mobile");
        if (u == null) return answer(false, "Token Did Not Match");
        u.addProperty("mpin", str(req, "mpin"));
        return answer(true, "MPIN Set Successfully");
    }

    private static JsonObject dashboard(JsonObject req) {
        JsonObject u = tokenUser(req, "username");
        if (u == null) return answer(false, "Token Did Not Match");
        JsonObject a = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet())   // plain settings: versions, link, whatsapp, ...
            if (e.getValue().isJsonPrimitive() && !e.getKey().equals("signup_wallet")) a.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : object("rates").entrySet()) a.add(e.getKey(), e.getValue());
        a.add("game", markets());
        JsonArray limits = new JsonArray();
        limits.add(object("limits"));
        a.add("data", limits);
        JsonArray payment = new JsonArray();
        payment.add(object("payment"));
        a.add("payment", payment);
        JsonArray slider = new JsonArray();
        for (JsonElement text : list("slider")) {
            JsonObject s = new JsonObject();
            s.add("text", text);
            slider.add(s);
        }
        a.add("slider", slider);
        a.add("notifications", list("notifications"));
        a.add("notificationss", list("notificationss"));
        a.addProperty("name", str(u, "name"));
        a.addProperty("wallet", str(u, "wallet"));
        a.addProperty("wbalance", str(u, "wallet"));
        a.addProperty("usercall", str(u, "mobile"));
        a.addProperty("useremail", str(u, "email"));
        for (String k : new String[]{"result", "result1", "result2", "paytm"}) a.addProperty(k, str(u, k));
        a.addProperty("status", true);
        a.addProperty("message", "Success");
        return a;
    }

    /** The markets as the app's game list: every field but the result history. */
    private static JsonArray markets() {
        JsonArray out = new JsonArray();
        for (JsonElement m : list("markets")) {
            JsonObject g = new JsonObject();
            for (Map.Entry<String, JsonElement> e : m.getAsJsonObject().entrySet())
                if (!e.getKey().equals("history")) g.add(e.getKey(), e.getValue());
            out.add(g);
        }
        return out;
    }

    private static JsonObject withdraw(JsonObject req) {
        JsonObject u = tokenUser(req, "mobile");
        if (u == null) return answer(false, "Token Did Not Match");
        long amount = Long.parseLong(str(req, "amount").trim()), before = Long.parseLong(str(u, "wallet"));
        if (amount > before) return answer(false, "Insufficient Balance");
        long after = before - amount;
        u.addProperty("wallet", String.valueOf(after));
        String mode = str(req, "tid");
        LocalDateTime now = LocalDateTime.now();
        JsonObject w = new JsonObject();
        w.addProperty("amount", String.valueOf(amount));
        w.addProperty("remark", "Withdraw Request (" + mode + ")");
        w.addProperty("date", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        w.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
        w.addProperty("type", "paid");
        w.addProperty("status", "pending");
        w.addProperty("mode", mode);
        w.addProperty("bamount", String.valueOf(before));
        w.addProperty("aamount", String.valueOf(after));
        withdrawals.computeIfAbsent(str(u, "mobile"), k -> new ArrayList<>()).add(0, w);
        return answer(true, "Withdraw Request Submitted");
    }

    private static JsonObject payments(JsonObject req) {
        JsonObject u = tokenUser(req, "mobile");
        if (u == null) return answer(false, "Token Did Not Match");
        JsonArray rows = new JsonArray();
        for (JsonObject w : withdrawals.getOrDefault(str(u, "mobile"), List.of())) rows.add(w);
        JsonObject a = answer(true, "Success");
        a.add("data", rows);
        return a;
    }

    // ---- chart pages ----

    private static JsonObject market(String name) {
        if (name == null) return null;
        for (JsonElement m : list("markets"))
            if (str(m.getAsJsonObject(), "game_name").equalsIgnoreCase(name.trim())) return m.getAsJsonObject();
        return null;
    }

    /** The page for jodi / panel (one market, null if unknown) or charts (all markets). */
    private static String chartPage(String kind, String game) {
        if (kind.equals("charts")) {
            StringBuilder rows = new StringBuilder();
            for (JsonElement m : list("markets")) {
                String n = str(m.getAsJsonObject(), "game_name");
                String q = URLEncoder.encode(n, StandardCharsets.UTF_8).replace("+", "%20");
                rows.append("<tr><td>").append(esc(n)).append("</td><td><a href=\"jodi?game=").append(q)
                        .append("\">Jodi Chart</a></td><td><a href=\"panel?game=").append(q)
                        .append("\">Panel Chart</a></td></tr>\n");
            }
            return page("Charts", "<table>\n<tr><th>Market</th><th>Jodi</th><th>Panel</th></tr>\n" + rows + "</table>");
        }
        JsonObject m = market(game);
        if (m == null) return null;
        boolean jodi = kind.equals("jodi");
        StringBuilder rows = new StringBuilder();
        for (JsonElement h : m.getAsJsonArray("history")) {
            String result = str(h.getAsJsonObject(), "result");
            rows.append("<tr><td>").append(esc(str(h.getAsJsonObject(), "date"))).append("</td><td>")
                    .append(esc(jodi ? jodiOf(result) : result)).append("</td></tr>\n");
        }
        String title = str(m, "game_name") + (jodi ? " Jodi Chart" : " Panel Chart");
        return page(title, "<table>\n<tr><th>Date</th><th>" + (jodi ? "Jodi" : "Panel") + "</th></tr>\n" + rows + "</table>");
    }

    /** The middle two digits of a result like "123-45-678" ("**" where not out yet). */
    private static String jodiOf(String result) {
        String[] parts = result.split("-");
        String mid = parts.length > 1 ? parts[1].trim() : "";
        return (mid + "**").substring(0, 2);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px}"
                + "table{border-collapse:collapse;width:100%}td,th{border:1px solid #999;padding:6px;text-align:center}"
                + "button{margin-top:12px;padding:8px 20px}</style></head>\n<body>\n<h2>" + esc(title) + "</h2>\n"
                + body + "\n<button onclick=\"if(window.Android)Android.closeWebView()\">Close</button>\n</body></html>\n";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
