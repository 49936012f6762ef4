/*
 * Stand-in for the app's own servers (the ".example" hosts that the NetworkLibrary keys, HttpManager,
 * the tracking paths and the H5 pages name). A small working HTTP server on loopback, built on the
 * JDK's com.sun.net.httpserver. It keeps its state in memory, seeded from seed.json beside this file,
 * and computes each answer from the request (see StubApi). Every answer is the envelope the app's
 * ResponseBean classes read: {"code":"0","desc":..,"data":..,"timestamp":..,"token":..}; "0" is
 * success, an unknown path answers HTTP 404 with code 404. A page or picture (StubApi.Bytes) goes as it is,
 * with its content type. Payments stay unpaid. The IM server that commands the app (StubIm, a websocket)
 * starts and stops with it.
 *
 * Use: String baseUrl = StubServer.start(); ... StubServer.stop();
 */
package com.calmevel.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** System property naming the seed file; when unset, seed.json beside this source is looked up. */
    public static final String SEED_PROPERTY = "stubserver.seed";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static HttpServer server;
    private static ExecutorService workers;
    private static StubApi api;
    private static StubIm im;

    private StubServer() {
    }

    /**
     * Starts on the loopback port that the setting "stubserver.port" names, else on a free one (once;
     * later calls return the same URL), and returns the base URL.
     */
    public static synchronized String start() {
        return start(Integer.getInteger("stubserver.port", 0));
    }

    /** Starts on the given loopback port (0 picks a free one) and returns the base URL. */
    public static synchronized String start(int port) {
        if (server != null) return baseUrl();
        try {
            api = new StubApi(loadSeed());
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            im = new StubIm(api::hasMonkeyUser);
            api.imUrl = im.begin();
            s.createContext("/", StubServer::handle);
            workers = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(workers);
            server = s;
            api.baseUrl = baseUrl();
            s.start();
            return baseUrl();
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            workers.shutdown();
            im.end();
            server = null;
            api = null;
            im = null;
        }
    }

    /** http://127.0.0.1:PORT (no trailing slash), or null when not running. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * For the setting that points the app at this server: a URL on one of the app's ".example" hosts
     * becomes the same path and query on this server; other URLs, or any URL while stopped, stay as
     * they are.
     */
    public static synchronized String localUrl(String url) {
        String base = baseUrl();
        if (base == null || url == null) return url;
        java.net.URI u = java.net.URI.create(url);
        if (u.getHost() == null || !u.getHost().endsWith(".example")) return url;
        return base + (u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath())
                + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
    }

    /** The last SMS code the server sent to a phone (what the user would read on the phone), or null. */
    public static synchronized String sentCode(String phone) {
        return api == null ? null : api.sentCode(phone);
    }

    /** Publishes a newer app version: getSysConf then carries it as update to an app below versionCode. */
    public static synchronized void setLatestVersion(int versionCode, String versionName, String url) {
        api.setLatestVersion(versionCode, versionName, url);
    }

    /** The pay provider confirms the user's unpaid recharges, as its notice to the server would (a test's own call). */
    public static synchronized void payCharges(String userId) {
        api.payCharges(userId);
    }

    /** Sets the scan-code login status of an order (outOrderId; scan.code.status.Status), as its owner's side would. */
    public static synchronized void setLoginStatus(String orderId, int status) {
        api.setLoginStatus(orderId, status);
    }

    /**
     * The face provider confirms a user's face: his open certifications pass, and the next one he opens, and his
     * plugin hits need no new face check (a test's own call).
     */
    public static synchronized void passFaceCertification(String userId) {
        api.passFaceCertification(userId);
    }

    /** Sets the owner's face check of an order (outOrderId; GameOrderFaceVo.faceStatus 1 to do, 2 verifying, 3 lifted), as the owner's side would. */
    public static synchronized void setOrderFaceStatus(String orderId, int status) {
        api.setOrderFaceStatus(orderId, status);
    }

    /**
     * The IM server sends the connected user (an order's monkeyUserId) a route to run, as the server's
     * commands do; false when that user is not connected.
     */
    public static synchronized boolean sendImRoute(String monkeyUserId, String androidRoute) {
        return im.sendRoute(Long.parseLong(monkeyUserId), androidRoute);
    }

    /** The tracking events the app has uploaded (sdk/userBehavior, userBehaviorBatch), in arrival order. */
    public static synchronized List<JsonObject> userBehaviors() {
        return api.userBehaviors();
    }

    private static JsonObject loadSeed() throws IOException {
        String name = System.getProperty(SEED_PROPERTY);
        File file = name != null ? new File(name) : null;
        if (file == null) {
            // Walk up from the working directory to the repository that holds stubs/server.
            for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/com/calmevel/stubserver/seed.json");
                if (f.isFile()) {
                    file = f;
                    break;
                }
            }
        }
        if (file == null || !file.isFile()) throw new IOException("seed.json not found; set -D" + SEED_PROPERTY);
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void handle(HttpExchange ex) throws IOException {
        StubApi a;
        synchronized (StubServer.class) {
            a = api;
        }
        int status = 200;
        JsonObject env = new JsonObject();
        try {
            Request req = readRequest(ex);
            Object data;
            synchronized (a) {
                data = a.answer(req);
            }
            if (data instanceof StubApi.Raw) {
                write(ex, 200, ((StubApi.Raw) data).json);
                return;
            }
            if (data instanceof StubApi.Bytes) {
                write(ex, (StubApi.Bytes) data);
                return;
            }
            env.addProperty("code", "0");
            env.addProperty("desc", "success");
            env.add("data", GSON.toJsonTree(data));
            if (req.issuedToken != null) env.addProperty("token", req.issuedToken);
        } catch (StubApi.Fail f) {
            if (f.code == 404) status = 404;
            env.addProperty("code", String.valueOf(f.code));
            env.addProperty("desc", f.getMessage());
            env.add("data", null);
        } catch (RuntimeException e) {
            status = 500;
            env.addProperty("code", "500");
            env.addProperty("desc", "server error: " + e);
        }
        env.addProperty("timestamp", System.currentTimeMillis());
        write(ex, status, env);
    }

    private static void write(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Each answer closes its connection: a client's pooled connection can't outlive a stop and start.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void write(HttpExchange ex, StubApi.Bytes bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", bytes.type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, bytes.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes.data);
        }
    }

    private static Request readRequest(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.token = ex.getRequestHeaders().getFirst("token");
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.versionCode = ex.getRequestHeaders().getFirst("X-versionCode");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("application/x-www-form-urlencoded")) {
            parseForm(text, r.params);
        } else if (type.contains("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            try {
                r.body = JsonParser.parseString(text);
            } catch (RuntimeException ignored) {
                // not JSON after all: the body stays unread
            }
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    /** Text parts go into params (a JSON string part unquoted); a file part's name into fileName. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (file.find()) {
                r.fileName = file.group(1);
                continue;
            }
            String v = new String(part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim();
            if (v.startsWith("\"")) v = JsonParser.parseString(v).getAsString();
            r.params.put(name.group(1), v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** One request as the handlers read it: query and form fields in params, a JSON body in body. */
    static final class Request {
        String method;
        String path;
        String token;
        /** The Host header: the address the caller reached this server at. */
        String host;
        /** The app's X-versionCode header, or null. */
        String versionCode;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonElement body;
        /** The file name of a multipart upload, or null. */
        String fileName;
        /** Set by a login handler: the token the envelope carries back. */
        String issuedToken;

        String param(String name) {
            String v = params.get(name);
            if (v == null && body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        String param(String name, String def) {
            String v = param(name);
            return v == null || v.isEmpty() ? def : v;
        }

        /** The app's version code; 0 when the header is missing or no number. */
        int versionCode() {
            try {
                return Integer.parseInt(String.valueOf(versionCode).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }
}
