package com.calmevel.common.proxycheck

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.AppUtils
import com.calmevel.common.R
import kotlin.random.Random

/**
 * 建立一个不接管任何流量的VPN。
 */
class NoFlowVpnServer : VpnService() {
    //    只持有vpn权限
    private var descriptor: ParcelFileDescriptor? = null

    companion object {
        /**
         * Lives in the companion, so stop can read it before any intent is sent. setRun lets other
         * code overwrite it.
         */
        private var isRun = false
        fun isRun(): Boolean {
            return isRun
        }

        fun setRun(isRun: Boolean) {
            this.isRun = isRun
        }

        fun start(context: Context) {
            val intent = Intent(context, NoFlowVpnServer::class.java)
            intent.putExtra("tag", "open")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O, a service started this way must call startForeground soon after,
                // and onStartCommand does so for the "open" tag.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            if (isRun()) {
                val intent = Intent(context, NoFlowVpnServer::class.java)
                intent.putExtra("tag", "close")
                // Sent only while a tunnel is up. Otherwise the listener is told true at once and
                // the service is not touched.
                context.startService(intent)
            } else {
                ProxyCheckHelper.operationResultListener?.onResult(true)
            }
        }
    }


    private fun createNotification(context: Context): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only on O and later. NotificationCompat ignores the "1000" id
            // on older versions.
            val notificationChannel = NotificationChannel("1000", "本地通知", NotificationManager.IMPORTANCE_LOW)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(notificationChannel)
        }

        //构建通知消息
        val notification = NotificationCompat.Builder(context, "1000")
                .setContentTitle(AppUtils.getAppName() + "上号服务")
                .setContentText(AppUtils.getAppName() + "上号服务正在保护您的上号安全")
                .setSmallIcon(R.drawable.ic_app_icon)
                .setTicker("safety module")
                .build()
        return notification
    }


    private fun releaseResource() {
        try {
            try {
                // The return inside the try still runs the finally, so the listener hears true
                // after success and after a caught exception. If close throws, stopForeground,
                // stopSelf and the isRun reset are skipped.
                descriptor?.close()
                stopForeground(true)
                // stopSelf can lead to onDestroy, which calls releaseResource again, so one close
                // can notify the listener more than once.
                stopSelf()
                isRun = false
                return
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            ProxyCheckHelper.operationResultListener?.onResult(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseResource()
    }

    override fun onRevoke() {
        super.onRevoke()
        releaseResource()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent has no tag, so it falls to the release branch.
        val tag = intent?.getStringExtra("tag")
        if (tag == "open") {

            val notification = createNotification(this)
            // The upper bound is exclusive, so the id is 1 to 10000. startForeground needs a
            // non-zero id.
            val randomInt = Random.nextInt(1, 10001)
            startForeground(randomInt, notification)

            val builder = Builder()
            builder.setSession("不接管任何流量的VPN")
            // No route is added, so no traffic is sent into this tunnel.
            builder.addAddress("10.0.0.2", 32)
            // A null result (no VPN permission) leaves isRun false, stops the service and reports
            // failure to the listener.
            val established = builder.establish()
            if (established == null) {
                stopForeground(true)
                stopSelf()
                ProxyCheckHelper.operationResultListener?.onResult(false)
                return START_NOT_STICKY
            }
            descriptor = established
            isRun = true
            ProxyCheckHelper.operationResultListener?.onResult(true)
        } else {
            releaseResource()
        }
        // Tells the system not to recreate the service if it is killed.
        return START_NOT_STICKY
    }
}
