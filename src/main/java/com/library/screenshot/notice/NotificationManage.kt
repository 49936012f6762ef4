/*
 * Builds one status notification and uses it to move the calling Service into the foreground. Both
 * public entry points go through showNotification, which on Android 8.0+ registers the channel
 * before building, so the channel exists before anything is posted. The two entry points differ in
 * the notification id, and on Android 10+ the screenshot path also declares the media projection
 * foreground service type, which a service holding screen capture needs.
 */
package com.library.screenshot.notice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.calmevel.scan.code.login.R

object NotificationManage {

    // 前台通知id
    private const val FOREGROUND_NOTIFICATION_ID = 0x65

    // 截图通知id
    private const val SCREENSHOT_NOTIFICATION_ID = 0x66

    /**
     * This is the channel id that is registered and that the builder ends up using on Android
     * 8.0+. CHANNEL_ID is only the builder's first value, and it is replaced there.
     */
    const val NOTIFICATION_CHANNEL_ID = "ScreenshotNotification"
    const val CHANNEL_NAME = "截图服务"
    const val CHANNEL_ID = "ScreenshotNotificationId"

    private fun showNotification(
        context: Context?,
        title: String,
        message: String,
        @DrawableRes noticeIcon: Int = R.drawable.ic_screenshot_icon,
    ): Notification {
        // A null context makes this cast throw, so a context is required even though the parameter
        // is nullable.
        val notificationManager: NotificationManager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val builder = NotificationCompat.Builder(
            context,
            CHANNEL_ID
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, //在设置里展示的渠道id
                CHANNEL_NAME, //通知渠道自定义的名称
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setShowBadge(false)

            // Calling this for every notification is allowed. Re-creating an existing channel id
            // does not reset the settings the user chose for that channel.
            notificationManager.createNotificationChannel(channel)

            //设置渠道id
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
        }

        //通过一系列属性设置通知内容
        return builder
            .setSmallIcon(noticeIcon)
            .setContentTitle(title) //通知的标题内容
            .setContentText(message) //通知的text
            .build()
    }

    /**
     * 开启前台通知
     */
    fun startForegroundNotification(
        context: Service?,
        title: String,
        message: String,
        @DrawableRes noticeIcon: Int = R.drawable.ic_screenshot_icon,
    ) {
        val notification = showNotification(
            context = context,
            title = title,
            message = message,
            noticeIcon = noticeIcon,
        )

        // The notification is posted under a fixed id. Starting again replaces the earlier
        // notification instead of adding a second one.
        context?.startForeground(
            FOREGROUND_NOTIFICATION_ID,  // 别的notificationId
            notification
        )
    }

    /**
     * 开启截图通知
     */
    fun startScreenshotsNotification(
        context: Service?,
        title: String,
        message: String,
    ) {
        val notification = showNotification(
            context,
            title,
            message,
            R.drawable.ic_screenshot_icon
        )
        // On Android 10+ the service type is passed explicitly. It has to match a type declared
        // for this service in the manifest, or the system rejects the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.startForeground(
                SCREENSHOT_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
            )
        } else {
            context?.startForeground(SCREENSHOT_NOTIFICATION_ID, notification)
        }

    }
}
