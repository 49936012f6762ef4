package com.calmevel.tracking.v2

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Events recorded through DataTrackingSDKV2 are stored by Room and posted to the tracking path
 * (the one MainApplication configures) on a loopback server; only what the server accepted is
 * deleted.
 */
@RunWith(RobolectricTestRunner::class)
class DataTrackingUploadTest {

    private val eventsPath = "/api/v1/tracking/events/zhb"
    private val bodies = LinkedBlockingQueue<String>()
    private var answerCode = "0"
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val answer = if (ex.requestURI.path == eventsPath) {
                bodies.add(ex.requestBody.readBytes().decodeToString())
                """{"code":"$answerCode"}"""
            } else {
                """{"code":"404"}"""
            }
            val bytes = answer.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("${NetworkLibrary.BASE_URL_PROPERTY}.CAPTURE_API_URL", "http://127.0.0.1:${server.address.port}")
        DataTrackingSDKV2.init(RuntimeEnvironment.getApplication(), TrackingConfig().apply {
            apiServiceKey = "CAPTURE_API_URL"
            trackingEventsPath = eventsPath
            abGroupPath = "/api/v1/ab-tests/assign-group/zhb"
            deviceId = "device-1"
            userId = "42"
            appVersion = "1.0"
            uploadIntervalMillis = 0L
        })
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("${NetworkLibrary.BASE_URL_PROPERTY}.CAPTURE_API_URL")
    }

    private fun storedRows() = runBlocking { DataTrackingSDKV2.trackDao!!.getAllLog() }

    private fun awaitUploadEnd() {
        val end = System.currentTimeMillis() + 10_000
        while (DataTrackingSDKV2.isReporting.get() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun recordedEventIsStoredUploadedAndRemoved() {
        DataTrackingSDKV2.trackEvent("order_pay_click", mapOf("price" to 39, "coupon" to "none"))
            .setPageName("ConfirmOrder")
            .submit()

        val body = bodies.poll(10, TimeUnit.SECONDS)
        assertNotNull("no upload reached the server", body)
        val json = JsonParser.parseString(body).asJsonObject
        val common = json.getAsJsonObject("common")
        assertEquals("device-1", common.get("deviceId").asString)
        assertEquals("42", common.get("userId").asString)
        val event = json.getAsJsonArray("events")[0].asJsonObject
        assertEquals("order_pay_click", event.get("eventName").asString)
        assertEquals("ConfirmOrder", event.get("pageName").asString)
        assertEquals(39, event.getAsJsonObject("params").get("price").asInt)
        awaitUploadEnd()
        assertTrue("sent rows must be deleted", storedRows().isEmpty())
    }

    @Test
    fun refusedUploadKeepsTheEvents() {
        answerCode = "500"
        DataTrackingSDKV2.trackEvent("order_view").setPageName("OrderDetail").submit()

        assertNotNull("no upload reached the server", bodies.poll(10, TimeUnit.SECONDS))
        awaitUploadEnd()
        assertEquals(listOf("order_view"), storedRows().map { it.eventName })
    }
}
