/*
 * A foreground service that, given a package name, openId and orderId in its start intent, fetches
 * a face-check configuration and, if it is enabled, repeatedly asks the repository whether a face
 * check is needed. When one is, it calls the configured URL by GET or POST. If the response
 * contains any configured success substring, it shows a notice and stops itself. Control runs from
 * onStartCommand through the config callback into handlerPoll, which calls poll() on each
 * POLL_GOON message. The repository callbacks then post POLL_END, which clears pending polls and
 * calls stopSelf. Config fields and pollTimesRun are shared across these steps.
 */
package com.calmevel.zhwmodule.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.provider.Settings

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.common.expand.nullAsFalse
import com.calmevel.zhwmodule.bean.FaceCheckConfBean
import com.calmevel.scan.code.bean.NeedCheckFaceBean
import com.calmevel.zhwmodule.repo.LaunchSignRepo
import com.calmevel.zhwmodule.utils.ToastUtil
import com.calmevel.zhwmodule.widget.ParamsLaunchFaceFloatWindow
import com.lzf.easyfloat.EasyFloat

import app.network.ResultCallback

class GameFaceCheckService : Service() {

    /**
     * The process id is used as the notification id; it is non-zero, as startForeground requires.
     */
    private val NOTIFICATION_ID = android.os.Process.myPid()
    private val repo by lazy {
        LaunchSignRepo()
    }

    /**
     * These fields are filled from the start intent or from the fetched config. They are read
     * later by poll() and showFaceToast().
     */
    var orderId = ""
    var gamePackage = ""
    var openId = ""
    var url = ""
    var jsonData = ""
    var method = "post"
    var successContain = ArrayList<String>()
    var toast = ""

    private val TAG = GameFaceCheckService::class.java.simpleName
    private val POLL_GOON = 1
    /**
     * POLL_END is 0 and POLL_GOON is 1, so the two message kinds never collide in handlerPoll.
     */
    private var POLL_END = 0
    private var pollTimes = 10

    private var pollInteval = 10 * 1000L
    private var startPollTimes = 10
    private var startInterval = 3 * 1000L
    private var destroyed = false

