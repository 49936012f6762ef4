package com.game.proxy.socket

import com.game.proxy.GameProxy
import com.game.proxy.bean.TransportDataBean
import com.game.proxy.request.RequestManage
import com.game.proxy.utils.TransportUtils
import com.google.gson.Gson
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Both proxy sockets against a relay server on loopback. */
@RunWith(RobolectricTestRunner::class)
class SocketManageTest {

    private val handshakes = ArrayBlockingQueue<TransportDataBean>(1)
    private val started = CountDownLatch(1)
    private val relay = object : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
        override fun onOpen(conn: WebSocket, handshake: ClientHandshake?) = conn.send("{\"type\":\"hello\"}")
        override fun onMessage(conn: WebSocket, message: String) {
            val bean = Gson().fromJson(message, TransportDataBean::class.java)
            handshakes.offer(bean)
            conn.send("{\"type\":\"response\",\"action\":\"${bean.action}success\"}")
            // A request packet for the reverse proxy side follows its handshake.
            if (bean.action == "proxy") conn.send(TransportUtils.generateData(TransportDataBean(true, PACKET, PACKET.size)))
        }
        override fun onMessage(conn: WebSocket, message: ByteBuffer) {}
        override fun onClose(conn: WebSocket?, code: Int, reason: String?, remote: Boolean) {}
        override fun onError(conn: WebSocket?, ex: Exception?) {}
        override fun onStart() = started.countDown()
    }

    @Before
    fun setUp() {
        relay.start()
        started.await(5, TimeUnit.SECONDS)
        GameProxy.token = "token"
        GameProxy.userId = 1
        GameProxy.toUserId = 2
        GameProxy.proxyAddress = "127.0.0.1:${relay.port}"
        GameProxy.reverseProxyAddress = GameProxy.proxyAddress
    }

    @After
    fun tearDown() {
        GameProxy.proxyIsReconnect.set(false)
        SocketManage.closeProxySocket()
        SocketManage.closeReverseProxySocket()
        relay.stop(1000)
    }

    @Test
    fun proxySocketShakesHandsWithRelay() {
        val result = ArrayBlockingQueue<Boolean>(1)
        assertTrue(SocketManage.openProxySocket { result.offer(it) })

        assertEquals(true, result.poll(5, TimeUnit.SECONDS))
        val handshake = handshakes.poll(5, TimeUnit.SECONDS)!!
        assertEquals("vpn", handshake.action)
        assertEquals(2L, handshake.toUserId)
        assertTrue(SocketManage.proxySocketIsAvailable())
    }

    @Test
    fun reverseProxySocketQueuesRequestPackets() {
        val result = ArrayBlockingQueue<Boolean>(1)
        assertTrue(SocketManage.openReverseProxySocket { result.offer(it) })

        assertEquals(true, result.poll(5, TimeUnit.SECONDS))
        assertEquals("proxy", handshakes.poll(5, TimeUnit.SECONDS)!!.action)
        var request = RequestManage.getRequest()
        for (i in 0 until 50) {
            if (request != null) break
            Thread.sleep(100)
            request = RequestManage.getRequest()
        }
        assertTrue(request!!.isTCP())
        assertTrue(GameProxy.reverseProxyIsRun())
    }

    companion object {
        private val PACKET = ByteArray(40).also {
            it[0] = 0x45
            it[3] = 40
            it[9] = 6
            it[32] = 0x50
        }
    }
}
