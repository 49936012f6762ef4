/*
 * Captures the screen through a MediaProjection session whose VirtualDisplay renders into an
 * ImageReader sized to the real display. startSession builds that pipeline once and marks it live,
 * and later capture calls reuse it. capture pulls the latest frame on a worker thread, converts it
 * to a Bitmap and reports the outcome to the shared screenshot callback on the main thread.
 * release tears everything down and clears the live flag. It is reached from a failed start, from
 * the system stopping the projection, or from capture finding no frames at all.
 */
package com.library.screenshot.imp

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.blankj.utilcode.util.ThreadUtils
import com.library.screenshot.CallbackManage
import com.library.screenshot.utils.ScreenshotUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * 截图实现
 *
 * - 首次授权：[startSession] 建立投影管线（MediaProjection + VirtualDisplay + ImageReader）
 * - 后续截图：复用投影；同一时刻只允许一次 [capture]（[capturing]），重入直接忽略
 * - 失败卡死：一直取不到帧时，投影仍标记存活则释放并 [onSessionStopped] 通知
 */
class ScreenshotImp(private val context: Context) {

    /**
     * Set by startSession and nulled by release; these three are created and freed together.
     */
    private var mediaProjection: MediaProjection? = null
    private var imageReader: ImageReader? = null
    private var virtualDisplay: VirtualDisplay? = null

    /**
     * Volatile because it is written from the main-looper projection callback and from the capture
     * worker thread, and read on whichever thread calls capture.
     */
    @Volatile
    private var isAlive = false

    /** 同一时刻只允许一次 [capture]，重入直接忽略 */
    private val capturing = AtomicBoolean(false)

    /** 投影会话停止或被判定僵死时回调 */
    private var onSessionStopped: (() -> Unit)? = null

