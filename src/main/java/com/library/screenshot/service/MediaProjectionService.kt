/*
 * Runs a screen capture session inside a foreground service that is driven only by intents. The
 * companion's start, capture and stop methods tag an intent with a flag extra. onStartCommand
 * dispatches on that flag: "start" creates a ScreenshotImp session from the projection result,
 * "capture" asks the live session for a shot, and "stop" tears everything down. The static
 * instance is set in onCreate and cleared in onDestroy, which lets callers check the session
 * without binding. A failed start or capture is reported through the screenshot callback, and the
 * service then ends through stopSession.
 */
package com.library.screenshot.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.library.screenshot.CallbackManage
import com.library.screenshot.imp.ScreenshotImp
import com.library.screenshot.notice.NotificationManage

class MediaProjectionService : Service() {

    /**
     * Non-null only between a successful startSession and the next stopSession or onDestroy.
     */
    private var session: ScreenshotImp? = null

    companion object {
        private const val EXTRA_PROJECTION_DATA = "extra_media_projection"
        private const val EXTRA_CAPTURE_ON_START = "captureOnStart"
        private const val EXTRA_FLAG = "flag"

        @Volatile
        private var instance: MediaProjectionService? = null

        /**
         * Uses startForegroundService so the call also works while the app is in the background.
         * The service must then call startForeground promptly, which the "start" branch does
         * before anything else.
         */
        fun start(context: Context, data: Intent, captureOnStart: Boolean = false) {
            try {
                val intent = Intent(context, MediaProjectionService::class.java)
                intent.putExtra(EXTRA_FLAG, "start")
                intent.putExtra(EXTRA_PROJECTION_DATA, data)
                intent.putExtra(EXTRA_CAPTURE_ON_START, captureOnStart)
                //注意 Android 8.0（API level 26）及以上版本对后台服务的限制。
                // 当应用程序处于后台时，系统限制了后台应用程序可以执行的操作，以节省用户设备的资源和电池。
                //如果您的服务代码运行在后台应用程序中并尝试启动一个普通的服务（即不是前台服务），系统会抛出 IllegalStateException 异常
                // 在 Android 8.0 及以上版本中，如果需要在后台创建服务并执行某些操作，请使用 ContextCompat.startForegroundService() 方法来创建一个前台服务。
                // 前台服务在系统中显示一个持久性通知，并允许在后台长时间运行
                ContextCompat.startForegroundService(context, intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 判断服务是否已有活跃的截图会话。
         */
        fun isSessionAlive(): Boolean =
            instance?.session?.isAlive() == true

        /**
         * Plain startService relies on the service already running from start. If no live session
         * exists, onStartCommand reports a failure and stops the service.
         */
        fun capture(context: Context) {
            try {
                val intent = Intent(context, MediaProjectionService::class.java)
                intent.putExtra(EXTRA_FLAG, "capture")
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun stop(context: Context) {
            // Skipping here avoids creating the service only to stop it.
            if (instance == null) return
            try {
                val intent = Intent(context, MediaProjectionService::class.java)
                intent.putExtra(EXTRA_FLAG, "stop")
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // super.onStartCommand returns START_STICKY, so the system may recreate the service with a
        // null intent. That intent carries no projection data, so the service just stops.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        when (intent.getStringExtra(EXTRA_FLAG)) {
            "start" -> {
                // The service goes to the foreground before the session is created, because the
                // projection needs a running foreground service of the media projection type.
                NotificationManage.startScreenshotsNotification(
                    this,
                    "上号服务",
                    "上号服务正在运行"
                )
                // 释放旧 session
                session?.release()
                session = null
                // If the extra is missing, an empty Intent is used, and its resultCode reads as 0,
                // the value of Activity.RESULT_CANCELED.
                val data: Intent = intent.getParcelableExtra(EXTRA_PROJECTION_DATA) ?: Intent()
                val resultCode = data.getIntExtra("resultCode", 0)
                val s = ScreenshotImp(this@MediaProjectionService)
                // The lambda lets the session shut the service down through stopSession when the
                // session ends on its own.
                if (s.startSession(resultCode, data) { stopSession() }) {
                    session = s
                    // 若启用了 captureOnStart，则会话建立后立即截图
                    if (intent.getBooleanExtra(EXTRA_CAPTURE_ON_START, false)) {
                        session?.capture()
                    }
                } else {
                    // 会话启动失败，通知调用方并停止服务
                    session = null
                    CallbackManage.getScreenshotCallback()?.onScreenshotFailure(Exception("截图服务启动失败，请重试"))
                    stopSession()
                }
            }

            "stop" -> {
                stopSession()
            }

            "capture" -> {
                if (session?.isAlive() == true) {
                    session?.capture()
                } else {
                    CallbackManage.getScreenshotCallback()?.onScreenshotFailure(Exception("截图服务未就绪，请重试"))
                    stopSession()
                }
            }
        }
        // Returns START_STICKY, the same value the null-intent case above relies on.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The session is released before the service leaves the foreground. stopForeground(true) also
     * removes the notification.
     */
    private fun stopSession() {
        this.session?.release()
        this.session = null
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        // This is a no-op after stopSession, which has already nulled the session.
        session?.release()
        session = null
        instance = null
        super.onDestroy()
    }
}
