package com.calmevel.scan.code.screenshots

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.network.ApiService
import com.calmevel.scan.code.riskcheck.ProxyCheckHelper
import com.calmevel.scan.code.service.StatusQueryService
import com.calmevel.scan.code.utils.HttpUtils
import com.calmevel.scan.code.window.OperationPanelFloatWindow
import com.calmevel.scan.code.window.ScreenshotProgressFloatWindow
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.qrcode.QRCodeMultiReader
import com.library.screenshot.CallbackManage
import com.library.screenshot.callback.OnScreenshotListener
import com.library.screenshot.dialog.BackgroundPopupTipsDialog
import com.library.screenshot.imp.AccessibilityScreenshotImp
import com.library.screenshot.service.MediaProjectionService
import com.library.screenshot.ui.RequestScreenshotActivity
import com.vallario.expand.safeResume
import com.vallario.network.request.ApiRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The screenshot login: takes a screenshot of the game's login page (accessibility screenshot
 * where the service is on, else the media projection, asking for it the first time), finds the
 * login QR code in it and uploads it, after which the server's status drives the windows.
 * A screenshot without a QR code of the order's pattern shows the scan-failure window.
 */
object ScreenshotFlowManager {

    private val windowManage get() = ScanCodeLoginStatusManage.windowManage

    fun start(context: Context) {
        val appContext = context.applicationContext
        windowManage.showScreenshotProgress(appContext)
        windowManage.updateScreenshotProgress("正在截图中，请稍后...")
        CallbackManage.registerScreenshotCallback(FlowListener(appContext))
        when {
            AccessibilityScreenshotImp.isAvailable() -> AccessibilityScreenshotImp.capture()
            MediaProjectionService.isSessionAlive() -> MediaProjectionService.capture(appContext)
            else -> requestProjection(appContext)
        }
    }

