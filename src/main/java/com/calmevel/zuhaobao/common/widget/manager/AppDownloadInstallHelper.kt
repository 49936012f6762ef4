/*
 * Downloads an app package from a URL and installs it when the download finishes, showing a
 * progress popup over the top activity and, from Android N, a progress notification. One shared
 * instance, reached as manager, holds a single download listener. downLoadAppFile creates a fresh
 * popup and starts the task unless DownloadManager reports status 2 or 3 for that URL. Each
 * listener callback is posted to MainApplication.mHandler before it touches the popup or the
 * notification, and it reads mProgressPopupWindow when it runs, so updates go to whichever popup
 * was created last.
 */
package com.calmevel.zuhaobao.common.widget.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.view.Gravity
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.calmevel.download.DownloadManager
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.DownloadProgressPopup
import java.io.File

class AppDownloadInstallHelper {
    companion object {
        val manager = AppDownloadInstallHelper()
    }

    private val download_channel_id = "com.calmevel.zuhaobao.download"

    /**
     * Never changes, so each progress update replaces the same notification, and onTaskError can
     * cancel it by this id.
     */
    private var notificationId = 1

    /**
     * This one listener instance is reused for every download started through this helper.
     */
    private val mDownloadListener: DownloadManager.SimpleDownloadListener by lazy {
        object : DownloadManager.SimpleDownloadListener {
            override fun onTaskStart() {
                MainApplication.mHandler.post {
                    mProgressPopupWindow?.showAtLocation(
                        ActivityUtils.getTopActivity().window.decorView, Gravity.CENTER, 0, 0
                    )
                }
            }

            override fun onTaskProgress(progress: Int) {
                MainApplication.mHandler.post {
                    mProgressPopupWindow?.setProgress(progress)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        showNotification(progress)
                    }
                }
            }

            override fun onTaskError() {
                MainApplication.mHandler.post {
                    mProgressPopupWindow?.dismiss()
                    notifyManager?.cancel(notificationId)
                }
            }

            override fun onTaskComplete(filePath: String) {
                MainApplication.mHandler.post {
                    mProgressPopupWindow?.dismiss()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        showNotification(100)
                    }
                    AppUtils.installApp(File(filePath))
                }
            }
        }
    }

    /**
     * The safe cast leaves this null if the service is not a NotificationManager, and every use
     * goes through a safe call, so notifications are then skipped.
     */
    private var notifyManager =
        MainApplication.mContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager


    var mProgressPopupWindow: DownloadProgressPopup? = null


    @RequiresApi(Build.VERSION_CODES.N)
    private fun showNotification(progress: Int = 0, importance: Int = NotificationManager.IMPORTANCE_HIGH) {
        // Nothing is posted when notifications are turned off for the app, but the popup still
        // tracks progress.
        if (NotificationUtils.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(download_channel_id, "download", importance).apply {
                    setSound(null, null)
                    enableLights(false)
                    enableVibration(false)
                }
                notifyManager?.createNotificationChannel(channel)
            }
            // Below 100 the notification is ongoing, so it cannot be swiped away. At 100 it
            // becomes dismissible, cancels on tap, changes its title and shows a full bar.
            val builder = NotificationCompat.Builder(MainApplication.mContext, download_channel_id)
                .setOngoing(progress < 100)
                .setLargeIcon(BitmapFactory.decodeResource(MainApplication.mContext.resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setAutoCancel(true)
                .apply {
                    if (progress == 100) {
                        setContentTitle("应用下载完成")
                    } else {
                        setContentTitle("应用下载中...")
                    }
                }
                .setProgress(100, progress, false)
            notifyManager?.notify(notificationId, builder.build())
        }
    }


    fun downLoadAppFile(url: String) {

        // The popup is created before the status check, so even when no new task starts, the
        // callbacks of the running task now drive this new popup.
        mProgressPopupWindow = DownloadProgressPopup(ActivityUtils.getTopActivity(), true, url)

        val status = DownloadManager.getTaskStatus(url)
        LogUtils.i("下载状态${status.toInt()}")
        // Statuses 2 and 3 block a second start for the same URL and show a toast instead. Any
        // other status starts the task with the shared listener.
        if (status.toInt() == 3 || status.toInt() == 2) {
            ToastUtils.showShort("正在后台下载中，请勿重复点击")
        } else {
            DownloadManager.startTask(url, mDownloadListener)
        }
    }
}
