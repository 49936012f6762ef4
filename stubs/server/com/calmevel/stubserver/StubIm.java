/*
 * Stand-in for the IM server that commands the app: the websocket that getSysConf's monkeyWsDomain
 * names, on the served Java-WebSocket library, on a free loopback port of its own (StubServer starts and
 * stops it with the HTTP server, and getSysConf carries its address). It speaks the frames of the app's
 * ImWebSocketClient (com.library.im): each connection is greeted with {"type":"hello"}; the app answers
 * route/hello with its IM user id, which the server accepts (route/success) when an order carries it as
 * monkeyUserId, else refuses (route/failure). A test's call (StubServer.sendImRoute) sends a connected
 * user a route/run frame: operation 23 with the content {"androidRoute": ...}, the route that the app
 * runs (ImMessageSDK).
 */
package com.calmevel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.LongPredicate;

final class StubIm extends WebSocketServer {

    /** The operation whose content names a route to run (ImMessageSDK subscribes to it). */
    static final int ROUTE_OPERATION = 23;

    /** Whether an IM user id is one the server knows (an order's monkeyUserId). */
    private final LongPredicate knownUser;
    /** Connected users by IM user id. */
    private final Map<Long, WebSocket> users = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    StubIm(LongPredicate knownUser) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.knownUser = knownUser;
        setReuseAddr(true);
    }

    /** Starts, waits until the port is bound, and returns the address the app connects to. */
    String begin() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("IM server did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        return "ws://127.0.0.1:" + getPort();
    }

    void end() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends a connected user a route to run; false when that user is not connected. */
    boolean sendRoute(long userId, String androidRoute) {
        WebSocket conn = users.get(userId);
        if (conn == null || !conn.isOpen()) return false;
        JsonObject content = new JsonObject();
        content.addProperty("androidRoute", androidRoute);
        conn.send(frame("route", "run", "monkey://im/route?operation=" + ROUTE_OPERATION
                + "&content=" + URLEncoder.encode(content.toString(), StandardCharsets.UTF_8)));
        return true;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.send(frame("hello", null, null));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = JsonParser.parseString(message).getAsJsonObject();
        if (!"route".equals(str(m, "type")) || !"hello".equals(str(m, "action"))) return;
        JsonElement id = m.get("userId");
        if (id == null || id.isJsonNull() || !knownUser.test(id.getAsLong())) {
            conn.send(frame("route", "failure", null));
            return;
        }
        users.put(id.getAsLong(), conn);
        conn.setAttachment(id.getAsLong());
        conn.send(frame("route", "success", null));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Long id = conn.getAttachment();
        if (id != null) users.remove(id, conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        // A broken connection closes (onClose); the app reconnects.
    }

    private static String frame(String type, String action, String route) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        if (action != null) f.addProperty("action", action);
        if (route != null) f.addProperty("route", route);
        return f.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
