/*
 * Builds the notification for a foreground service and promotes the service with it.
 * showNotification starts a builder on CHANNEL_ID. On Android 8.0 and later it registers the
 * NOTIFICATION_CHANNEL_ID channel and moves the builder onto it, so CHANNEL_ID only matters on
 * older versions, which have no channels. Both startForegroundNotification overloads use
 * notification id 1, so a later call replaces the shown notification instead of adding a second
 * one.
 */
package com.game.proxy.notice

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.game.proxy.GameProxy

object NotificationManage {

    const val CHANNEL_NAME = "代理通知通道"

    /**
     * 通知栏渠道ID
     */
    const val CHANNEL_ID = "GameProxyNotificationId"

    /**
     * 通知栏渠道ID2
     */
    const val NOTIFICATION_CHANNEL_ID: String = "GameProxyNotification"

    private fun showNotification(context: Context?, title: String, message: String): Notification {
        // The public methods accept a null Service, but the !! here throws NullPointerException
        // before any of their safe calls run.
        val mNotificationManager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val  builder = NotificationCompat.Builder(context, CHANNEL_ID)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            // 设置是否显示角标
            channel.setShowBadge(false)
            // Repeated calls register the same channel id again, which Android accepts without
            // making a duplicate.
            mNotificationManager.createNotificationChannel(channel)
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
        }
        return builder.setSmallIcon(GameProxy.getNoticeIcon())
            .setContentTitle(title)
            .setContentText(message)
            .build()

    }

    fun getForegroundNotification(context: Service?, title: String, message: String): Notification {
        return showNotification(context, title, message)
    }

    fun startForegroundNotification(context: Service?, title: String, message: String) {
        val notification = showNotification(context, title, message)
        context?.startForeground(1, notification)
    }

    /**
     * 启动带有自定义服务类型的前台通知。
     *
     * @param context 服务的上下文
     * @param title 通知标题
     * @param message 通知内容
     * @param foregroundServiceType 前台服务类型
     */
    fun startForegroundNotification(context: Service?, title: String, message: String, foregroundServiceType: Int) {
        val notification = showNotification(context, title, message)
        // The overload that takes a service type exists only from API 29; below that the type is
        // dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.startForeground(1, notification, foregroundServiceType)
        } else {
            context?.startForeground(1, notification)
        }
    }

}
