/*
 * Builds notifications on the local-message channel and uses them to put a Service in the
 * foreground, numbering each foreground start from a counter held in this object.
 */
package com.calmevel.common.safety.check.utils

import android.app.Notification
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.vallario.expand.safetyExecute

object NotificationManage {

  /**
   * Incremented before every foreground start, so the first ID used is 2.
   */
  private var notificationId = 1


  /**
   * Only builds and returns the notification; nothing is posted here.
   */
  fun showNotification(
    context: Context,
    title: String,
    message: String,
    @DrawableRes noticeIcon: Int = 0
  ): Notification {
    val builder = NotificationCompat.Builder(context, PushChannel.本地消息.channelId)
    if (Build.VERSION.SDK_INT >= 26) { //8.0之前，无法运行这个方法
      builder.setChannelId(PushChannel.本地消息.channelId)
    }
    val notification = builder.setSmallIcon(noticeIcon)
      .setContentTitle(title)
      .setContentText(message)
      .build()
    return notification
  }

  fun startForegroundNotification(
    context: Service?,
    title: String,
    message: String,
    @DrawableRes noticeIcon: Int = 0
  ) {
    // Runs even when context is null, so an ID can be skipped.
    notificationId++
    safetyExecute {
      if (context != null) {
        // A zero icon falls back to the application's icon.
        val icon = if (noticeIcon != 0) noticeIcon else context.applicationInfo.icon
        val notification = showNotification(context, title, message, icon)
        context.startForeground(notificationId, notification)
      }
    }
  }
}
