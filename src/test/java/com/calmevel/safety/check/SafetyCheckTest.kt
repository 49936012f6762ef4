package com.calmevel.safety.check

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.calmevel.safety.check.dialog.FloatPermissionDialog
import com.calmevel.safety.check.dialog.PluginBannedDialog
import com.calmevel.safety.check.steps.DeviceRootCheckStep
import com.calmevel.safety.check.steps.FloatPermissionsCheckStep
import com.calmevel.safety.check.steps.GameLauncherInstallStatusCheckStep
import com.calmevel.safety.check.steps.GamePluginCheckStep
import com.calmevel.safety.check.steps.GameSignCheckStep
import com.calmevel.safety.check.steps.YiDunCheckStep
import com.calmevel.safety.check.utils.AesUtils
import com.sun.net.httpserver.HttpServer
import com.vallario.network.NetworkLibrary
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SafetyCheckTest {

    private lateinit var server: HttpServer
    private lateinit var activity: ComponentActivity
    private val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private var userHits = "[]"
    private var blacklist = """[{"plugId":"7","packageName":"com.cheat.plugin"}]"""
    private var passed = 0
    private val tips = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/") { ex ->
            paths.add(ex.requestURI.path)
            val data = when (ex.requestURI.path) {
                "/api/plug/getUserHit" -> userHits
                "/api/plug/configV1" -> "\"" + AesUtils.encrypt(blacklist) + "\""
                else -> "null"
            }
            val bytes = """{"code":"0","desc":"","data":$data}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty(NetworkLibrary.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        System.clearProperty(NetworkLibrary.BASE_URL_PROPERTY)
        server.stop(0)
    }

    /** The order chain of ZuHaoWangBridge.moneySafeCheck, then the extra steps given. */
    private fun orderCheck(vararg extra: com.calmevel.safety.check.base.BaseSafetyCheckSteps): SafetyCheck {
        val check = SafetyCheck(activity)
            .addParams("sourceType", 0)
            .addParams("authType", 1)
            .addParams("rootIsIntercept", true)
            .addSteps(GameLauncherInstallStatusCheckStep(null, null, false))
            .addSteps(YiDunCheckStep(2))
            .addSteps(DeviceRootCheckStep("root"))
            .addSteps(GamePluginCheckStep("plugin"))
        extra.forEach { check.addSteps(it) }
        return check.onPass { passed++ }.onNoPass { tips.add(it) }
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun shown(type: Class<out View>, v: View = activity.window.decorView): View? =
        if (type.isInstance(v)) v else (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { shown(type, g.getChildAt(it)) }
        }

    @Test
    fun everyStepPassesAndTheOrderGoesOn() {
        orderCheck().startCheck()
        runUntil { passed > 0 }
        assertEquals(1, passed)
        assertEquals(emptyList<String>(), tips)
        // banned status before and after the local steps, the blacklist in between
        assertEquals(listOf("/api/plug/getUserHit", "/api/plug/configV1", "/api/plug/getUserHit"), paths.toList())
    }

    @Test
    fun aFailingStepShowsItsTipAndOperationAndStopsTheChain() {
        // overlays are not allowed on this device; the signature step after it would ask the server
        orderCheck(FloatPermissionsCheckStep(), GameSignCheckStep(null)).startCheck()
        runUntil { tips.isNotEmpty() }
        assertEquals(listOf("请开启悬浮窗权限"), tips)
        assertNotNull(shown(FloatPermissionDialog::class.java))
        assertEquals(0, passed)
        assertFalse(paths.contains("/api/trade/selectGameParam"))
    }

    @Test
    fun anInstalledBlacklistedPluginBlocksTheOrder() {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.cheat.plugin"
            applicationInfo = ApplicationInfo().apply { packageName = "com.cheat.plugin" }
        })
        orderCheck().startCheck()
        runUntil { tips.isNotEmpty() }
        assertEquals(listOf("plugin"), tips)
        assertEquals(0, passed)
    }

    @Test
    fun aRootedDeviceIsReportedAndStopped() {
        val tags = Build.TAGS
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "test-keys")
        try {
            orderCheck().startCheck()
            runUntil { tips.isNotEmpty() }
        } finally {
            ReflectionHelpers.setStaticField(Build::class.java, "TAGS", tags)
        }
        assertEquals(listOf("root"), tips)
        assertTrue(paths.contains("/api/plug/rootHitV1"))
        assertFalse(paths.contains("/api/plug/configV1"))
    }

    @Test
    fun aBanOnTheServerShowsTheBanAndRunsNoStep() {
        userHits = """[{"id":3,"plugName":"外挂","plugBannedLevel":4}]"""
        orderCheck().startCheck()
        runUntil { shown(PluginBannedDialog::class.java) != null }
        assertNotNull(shown(PluginBannedDialog::class.java))
        assertEquals(0, passed)
        assertTrue(paths.none { it == "/api/plug/configV1" })
    }
}