    /**
     * Builds the foreground notification. On O and above it first registers a minimum-importance,
     * badge-less channel and binds the builder to it.
     */
    private fun getNotification(): Notification {
        val builder = NotificationCompat.Builder(this, "")
            .setContentTitle("游戏启动")
            .setContentText("游戏认证检测服务")
            .setTicker("游戏认证检测服务")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setWhen(System.currentTimeMillis())
            .setDefaults(Notification.DEFAULT_ALL)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "GameFaceCheckService",
                "GameFaceCheckService", NotificationManager.IMPORTANCE_MIN
            )
            channel.enableLights(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId("GameFaceCheckService")
        }
        val notification = builder.build()
        // Assigning rather than or-ing replaces any flags the builder set with FLAG_AUTO_CANCEL
        // alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        return notification
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Going foreground in onCreate happens once per service instance, before any
        // onStartCommand runs.
        startForeground(NOTIFICATION_ID, getNotification())
    }


    override fun onDestroy() {
        // The flag stops a late config callback from restarting polling. POLL_END then drops any
        // queued POLL_GOON.
        destroyed = true
        handlerPoll.sendEmptyMessage(POLL_END)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Extras that are absent leave the previous values in place, so a restart without an
        // orderId reuses the old one.
        intent?.getStringExtra("packageName")?.let { gamePackage = it }
        intent?.getStringExtra("openId")?.let { openId = it }
        intent?.getStringExtra("orderId")?.let { orderId = it }
        repo.getFaceCheckConf(orderId, object : ResultCallback<FaceCheckConfBean> {
            override fun onSuccessed(data: FaceCheckConfBean) {
                // The config only takes effect when isOpen is true and the service has not been
                // destroyed in the meantime; otherwise the service keeps running without polling.
                if (data.isOpen && !destroyed) {
                    // Resetting the counter means each accepted config starts a fresh schedule.
                    pollTimesRun = 0
                    url = data.url
                    jsonData = data.jsonData
                    method = data.method
                    pollTimes = data.pollTimes
                    pollInteval = data.intervalSecond * 1000L

                    startPollTimes = data.startPollTimes
                    startInterval = data.startInterval * 1000L

                    successContain.clear()
                    successContain.addAll(data.successContainList)
                    toast = data.toast
                    // Removing queued polls first keeps repeated start commands from running two
                    // poll chains at once.
                    handlerPoll.removeMessages(POLL_GOON)
                    handlerPoll.sendEmptyMessage(POLL_GOON)
                }
            }

            override fun onFailed(e: Throwable?) {
                // A failed config fetch stops the service only when no poll is queued, so an
                // ongoing schedule survives a failed later start.
                if (!handlerPoll.hasMessages(POLL_GOON)) {
                    stopSelf()
                }
            }

        })
        return super.onStartCommand(intent, flags, startId)
    }

    private var pollTimesRun = 0

    fun poll() {
        repo.faceCheck(orderId, object : ResultCallback<NeedCheckFaceBean?> {
            override fun onSuccessed(data: NeedCheckFaceBean?) {

                data?.let {
                    // Only a non-null bean whose needCheck passes nullAsFalse as true leads to the
                    // URL request; otherwise this round does nothing and the schedule continues.
                    if (it.needCheck.nullAsFalse()) {
                        // A method other than "get" or "post" makes no request, so polling simply
                        // continues.
                        if (method == "get") {
                            repo.get(url, object : ResultCallback<String?> {
                                override fun onSuccessed(response: String?) {
                                    // Scans successContain for the first substring found in the
                                    // response. With an empty list or a null response, result
                                    // stays null and polling continues.
                                    val iterator = successContain.iterator()
                                    var result: String? = null
                                    while (iterator.hasNext()) {
                                        val str = iterator.next()
                                        if (response?.contains(str).nullAsFalse()
                                        ) {
                                            result = str
                                            break
                                        }
                                    }
                                    result?.let {
                                        showFaceToast()
                                        //成功后不再检测认证
                                        handlerPoll.sendEmptyMessage(POLL_END)
                                    }
                                }

                                // Any failure of the GET request ends polling and stops the
                                // service.
                                override fun onFailed(e: Throwable?) {
                                    handlerPoll.sendEmptyMessage(POLL_END)
                                }

                            })
                        } else if (method == "post") {
                            // Same as the GET branch, but sends jsonData as the body.
                            repo.post(
                                url,
                                jsonData,
                                object : ResultCallback<String?> {
                                    override fun onSuccessed(response: String?) {
                                        val iterator = successContain.iterator()
                                        var result: String? = null
                                        while (iterator.hasNext()) {
                                            val str = iterator.next()
                                            if ( response?.contains(str).nullAsFalse()
                                            ) {
                                                result = str
                                                break
                                            }
                                        }
                                        result?.let {
                                            showFaceToast()
                                            //成功后不再检测认证
                                            handlerPoll.sendEmptyMessage(POLL_END)
                                        }
                                    }

                                    override fun onFailed(e: Throwable?) {
                                        // As with GET, a failed POST stops the service.
                                        handlerPoll.sendEmptyMessage(POLL_END)
                                    }

                                })
                        }
                    }
                }
            }

            // The next POLL_GOON already queued by handlerPoll acts as the retry.
            override fun onFailed(e: Throwable?) {
                //失败了继续轮询
            }

        })
    }

    fun showFaceToast() {
        // On M and above, without overlay permission the message falls back to a long toast. Below
        // M, the floating window is always attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(
                this
            )
        ) {
            ToastUtil.showFailedLong(toast)
        } else {

            // If there is no top activity, nothing is shown, but the caller still ends polling.
            ActivityUtils.getTopActivity()?.let {
                val tipWindow =
                    ParamsLaunchFaceFloatWindow(it)
                tipWindow.updateData(gamePackage, openId, toast)
                // The window fills the screen without animation and is tagged so EasyFloat can
                // find it by that name.
                EasyFloat.with(it)
                    .setTag("ParamsLaunchFaceFloatWindow")
                    .setMatchParent(true, true)
                    .setAnimator(null)
                    .setLayout(tipWindow)
                    .show()
            }
        }
    }

    // Polls startPollTimes times at startInterval, then pollTimes more at pollInteval, then stops
    private val handlerPoll: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                POLL_GOON -> {
                    // With the defaults startPollTimes=10, startInterval=3s, pollTimes=10 and
                    // pollInteval=10s, runs 1–10 repeat every 3 s and runs 11–20 every 10 s. Run
                    // 21 reaches the else branch and stops the service.
                    pollTimesRun++
                    if (pollTimesRun <= startPollTimes) {
                        poll()
                        handlerPoll.sendEmptyMessageDelayed(POLL_GOON, startInterval)
                    } else if (pollTimesRun <= pollTimes + startPollTimes) {
                        poll()
                        handlerPoll.sendEmptyMessageDelayed(POLL_GOON, pollInteval)
                    } else {
                        stopSelf()
                    }
                }
                // Sent on success, on a request failure and from onDestroy. Clearing POLL_GOON
                // ends the chain before stopping.
                POLL_END -> {
                    handlerPoll.removeMessages(POLL_GOON)
                    pollTimesRun = 0
                    try {
                        stopSelf()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Delegates unchanged; it stops whichever service the intent names, not necessarily this one.
     */
    override fun stopService(name: Intent?): Boolean {
        return super.stopService(name)
    }

}