    private fun getMediaProjectionManage(context: Context): MediaProjectionManager {
        return context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    private fun getWindowManager(context: Context): WindowManager {
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Registered on the main looper in startSession; a system-side stop frees the pipeline before
     * the stored listener is told.
     */
    private val projectionCallback = object : MediaProjection.Callback() {
        override fun onStop() {
            release()
            onSessionStopped?.invoke()
        }
    }


    /**
     * 启动 投屏服务
     * @param onStopped 投影停止时回调
     */
    fun startSession(
        resultCode: Int,
        intent: Intent,
        onStopped: (() -> Unit)? = null
    ): Boolean {
        // A live session is reused as is: the new resultCode and intent are ignored and onStopped
        // is not replaced.
        if (isAlive) return true
        try {
            onSessionStopped = onStopped
            val metrics = getRealDisplayMetrics(context)
            // Any exception from here to the end of the try is caught below, and whatever was
            // already built is released.
            val projection = getMediaProjectionManage(context).getMediaProjection(resultCode, intent)
            // 投影停止时释放资源并通知
            projection.registerCallback(projectionCallback, Handler(Looper.getMainLooper()))
            mediaProjection = projection
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            // 1 = RGBA_8888
            val reader = ImageReader.newInstance(width, height,
                    1, 2)
            // Two buffers is the minimum that lets acquireLatestImage drop an older frame for a
            // newer one.
            imageReader = reader
            // The mirror uses the real pixel size and density and draws straight onto the reader's
            // surface, so every new frame lands in the reader.
            virtualDisplay = projection.createVirtualDisplay(
                "ScreenshotMirror",
                width, height, metrics.densityDpi,
                0,
                reader.surface, null, null
            )
            // Set only after every step succeeded, so capture never treats a half-built pipeline
            // as live.
            isAlive = true
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            release()
            return false
        }
    }

    /**
     * 触发一次截图，结果通过 [com.library.screenshot.CallbackManage.getScreenshotCallback()] 回调
     */
    fun capture() {
        // 服务未就绪直接回主线程失败态，不起工作线程
        if (!isAlive) {
            // Failure goes to the main thread like every other outcome.
            runMain {
                CallbackManage.getScreenshotCallback()?.onScreenshotFailure(Exception("截图服务未就绪，请重试"))
            }
            return
        }
        // 同一时刻只允许一次截图
        if (!capturing.compareAndSet(false, true)) return
        // The flag is cleared only in the finally below, so another call during the wait and
        // retries is dropped without any callback.
        thread(start = true) {
            try {
                runMain { CallbackManage.getScreenshotCallback()?.onScreenshotBefore() }
                Thread.sleep(300)   // 给 onScreenshotBefore 留出处理时间
                // image有效 bitmap空 ≠ 投影死 → 不测活、不释放，原地重试；
                // 仅 image 一直为空（连结构都没有）才判定投影真停
                var bitmap: Bitmap? = null
                // Becomes true once any Image is obtained, even if conversion then yields null;
                // this separates a live but unconvertible session from a dead one.
                var projectionAlive = false
                acquireImage()?.let { image ->
                    projectionAlive = true
                    try {
                        bitmap = ScreenshotUtils.imageToBitmap(image)
                    } finally {
                        runCatching { image.close() }   // close 抛异常不覆盖主异常
                    }
                }
                // Up to 10 more tries, 100ms apart: the worst case is about 300 + 10 × 100 =
                // 1300ms of sleeping, and the loop ends early if the session is released
                // meanwhile.
                var attempt = 0
                // 最多重试 10 次，每次间隔 100ms
                while (bitmap == null && attempt++ < 10 && isAlive) {
                    Thread.sleep(100)
                    acquireImage()?.let { image ->
                        projectionAlive = true
                        try {
                            bitmap = ScreenshotUtils.imageToBitmap(image)
                        } finally {
                            runCatching { image.close() }   // close 抛异常不卡死 capturing
                        }
                    }
                }
                when {
                    // Success and completion are posted in one block, so they run in that order on
                    // the main thread.
                    bitmap != null -> runMain {
                        CallbackManage.getScreenshotCallback()?.onScreenshotSucceed(bitmap!!)
                        CallbackManage.getScreenshotCallback()?.onScreenshotComplete()
                    }

                    projectionAlive -> {
                        // 能取到帧只是转换不出图片 → 不释放
                        notifyFailure("创建图像失败，请尝试重试截图")
                    }

                    else -> {
                        // The failure is reported before teardown, and the stopped listener runs
                        // afterwards.
                        notifyFailure("截图失败，请尝试重试截图")
                        // 一直取不到帧：投影仍标记存活则判定会话僵死，主动释放并通知
                        if (isAlive) {
                            Log.e("===>>>","取不到任何帧 判定投影会话僵死 主动释放(下次截图走现场授权)")
                            release()
                            onSessionStopped?.invoke()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception here, such as an interrupted sleep, ends in a generic failure
                // callback.
                e.printStackTrace()
                notifyFailure("获取图像失败，请尝试重试截图")
            } finally {
                capturing.set(false)
            }
        }
    }

    /**
     * Any reader exception becomes null, which capture treats as no frame.
     */
    private fun acquireImage(): Image? = try {
        imageReader?.acquireLatestImage()
    } catch (e: Exception) {
        null
    }

    /** 投影是否存活（为 false 需重新走授权） */
    fun isAlive(): Boolean = isAlive

    /** 释放投影有关所有资源（virtualDisplay / imageReader / mediaProjection）及状态 */
    fun release() {
        // Cleared first so retry loops and new capture calls stop treating the session as live
        // while teardown runs.
        isAlive = false
        // Each step has its own try, so one failure does not skip freeing the rest.
        try { virtualDisplay?.release() } catch (e: Exception) { e.printStackTrace() }
        virtualDisplay = null
        try { imageReader?.close() } catch (e: Exception) { e.printStackTrace() }
        imageReader = null
        // 先反注册回调再 stop：stop 会触发 onStop，避免回调反向递归 release
        try { mediaProjection?.unregisterCallback(projectionCallback) } catch (e: Exception) { e.printStackTrace() }
        try { mediaProjection?.stop() } catch (e: Exception) { e.printStackTrace() }
        mediaProjection = null
    }

    /**
     * 获取真实屏幕尺寸，失败时回退到系统默认 DisplayMetrics
     */
    private fun getRealDisplayMetrics(context: Context): DisplayMetrics {
        // If the real size comes back as zero or negative, or reading it throws, the system
        // resources' metrics are used instead.
        var realDisplayMetrics = DisplayMetrics()
        try {
            getWindowManager(context).defaultDisplay.getRealMetrics(realDisplayMetrics)
            if (realDisplayMetrics.widthPixels <= 0 || realDisplayMetrics.heightPixels <= 0) {
                realDisplayMetrics = Resources.getSystem().displayMetrics
            }
        } catch (e: Exception) {
            e.printStackTrace()
            realDisplayMetrics = Resources.getSystem().displayMetrics
        }

        return realDisplayMetrics
    }

    private fun runMain(block: () -> Unit) {
        // Every callback goes through here, so listeners are always invoked on the UI thread.
        ThreadUtils.runOnUiThread { block() }
    }

    private fun notifyFailure(msg: String) {
        // The message becomes the text of the Exception handed to the callback.
        runMain { CallbackManage.getScreenshotCallback()?.onScreenshotFailure(Exception(msg)) }
    }
}
