package com.calmevel.track

import androidx.work.Configuration
import androidx.work.WorkManager
import com.calmevel.track.enums.TrackType
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.vallario.network.NetworkLibrary
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A business event recorded with TrackBuilder is stored by Room and sent as a JSON array to the
 * batch path of the default host (a loopback server); the sent rows are deleted.
 */
@RunWith(RobolectricTestRunner::class)
class TrackUploadTest {

    private val bodies = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/sdk/userBehaviorBatch") { ex ->
            bodies.add(ex.requestBody.readBytes().decodeToString())
            val bytes = """{"code":"0"}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("${NetworkLibrary.BASE_URL_PROPERTY}.${NetworkLibrary.DEFAULT_HOST}")
    }

    @Test
    fun businessEventIsStoredUploadedAndRemoved() {
        System.setProperty("${NetworkLibrary.BASE_URL_PROPERTY}.${NetworkLibrary.DEFAULT_HOST}", "http://127.0.0.1:${server.address.port}")
        val app = RuntimeEnvironment.getApplication()
        WorkManager.initialize(app, Configuration.Builder().build())
        TrackSDK.init(app, false)
        TrackSDK.setLogLevel(TrackType.业务埋点.type)

        TrackBuilder().setTrackType(TrackType.业务埋点).addParams("event", "scan_login").addBusinessParams("orderId", 9).submit()

        // WorkManager's first periodic run may hold the upload flag when the event is stored; a later
        // trigger uploads what is stored, so trigger again until it arrives.
        var body: String? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (body == null && System.currentTimeMillis() < deadline) {
            body = bodies.poll(500, TimeUnit.MILLISECONDS) ?: run { TrackSDK.triggerUpload(); null }
        }
        assertNotNull("no upload reached the server", body)
        val row = JsonParser.parseString(body).asJsonArray[0].asJsonObject
        assertEquals("scan_login", row.get("event").asString)
        assertEquals(TrackSDK.sessionId, row.get("sessionId").asString)
        assertEquals(9, JsonParser.parseString(row.get("param").asString).asJsonObject.get("orderId").asInt)
        val end = System.currentTimeMillis() + 10_000
        while (TrackSDK.isReporting.get() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("sent rows must be deleted", runBlocking { TrackSDK.trackDao!!.getAllLog() }.isNullOrEmpty())
    }
}
