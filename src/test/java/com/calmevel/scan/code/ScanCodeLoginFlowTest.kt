package com.calmevel.scan.code

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.calmevel.scan.code.bean.ModelTimeInfoBean
import com.calmevel.scan.code.bridge.ModelBridge
import com.calmevel.scan.code.config.ConfigBean
import com.calmevel.scan.code.screenshots.ScreenshotFlowManager
import com.calmevel.scan.code.service.StatusQueryService
import com.calmevel.scan.code.window.ScanQrCodeFailureFloatWindow
import com.calmevel.scan.code.window.core.FloatWindowManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.library.screenshot.CallbackManage
import com.sun.net.httpserver.HttpServer
import com.vallario.network.NetworkLibrary
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class ScanCodeLoginFlowTest {

    /** The host app's side; the environment check answers passed (this test's own setting). */
    private class TestBridge : ModelBridge {
        override fun getAesKey() = "0123456789abcdef"
        override fun onRouter(context: Context, router: String?) {}
        override fun isUploadScreenshot2Oss() = true
        override fun showCommonDialog(
            context: Context, title: String?, desc: String?, okBtnStr: String?, cancelStr: String?,
            onConfirm: () -> Unit, onCancel: () -> Unit
        ) {}
        override fun showForegroundNotification(context: Context, title: String?, desc: String?) {}
        override fun copyData(data: String?) {}
        override fun getMainActivityIntent() = Intent()
        override fun getAppIcon() = 0
        override fun gameFaceTipsGifRes() = 0
        override fun gameFaceTipsRes() = arrayListOf<Int>()
        override fun onYiDunCheck(fromType: Int, orderId: String?, callback: (Boolean, String, String) -> Unit) =
            callback(true, "", "")
        override fun getUserId() = "7"
        override fun getGlobalTimeInfo() = ModelTimeInfoBean().apply { dialogStatusInterval = 100L }
    }

    private val requests = CopyOnWriteArrayList<String>()
    @Volatile private var loginStatus = 2
    private lateinit var server: HttpServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/") { ex ->
            requests.add(ex.requestURI.path + "?" + URLDecoder.decode(ex.requestURI.rawQuery ?: "", "UTF-8"))
            val data = when (ex.requestURI.path) {
                "/api/common/uploadImage" -> "\"https://img.example/qr.png\""
                "/api/trade/getAccountCallStatusNew" -> """{"status":$loginStatus,"updateTime":${requests.size}}"""
                else -> "\"ok\""
            }
            val bytes = """{"code":"0","desc":"","data":$data}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("${NetworkLibrary.BASE_URL_PROPERTY}.ZHW_API_URL", "http://127.0.0.1:${server.address.port}")
        ShadowSettings.setCanDrawOverlays(true)
        ScanCodeLogin.setModelBridgeImpl(TestBridge())
        ScanCodeLoginStatusManage.start(ConfigBean().apply {
            orderId = "1001"
            regular = "^https://login\\.game\\.example/"
        })
    }

    @After
    fun tearDown() {
        ScanCodeLoginStatusManage.closeAllFloatWindow()
        server.stop(0)
        System.clearProperty("${NetworkLibrary.BASE_URL_PROPERTY}.ZHW_API_URL")
    }

    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val pixels = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, 240, 0, 0, 240, 240) }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun screenshotTaken(bitmap: Bitmap) {
        ScreenshotFlowManager.start(app)
        CallbackManage.getScreenshotCallback()!!.onScreenshotSucceed(bitmap)
    }

    @Test
    fun loginQrCodeInScreenshotIsUploaded() {
        screenshotTaken(qrBitmap("https://login.game.example/qr?k=abc"))
        waitUntil { ScanCodeLoginStatusManage.uploadQrCodeNumber == 1 }

        val upload = requests.first { it.startsWith("/api/trade/refeshQRLogLink") }
        assertTrue(upload, upload.contains("orderId=1001"))
        assertTrue(upload, upload.contains("QRLink=https://login.game.example/qr?k=abc"))
        assertTrue(upload, upload.contains("QRPic=https://img.example/qr.png"))
        // The upload starts the status poll.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertEquals("TAG_START", started.last { it.component?.className == StatusQueryService::class.java.name }.action)
    }

    @Test
    fun screenshotWithoutLoginQrCodeShowsScanFailure() {
        screenshotTaken(qrBitmap("https://pay.example/other"))
        waitUntil { FloatWindowManager.isCreate(ScanQrCodeFailureFloatWindow.TAG) }

        assertTrue(FloatWindowManager.isShow(ScanQrCodeFailureFloatWindow.TAG))
        assertFalse(requests.any { it.startsWith("/api/trade/refeshQRLogLink") })
    }

    @Test
    fun statusPollEndsOnSuccessAndOnTimeout() {
        for (status in listOf(6, 4)) {
            loginStatus = status
            val controller = Robolectric.buildService(
                StatusQueryService::class.java, Intent().setAction("TAG_START")
            ).create().startCommand(0, 1)
            waitUntil { shadowOf(controller.get()).isStoppedBySelf }
            assertTrue("status $status", shadowOf(controller.get()).isStoppedBySelf)
        }
    }

    @Test
    fun statusPollGoesOnWhileTheOwnerIsCalled() {
        loginStatus = 2
        val controller = Robolectric.buildService(
            StatusQueryService::class.java, Intent().setAction("TAG_START")
        ).create().startCommand(0, 1)
        waitUntil { requests.count { it.startsWith("/api/trade/getAccountCallStatusNew") } >= 3 }

        assertTrue(requests.count { it.startsWith("/api/trade/getAccountCallStatusNew") } >= 3)
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
    }
}
