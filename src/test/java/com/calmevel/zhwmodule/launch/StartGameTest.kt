package com.calmevel.zhwmodule.launch

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.Utils
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import com.vallario.network.NetworkLibrary
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartGameTest.ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class StartGameTest {

    /** MMKV's storage is native code that does not load on the JVM: kept in memory here. */
    @Implements(MMKV::class)
    class ShadowMMKV {
        companion object {
            private val values = HashMap<String, String?>()

            @JvmStatic
            @Implementation
            fun defaultMMKV(): MMKV = ReflectionHelpers.callConstructor(
                MMKV::class.java, ReflectionHelpers.ClassParameter.from(Long::class.javaPrimitiveType, 1L)
            )
        }

        @Implementation
        fun encode(key: String, value: String?): Boolean {
            values[key] = value
            return true
        }

        @Implementation
        fun decodeString(key: String, defaultValue: String?): String? = values[key] ?: defaultValue
    }

    /** Records which launch mode StartGame reached. */
    private class RecordingEvent : StartGameEvent() {
        val events = CopyOnWriteArrayList<String>()
        override fun onGetLaunchModel(orderId: String?, data: GameLaunchModelBean) { events.add("model:${data.status}") }
        override fun onCloudGameLaunch(orderId: String, zhbOrderId: String) { events.add("cloud") }
        override fun onMultiGameLaunch(orderId: String, zhbOrderId: String) { events.add("multi") }
        override fun onGetPassParams(context: Activity, orderId: String?, data: PassInfoBean) { events.add("pass:${data.accountNo}") }
    }

    private val event = RecordingEvent()

    @Before
    fun setUp() {
        requests.clear()
        launchCheckCode = "0"
        System.setProperty(NetworkLibrary.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        ShadowSettings.setCanDrawOverlays(true)
        Utils.init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        StartGame.setStartGameEventCallback(event)
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkLibrary.BASE_URL_PROPERTY)
    }

    companion object {
        private val requests = CopyOnWriteArrayList<String>()
        @Volatile private var launchType = 1
        @Volatile private var launchCheckCode = "0"

        /** One server for the class: StartGame keeps its services (and their host) once made. */
        private val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/api/") { ex ->
                    requests.add(ex.requestURI.path)
                    var code = "0"
                    val data = when (ex.requestURI.path) {
                        "/api/order/startGame" -> { code = launchCheckCode; "null" }
                        "/api/trade/getLogTypeNew" -> """{"status":$launchType,"expireMilliSecond":60}"""
                        "/api/trade/order/getLoginData" -> """{"accountNo":"acc1","pass":"pw1","packageName":"com.game.example"}"""
                        else -> "null"
                    }
                    val bytes = """{"code":"$code","desc":"","data":$data}""".toByteArray()
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.use { it.write(bytes) }
                }
                start()
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop(0)
        }
    }

    private fun launchAndWait(type: Int, until: () -> Boolean) {
        launchType = type
        StartGame.launch("2001", "zhb-2001", "", null, null)
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun scanCodeAnswerStartsTheScanLogin() {
        launchAndWait(1) { "/api/trade/getScanLoginConf" in requests }
        assertEquals(listOf("model:1"), event.events)
        assertEquals(true, "/api/trade/getScanLoginConf" in requests)
    }

    @Test
    fun cloudAnswerStartsTheCloudGame() {
        launchAndWait(2) { "cloud" in event.events }
        assertEquals(listOf("model:2", "cloud"), event.events)
    }

    @Test
    fun multiOpenAnswerChecksTheDeviceThenStartsTheSandbox() {
        launchAndWait(3) { "multi" in event.events }
        assertEquals(listOf("model:3", "multi"), event.events)
        // The sandbox app (not installed here) is asked to start the order.
        val sandbox = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.calmevel.multilauncher.action.multiApp", sandbox.action)
        assertEquals(true, sandbox.getStringExtra("extra_data")!!.contains("\"action\":\"action_start\""))
    }

    @Test
    fun accountPasswordAnswerHandsOutTheAccount() {
        launchAndWait(4) { event.events.any { it.startsWith("pass:") } }
        assertEquals(listOf("model:4", "pass:acc1"), event.events)
    }

    @Test
    fun unknownAnswerStartsNothing() {
        launchAndWait(9) { event.events.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("model:9"), event.events)
        assertEquals(false, "/api/trade/getScanLoginConf" in requests)
    }

    @Test
    fun failedLaunchCheckQueriesNoLaunchType() {
        launchCheckCode = "500"
        launchAndWait(1) { "/api/order/startGame" in requests }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(false, "/api/trade/getLogTypeNew" in requests)
        assertEquals(emptyList<String>(), event.events)
    }
}