    private fun requestProjection(context: Context) {
        RequestScreenshotActivity.setOpened(false)
        RequestScreenshotActivity.request(context) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                // The session captures once it is up.
                MediaProjectionService.start(context, data, true)
            } else {
                CallbackManage.getScreenshotCallback()?.onScreenshotFailure(Exception("用户已取消截图"))
            }
        }
        // Some systems keep the permission screen from opening over the game: after 3 s the user
        // is told to go back to the app.
        ThreadUtils.runOnUiThreadDelayed({
            if (!RequestScreenshotActivity.isOpened()) {
                windowManage.dismissScreenshotProgress()
                BackgroundPopupTipsDialog(context).showDialog()
            }
        }, 3000)
    }

    private class FlowListener(private val context: Context) : OnScreenshotListener {

        override fun onScreenshotBefore() {
            // The floats stay out of the picture.
            windowManage.hide(OperationPanelFloatWindow.TAG)
            windowManage.hide(ScreenshotProgressFloatWindow.TAG)
        }

        override fun onScreenshotSucceed(bitmap: Bitmap) {
            showAgain(OperationPanelFloatWindow.TAG)
            showAgain(ScreenshotProgressFloatWindow.TAG)
            windowManage.updateScreenshotProgress("正在识别二维码中，请稍后...")
            ScanCodeLoginStatusManage.scope.launch { handleScreenshot(context, bitmap) }
        }

        override fun onScreenshotComplete() {
        }

        override fun onScreenshotFailure(exception: Exception) {
            showAgain(OperationPanelFloatWindow.TAG)
            windowManage.dismissScreenshotProgress()
            ToastUtils.showShort(exception.message ?: "截图失败，请尝试重试截图")
        }

        override fun onPermissionRequestSucceed() {
        }

        private fun showAgain(tag: String) {
            if (windowManage.isCreate(tag)) windowManage.show(tag)
        }
    }

    private class QrCode(val text: String, val rotation: Int)

    private suspend fun handleScreenshot(context: Context, bitmap: Bitmap) {
        val config = ScanCodeLoginStatusManage.config
        // Without an order the upload can't be tied to one.
        if (config.orderId.isEmpty()) {
            windowManage.dismissScreenshotProgress()
            ToastUtils.showShort("参数校验失败，请尝试重新从APP内启动游戏")
            return
        }
        val qrCode = withContext(Dispatchers.Default) { findQrCode(bitmap, config.regular) }
        if (qrCode == null) {
            windowManage.dismissScreenshotProgress()
            windowManage.showScanFailure(context)
            track("未检测到二维码，请按照「上号说明」教程截图。（如手机已开启防电诈模式，请先在手机设置内关闭此功能）", "")
            return
        }
        // The environment check stays in force: no bridge, no upload.
        val bridge = ScanCodeLogin.modelBridge
        var checkMsg = ""
        val passed = bridge != null && suspendCancellableCoroutine { continuation ->
            bridge.onYiDunCheck(4, config.orderId) { success, msg, _ ->
                checkMsg = msg
                continuation.safeResume(success)
            }
        }
        if (!passed) {
            windowManage.dismissScreenshotProgress()
            if (checkMsg.isNotEmpty()) ToastUtils.showShort(checkMsg)
            return
        }
        windowManage.updateScreenshotProgress("正在登录中，请稍后...")
        ProxyCheckHelper.recordBeforeProxyStatus()
        val qrPic = HttpUtils.uploadImageByBitmap(1, bitmap)
        val apiService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
        val result = ApiRequest.safeRequestAwait {
            apiService.refeshQRLogLink(
                config.orderId, qrPic.ifEmpty { null }, qrCode.text,
                ScanCodeLoginStatusManage.uploadQrCodeNumber, qrCode.rotation, null
            )
        }
        windowManage.dismissScreenshotProgress()
        if (result?.isSucceed == true) {
            ScanCodeLoginStatusManage.uploadQrCodeNumber++
            ScanCodeLoginStatusManage.qrCodeUrl = qrPic
            windowManage.showOperationPanelLoginAfter(context)
            windowManage.showLoading(context)
            StatusQueryService.start()
            track("screenshot_scan_sucess", qrCode.text)
        } else {
            val msg = result?.message ?: "网络连接超时，请检测网络"
            ToastUtils.showShort(msg)
            track(msg, "")
        }
    }

    /**
     * The first QR code of the picture whose text matches the order's pattern (any QR code when
     * there is no pattern), trying the picture turned by 0, 90, 180 and 270 degrees.
     */
    private fun findQrCode(bitmap: Bitmap, pattern: String): QrCode? {
        val regex = pattern.takeIf { it.isNotEmpty() }?.let { runCatching { Regex(it) }.getOrNull() }
        val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.TRY_HARDER to true
        )
        var width = bitmap.width
        var height = bitmap.height
        var pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        for (rotation in intArrayOf(0, 90, 180, 270)) {
            if (rotation > 0) {
                pixels = rotateClockwise(pixels, width, height)
                width = height.also { height = width }
            }
            val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
            val results = try {
                QRCodeMultiReader().decodeMultiple(binaryBitmap, hints)
            } catch (e: NotFoundException) {
                continue
            }
            results.firstOrNull { result -> regex == null || regex.containsMatchIn(result.text) }?.let {
                return QrCode(it.text, rotation)
            }
        }
        return null
    }

    /** The pixels of a width x height picture turned 90 degrees clockwise (height x width). */
    private fun rotateClockwise(pixels: IntArray, width: Int, height: Int): IntArray {
        val rotated = IntArray(pixels.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                rotated[x * height + (height - 1 - y)] = pixels[y * width + x]
            }
        }
        return rotated
    }

    private fun track(name: String, desc: String) {
        TrackBuilder().setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", ScanCodeLoginStatusManage.config.orderId)
            .addParams("bhvType", name)
            .addBusinessParams("desc", desc)
            .submit()
    }
}
