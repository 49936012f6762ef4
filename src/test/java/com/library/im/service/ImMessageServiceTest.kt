package com.library.im.service

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonParser
import com.library.im.bean.ImBusinessBean
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An IM message over a loopback websocket server becomes the route the service hands to its
 * subscribers, with the route's operation and content.
 */
@RunWith(RobolectricTestRunner::class)
class ImMessageServiceTest {

    private val received = LinkedBlockingQueue<String>()
    private val started = CountDownLatch(1)

    /** Greets each client, then, once the client has introduced itself, sends two routes. */
    private val server = object : WebSocketServer(InetSocketAddress("127.0.0.1", 0)) {
        override fun onStart() = started.countDown()
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake?) = conn.send("""{"type":"hello"}""")
        override fun onClose(conn: WebSocket?, code: Int, reason: String?, remote: Boolean) {}
        override fun onError(conn: WebSocket?, ex: Exception?) {}
        override fun onMessage(conn: WebSocket, message: String) {
            received.add(message)
            conn.send(route(5, "other"))
            conn.send(route(23, """{"androidRoute":"zhb://order/detail?id=7"}"""))
        }
    }

    private fun route(operation: Int, content: String) =
        """{"type":"route","action":"run","route":"zhb://im?operation=$operation&content=${URLEncoder.encode(content, "UTF-8")}"}"""

    @After
    fun tearDown() {
        server.stop(1000)
    }

    @Test
    fun routeMessageReachesSubscriberWithItsParameters() {
        server.isReuseAddr = true
        server.start()
        assertTrue(started.await(5, TimeUnit.SECONDS))
        val routes = mutableListOf<ImBusinessBean>()
        ImMessageService.subscribeIm(23).observeForever { routes.add(it) }

        val intent = Intent(RuntimeEnvironment.getApplication(), ImMessageService::class.java)
            .putExtra("isOpen", true)
            .putExtra("address", "ws://127.0.0.1:${server.port}")
            .putExtra("userId", 7L)
            .putExtra("evn", "pro")
        val controller = Robolectric.buildService(ImMessageService::class.java, intent).create().startCommand(0, 1)

        val hello = received.poll(10, TimeUnit.SECONDS)
        assertNotNull("the client never answered the server's hello", hello)
        val helloJson = JsonParser.parseString(hello).asJsonObject
        assertEquals("route", helloJson.get("type").asString)
        assertEquals(7L, helloJson.get("userId").asLong)
        assertEquals("pro", helloJson.get("active").asString)

        val end = System.currentTimeMillis() + 10_000
        while (routes.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        controller.destroy()
        assertEquals(listOf(ImBusinessBean(23, """{"androidRoute":"zhb://order/detail?id=7"}""")), routes)
    }
}
