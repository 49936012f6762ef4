/*
 * Captures the default display through the accessibility service on Android 11 and later, and
 * reports to the listener held by CallbackManage. capture checks the service, claims the capturing
 * flag, calls onScreenshotBefore, then waits 250 ms on the UI thread before requesting the
 * screenshot. The hardware-backed result is copied to a software bitmap on a new thread. The flag
 * is cleared on the result, failure and exception paths before the outcome is posted to the UI
 * thread. Calls made while a capture is running are dropped without any callback.
 */
package com.library.screenshot.imp

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Display

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ThreadUtils
import com.library.screenshot.CallbackManage
import com.library.screenshot.ScreenshotConfig
import com.library.screenshot.service.ScreenshotAccessibilityService

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.concurrent.thread

/**
 * 无障碍截屏（Android 11+）实现。
 * 通过无障碍服务的 takeScreenshot 直接获取一张截屏。
 */
object AccessibilityScreenshotImp {

    /**
     * Set by compareAndSet in capture and cleared once a result, failure or exception has been
     * handled, so captures never overlap.
     */
    private val capturing = AtomicBoolean(false)

    /**
     * 是否使用无障碍截屏。
     * 条件：Android 11+ && forceProjection=false && 无障碍服务已连接
     */
    fun isAvailable(): Boolean {
        // forceProjection=true 时强制返回 false，改走 MediaProjection
        if (ScreenshotConfig.forceProjection) return false
        // capture repeats both the SDK check and the service check, and reports a failure instead
        // of capturing if either no longer holds.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && ScreenshotAccessibilityService.get() != null
    }

    /**
     * 打开无障碍设置页，并尽量直接定位到本应用的截屏无障碍服务。
     * 需确保已在 AndroidManifest 中配置 ScreenshotAccessibilityService。
     */
    fun openAccessibilitySettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The flattened component name is sent both as an extra and inside the
            // show_fragment_args bundle; Settings may use it to highlight this service, and
            // otherwise the normal list opens.
            val componentInfo = ComponentName(context.packageName, ScreenshotAccessibilityService::class.java.name)
            val fragmentArg = componentInfo.flattenToString()
            val bundle = Bundle()
            bundle.putString(":settings:fragment_args_key", fragmentArg)
            intent.putExtra(":settings:fragment_args_key", fragmentArg)
            intent.putExtra(":settings:show_fragment_args", bundle)
            context.startActivity(intent)
        } catch (e: Exception) {
            // If the accessibility screen cannot be started, falls back to the main Settings
            // screen; a second failure is only logged.
            e.printStackTrace()
            try {
                context.startActivity(Intent(Settings.ACTION_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } catch (e1: Exception) { e1.printStackTrace() }
        }
    }

    /**
     * 执行一次无障碍截屏。需在已 isAvailable() 且无障碍服务已连接时调用。
     * 结果通过 CallbackManage.getScreenshotCallback() 回调。
     */
    fun capture() {
        val service = ScreenshotAccessibilityService.get()
        // Checked before the flag is claimed, so this early failure never leaves capturing stuck
        // at true.
        if (service == null || android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            notifyFailure("截图服务未就绪，请重试")
            return
        }
        // A second call during a running capture returns here silently, with no onScreenshotBefore
        // and no failure callback.
        if (!capturing.compareAndSet(false, true)) return
        CallbackManage.getScreenshotCallback()?.onScreenshotBefore()
        // Whatever the listener does in onScreenshotBefore gets 250 ms on the UI thread before the
        // frame is requested.
        ThreadUtils.runOnUiThreadDelayed({
            takeScreenshotInner(service)
        }, 250)
    }

    /**
     * Callbacks run on the service's main executor; onFailure releases the flag itself, while
     * onSuccess hands the release to handleResult.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun takeScreenshotInner(service: ScreenshotAccessibilityService) {
        try {
            service.takeScreenshot(
                Display.DEFAULT_DISPLAY,
                ContextCompat.getMainExecutor(service),
                object : AccessibilityService.TakeScreenshotCallback {
                    override fun onSuccess(screenshot: AccessibilityService.ScreenshotResult) {
                        handleResult(screenshot)
                    }

                    override fun onFailure(errorCode: Int) {
                        capturing.set(false)
                        notifyFailure(errorMessage(errorCode))
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A synchronous exception from takeScreenshot releases the flag here and reports a
            // generic failure.
            capturing.set(false)
            notifyFailure("截图失败，请尝试重试截图")
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun handleResult(screenshot: AccessibilityService.ScreenshotResult) {
        // 位图拷贝放到子线程，避免阻塞主线程
        thread {
            var bitmap: Bitmap? = null
            try {
                val hardwareBuffer = screenshot.hardwareBuffer
                // A wrapped hardware buffer gives a hardware bitmap, whose pixels cannot be read
                // directly; the ARGB_8888 copy is an immutable software bitmap that stays usable
                // after the buffer is closed.
                val hwBitmap = Bitmap.wrapHardwareBuffer(hardwareBuffer, screenshot.colorSpace)
                bitmap = hwBitmap?.copy(Bitmap.Config.ARGB_8888, false)
                hardwareBuffer.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Cleared before the callbacks are posted, so a listener may start the next capture
            // from onScreenshotSucceed.
            capturing.set(false)
            val result = bitmap
            if (result != null) {
                // Succeed and Complete are delivered together in one UI-thread block; the failure
                // path never gets onScreenshotComplete.
                runMain {
                    CallbackManage.getScreenshotCallback()?.onScreenshotSucceed(result)
                    CallbackManage.getScreenshotCallback()?.onScreenshotComplete()
                }
            } else {
                notifyFailure("创建图像失败，请尝试重试截图")
            }
        }
    }

    private fun notifyFailure(msg: String) {
        runMain {
            // The listener is looked up at delivery time, so one registered or cleared in the
            // meantime receives the result, or misses it.
            CallbackManage.getScreenshotCallback()?.onScreenshotFailure(Exception(msg))
        }
    }

    private fun runMain(block: () -> Unit) {
        ThreadUtils.runOnUiThread { block() }
    }

    /**
     * Maps the two known accessibility error codes to specific messages; any other code, for
     * example 5, yields "截图失败，请尝试重试截图(5)".
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun errorMessage(errorCode: Int): String = when (errorCode) {
        AccessibilityService.ERROR_TAKE_SCREENSHOT_NO_ACCESSIBILITY_ACCESS -> "无障碍截图权限不可用，请重试"
        AccessibilityService.ERROR_TAKE_SCREENSHOT_INTERVAL_TIME_SHORT -> "截图过于频繁，请稍后重试"
        else -> "截图失败，请尝试重试截图($errorCode)"
    }
}
