/*
 * Stand-in for the app's backend: one small local HTTP server that answers both the user-centre
 * server (xt-sc/b/user/...) and the city server (xt-server/..., /userCenterLogin, /xt-dsc-server/...).
 * Every answer is computed from the seed file backend-seed.json and the in-memory state kept here.
 * Payments through the online payment plugins stay unpaid unless a test calls markPaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    /** A route handler; it returns the data (or a Two for data + extData) or throws Fail. */
    interface H { Object h(Req r) throws Exception; }

    /** An answer with a code other than 0. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** data plus extData. */
    static class Two {
        final Object d, e;
        Two(Object d, Object e) { this.d = d; this.e = e; }
    }

    /** One request: normalised path, merged query/form/JSON parameters, the logged-in member. */
    class Req {
        String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, String> h = new HashMap<>();
        JsonObject m;

        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return !p(k).isEmpty(); }
        int i(String k, int def) { try { return Integer.parseInt(p(k)); } catch (Exception e) { return def; } }
        double d(String k) { try { return Double.parseDouble(p(k)); } catch (Exception e) { return 0; } }
        boolean b(String k) { return "true".equalsIgnoreCase(p(k)) || "1".equals(p(k)); }
        String mid() { return s(m, "id"); }
    }

    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Random RND = new Random();

    final HttpServer http;
    final JsonObject seed;
    /** The seed as read (stock, settings), which reset() puts back. */
    JsonObject seed0;
    /** Everything the app changes: collections of JSON rows, each row with a memberId where it belongs to a member. */
    final JsonObject db = new JsonObject();
    final Map<String, H> routes = new HashMap<>();
    final Set<String> authed = new HashSet<>();
    final Map<String, String> ucTokens = new HashMap<>(), sessions = new HashMap<>(), smsCodes = new HashMap<>(), captchas = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Routes api;
    String lastCaptcha;
    int seq = 1000;

    BackendServer(int port) throws Exception {
        seed = loadSeed();
        reset();
        for (JsonElement p : seed.getAsJsonArray("products"))
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("skus")) s.getAsJsonObject().addProperty("productId", s(p.getAsJsonObject(), "id"));
        seed0 = seed.deepCopy();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(8, t -> { Thread th = new Thread(t, "backend"); th.setDaemon(true); return th; }));
        http.createContext("/", x -> {
            try { handle(x); } catch (Throwable t) { t.printStackTrace(); } finally { x.close(); }
        });
        api = new Routes(this);
        api.register();
    }

    // ---------------------------------------------------------------- public API

    public static BackendServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("backend server cannot start: " + e, e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        System.out.println("backend server at " + start(port).url());
    }

    /** Test hook: back to the seed file's state, as a fresh start of the server. */
    public synchronized void reset() {
        for (String k : new ArrayList<>(db.keySet())) db.remove(k);
        if (seed0 != null) for (String k : seed0.keySet()) seed.add(k, seed0.get(k).deepCopy());
        db.add("accounts", seed.get("accounts").deepCopy());
        for (Map<String, String> m : Arrays.asList(ucTokens, sessions, smsCodes, captchas)) m.clear();
    }

    /** Test hook, the only way an online payment becomes paid: a payment transaction sn or an order sn. */
    public synchronized boolean markPaid(String outTradeNoOrOrderSn) {
        JsonObject tx = find(col("transactions"), "sn", outTradeNoOrOrderSn);
        if (tx != null) { api.settle(tx); return true; }
        JsonObject o = find(col("orders"), "sn", outTradeNoOrOrderSn);
        if (o == null || !"PENDING_PAYMENT".equals(s(o, "status"))) return false;
        api.payOrder(o, "测试支付");
        return true;
    }

    /** Test hook: a server setting the app reads through common/setting (e.g. isAfterVerifyShowPrice), until the next reset. */
    public synchronized void putSetting(String key, boolean value) { seed.getAsJsonObject("setting").addProperty(key, value); }

    /** Test hook: ship a paid order now (orders also ship by themselves autoShipSeconds after payment, see the seed). */
    public synchronized boolean ship(String orderSn) { return api.ship(find(col("orders"), "sn", orderSn)); }

    /** Test hook: the last SMS code sent to a mobile (plain digits, no area code). */
    public synchronized String lastSmsCode(String mobile) { return smsCodes.get(mobile); }

    /** Test hook: the text of the last image captcha. */
    public synchronized String lastCaptcha() { return lastCaptcha; }

    /** Test hook: a copy of the state (accounts, members, receivers, cart, orders, couponCodes, walletLogs, arrears, aftersales, ...). */
    public synchronized JsonObject state() { return db.deepCopy(); }

    /** Test hook: the seed's first red-packet session begins this many seconds from now instead of at its time of day; the others are off today. */
    public synchronized void startRedWarIn(long seconds) { db.addProperty("redWarAt", System.currentTimeMillis() + seconds * 1000); }

    /** Test hook: the member with this mobile owes this amount on a cash-on-delivery order, as order/create records it; answers the arrears sn. */
    public synchronized String addArrears(String mobile, double amount) {
        JsonObject m = find(col("members"), "mobile", mobile);
        String sn = sn();
        col("arrears").add(o("id", id(), "sn", "AR" + sn, "memberId", m.get("id").getAsString(), "memberName", m.get("name").getAsString(), "orderId", "",
                "orderSn", sn, "amount", amount, "status", "NOT_PAYMENY", "type", "ORDER", "orderCreateTime", now(), "paymentTime", null, "isChecked", false,
                "createdDate", now(), "lastModifiedDate", now()));
        return "AR" + sn;
    }

    /** Test hook: an unread notification (message type 3) about an order sn to the member with this mobile, as the order events send. */
    public synchronized void notifyMember(String mobile, String title, String orderSn) {
        api.message(find(col("members"), "mobile", mobile).get("id").getAsString(), "3", title, "订单" + orderSn + title, orderSn);
    }

    /** Test hook: approve and complete an after-sale (by sn or id): refunds its amount to the balance. */
    public synchronized boolean approveAftersales(String snOrId) { return api.approveAftersales(snOrId); }

    // ---------------------------------------------------------------- transport

    static JsonObject loadSeed() throws Exception {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json");
        if (in == null) in = Files.newInputStream(Paths.get(System.getProperty("backend.seed", "stubs/server/resources/backend-seed.json")));
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    void on(String keys, H h) { for (String k : keys.split(" ")) routes.put(k, h); }

    void au(String keys, H h) { on(keys, h); authed.addAll(Arrays.asList(keys.split(" "))); }

    static String norm(String raw) {
        String p = dec(raw).replaceAll("/{2,}", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("xt-server/") || p.equals("xt-server")) p = p.substring(Math.min(p.length(), 10));
        return p;
    }

    void handle(HttpExchange x) throws Exception {
        String path = norm(x.getRequestURI().getRawPath());
        byte[] body = x.getRequestBody().readAllBytes();
        Req r = new Req();
        r.path = path;
        x.getRequestHeaders().forEach((k, v) -> r.h.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        form(r.p, x.getRequestURI().getRawQuery());
        String ct = r.h.getOrDefault("content-type", "");
        if (ct.contains("json") && body.length > 0) {
            JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (j.isJsonObject()) for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet())
                r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().isJsonNull() ? "" : e.getValue().toString());
        } else if (ct.contains("multipart")) {
            multipart(r, body, ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else if (body.length > 0) form(r.p, new String(body, StandardCharsets.UTF_8));
        String tok = r.h.getOrDefault("authorization", "");
        if (tok.isEmpty()) tok = r.p("token");
        synchronized (this) {
            String mid = sessions.get(tok);
            r.m = mid == null ? null : find(col("members"), "id", mid);
        }
        if (path.startsWith("img/") || path.startsWith("files/") || path.endsWith(".html") || path.startsWith("kefu") || path.endsWith("generatePdf")) {
            Object[] page;
            synchronized (this) { page = api.serve(r); }
            raw(x, (String) page[0], (byte[]) page[1]);
            return;
        }
        H h = routes.get(path);
        if (h == null && path.startsWith("payment/post_pay_")) {
            r.p.put("out_trade_no", path.substring(17));
            h = routes.get("payment/post_pay_");
        }
        if (h == null && path.contains("kafka")) h = q -> new JsonObject();
        JsonObject env;
        if (h == null) env = env(404, "接口不存在: " + path, null, null);
        else if (authed.contains(path) && r.m == null) env = env(401, "请先登录", null, null);
        else {
            try {
                Object res;
                synchronized (this) { api.tick(); res = h.h(r); }
                env = res instanceof Two ? env(0, "ok", ((Two) res).d, ((Two) res).e) : env(0, "ok", res, null);
            } catch (Fail f) {
                env = env(f.code, f.getMessage(), null, null);
            } catch (Exception e) {
                e.printStackTrace();
                env = env(500, "服务器错误: " + e, null, null);
            }
        }
        raw(x, "application/json;charset=UTF-8", G.toJson(env).replace("{url}", url()).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject env(int code, String msg, Object data, Object ext) {
        return o("code", code, "msg", msg, "message", msg, "data", data, "extData", ext);
    }

    static void raw(HttpExchange x, String type, byte[] b) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Cache-Control", "no-store");
        x.sendResponseHeaders(200, b.length);
        x.getResponseBody().write(b);
    }

    static void form(Map<String, String> p, String q) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            p.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    synchronized void multipart(Req r, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), val = part.substring(sep + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^A-Za-z0-9._-]", "");
                String key = (++seq) + "-" + (fn.isEmpty() ? "upload.bin" : fn);
                files.put(key, val.getBytes(StandardCharsets.ISO_8859_1));
                r.p.put(name, "files/" + key);
                r.p.put("_file", "files/" + key);
            } else r.p.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Double) return new JsonPrimitive(round((Double) v));
        if (v instanceof List) { JsonArray a = new JsonArray(); for (Object e : (List<?>) v) a.add(j(e)); return a; }
        return G.toJsonTree(v);
    }

    /** An object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) r.add((String) kv[i], j(kv[i + 1]));
        return r;
    }

    /** Copies pairs into an object (overwrites). */
    static JsonObject put(JsonObject t, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) t.add((String) kv[i], j(kv[i + 1]));
        return t;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try { return o.get(k).getAsDouble(); } catch (Exception e) { return 0; }
    }

    static int n(JsonObject o, String k) { return (int) d(o, k); }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && ("true".equals(e.getAsString()) || "1".equals(e.getAsString()));
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    JsonArray col(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    static JsonObject find(JsonArray a, String k, String v) {
        for (JsonObject e : list(a)) if (s(e, k).equals(v)) return e;
        return null;
    }

    /** Rows of a collection that belong to the request's member and pass a filter, newest first. */
    List<JsonObject> mine(String col, Req r, Predicate<JsonObject> f) {
        List<JsonObject> l = list(col(col)).stream().filter(e -> s(e, "memberId").equals(r.mid()) && f.test(e)).collect(Collectors.toList());
        java.util.Collections.reverse(l);
        return l;
    }

    static List<String> csv(String s) { return s == null || s.trim().isEmpty() ? new ArrayList<>() : Arrays.asList(s.split(",", -1)); }

    /** One page of a list, pageNumber from 1, pageSize default 20. */
    static List<JsonObject> slice(List<JsonObject> l, Req r) {
        int size = Math.max(1, r.i("pageSize", 20)), from = (Math.max(1, r.i("pageNumber", 1)) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + size));
    }

    /** {total, content} paging. */
    static JsonObject page(List<JsonObject> l, Req r) { return o("total", l.size(), "content", slice(l, r)); }

    String id() { return String.valueOf(++seq); }

    static String sn() { return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + RND.nextInt(9000)); }

    static String now() { return fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"); }

    static String fmt(long t, String f) { return new SimpleDateFormat(f).format(new Date(t)); }

    static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    /** Tolerant Base64 decoding (android DEFAULT adds newlines); a value that is not Base64 comes back as it is. */
    static String unb64(String s) {
        String t = s == null ? "" : s.replaceAll("\\s", "");
        try {
            String v = new String(Base64.getDecoder().decode(t), StandardCharsets.UTF_8);
            return t.isEmpty() || v.contains("\uFFFD") ? t : v;
        } catch (Exception e) { return t; }
    }

    static Fail fail(String msg) { return new Fail(1, msg); }

    /** A small solid PNG (placeholder pictures, captcha images) with an optional text. */
    static byte[] png(String name, String text) throws Exception {
        BufferedImage img = new BufferedImage(text == null ? 64 : 100, text == null ? 64 : 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        if (text != null) { g.setColor(Color.BLACK); g.drawString(text, 25, 25); }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
