/*
 * Runs a foreground service that polls a server for one order every five seconds to find out
 * whether a face check has passed, and when it has, reports it and opens the proxy route. Static
 * helpers send action intents, and onStartCommand turns them into messages on a single handler
 * that runs the poll loop. Each poll fetches a config, asks whether the order needs a check,
 * requests the configured URL and looks for a success marker in the reply. A successful upload
 * pauses the loop.
 */
package com.calmevel.zhwmodule.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.calmevel.router.RouterManage
import com.calmevel.zhwmodule.bean.FaceCheckConfBean
import com.calmevel.scan.code.bean.NeedCheckFaceBean
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.repo.LaunchSignRepo
import com.game.proxy.notice.NotificationManage
import com.calmevel.common.expand.nullAsFalse
import app.activity.ActivityLauncher
import app.network.ResultCallback

class FaceCheckService : Service() {

    /**
     * Lazy, so the repository is only built when the first request runs.
     */
    private val repo: LaunchSignRepo by lazy {
        LaunchSignRepo()
    }

    /**
     * Stays 0 until an intent carries an orderId extra, and is sent as a string to the config and
     * check requests.
     */
    private var orderId: Long = 0L

    /**
     * Message codes for the handler, separate from the intent action strings in the companion
     * object.
     */
    private val TAG_REQUEST_POLL = 18
    private val TAG_REQUEST_PAUSE = 19
    private val TAG_REQUEST_STOP = 20

    /**
     * 5,000 ms between polls.
     */
    private val timeInterval = 5 * 1000L

    /**
     * Runs only when faceCheck reports needCheck as true, with null counting as false. The method
     * must be exactly "get" or "post", so any other value, including an empty one, sends nothing.
     * Every failure is ignored, and the next poll simply tries again.
     */
    private fun checkResult(
        method: String,
        url: String,
        successContain: List<String>,
        jsonData: String
    ) {
        repo.faceCheck(orderId.toString(), object : ResultCallback<NeedCheckFaceBean> {
            override fun onSuccessed(data: NeedCheckFaceBean?) {
                if (data?.needCheck.nullAsFalse()) {
                    if (method == "get") {
                        repo.get(url, object : ResultCallback<String> {
                            override fun onSuccessed(data: String?) {
                                // Any marker found as a substring counts: with markers
                                // ["ok","done"] and the reply "status: done", "done" matches and
                                // the upload runs. A null reply never matches.
                                if (successContain.firstOrNull { data != null && it in data } != null) {
                                    uploadData()
                                }
                            }

                            override fun onFailed(e: Throwable?) {

                            }
                        })
                    } else if (method == "post") {
                        repo.post(url, jsonData, object : ResultCallback<String> {
                            override fun onSuccessed(data: String?) {
                                if (successContain.firstOrNull { data != null && it in data } != null) {
                                    uploadData()
                                }
                            }

                            override fun onFailed(e: Throwable?) {

                            }
                        })
                    }
                }
            }

            override fun onFailed(e: Throwable?) {

            }
        })
    }

    private fun getFaceConfig() {
        repo.getFaceCheckConf(orderId.toString(), object : ResultCallback<FaceCheckConfBean> {
            override fun onSuccessed(data: FaceCheckConfBean) {
                // Null fields become empty values, so a config that is open but has no method ends
                // in checkResult without sending a request.
                if (data.isOpen) {
                    val method = data.method ?: ""
                    val url = data.url ?: ""
                    val successContain = data.successContainList ?: arrayListOf()
                    val jsonData = data.jsonData ?: ""
                    checkResult(method, url, successContain, jsonData)
                }
            }

            override fun onFailed(e: Throwable?) {

            }
        })
    }

    // Polling re-schedules itself every timeInterval until paused or stopped
    private val handler = Handler { message ->
        when (message.what) {
            TAG_REQUEST_POLL -> {
                // The config request is asynchronous, so the next poll is queued at once, without
                // waiting for its reply.
                getFaceConfig()
                sendMessage(TAG_REQUEST_POLL, timeInterval)
            }
            TAG_REQUEST_PAUSE -> {
                removeMessage()
            }
            TAG_REQUEST_STOP -> {
                removeMessage()
                stopSelf()
            }
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing here.
        false
    }

    private fun removeMessage() {
        // A null token removes every pending message of any code, including a queued poll.
        handler.removeCallbacksAndMessages(null)
    }

    private fun sendMessage(tag: Int, timeInterval: Long) {
        handler.sendEmptyMessageDelayed(tag, timeInterval)
    }

    /**
     * Only a successful refresh pauses the loop. After a failure, polling continues and may upload
     * again.
     */
    internal fun uploadData() {
        repo.refreshOrderFaceInfo(orderId, object : ResultCallback<String> {
            override fun onSuccessed(data: String?) {
                // With zero delay, the pause clears the queued poll, and polling resumes only
                // through a start or continue action.
                sendMessage(TAG_REQUEST_PAUSE, 0)
                // If no activity is current, the status update and routing are skipped, but
                // polling stays paused.
                ActivityLauncher.currentActivity()?.also {
                    LaunchGame.statusUpdate(it, 2)
                    RouterManage.executeRouter(it, LaunchGame.config.proxyRoute)
                }
            }

            override fun onFailed(e: Throwable?) {

            }
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification is posted again on every start command.
        NotificationManage.startForegroundNotification(this, "上号服务", "上号服务正在运行...")
        intent?.run {
            // stopCheck and continueCheck put no extra, so they keep the order already being checked.
            orderId = getLongExtra("orderId", orderId)
            // Each action first clears the queue, so only one poll chain can be pending at a time.
            // Start and continue behave the same, differing only in whether they carry an order
            // id.
            when (action) {
                TAG_STOP -> {
                    removeMessage()
                    sendMessage(TAG_REQUEST_STOP, 0)
                }
                TAG_CONTINUE -> {
                    removeMessage()
                    sendMessage(TAG_REQUEST_POLL, 0)
                }
                TAG_PAUSE -> {
                    removeMessage()
                    sendMessage(TAG_REQUEST_PAUSE, 0)
                }
                TAG_START -> {
                    removeMessage()
                    sendMessage(TAG_REQUEST_POLL, 0)
                }
            }
        }
        // Sticky only when an intent was delivered.
        return if (intent != null) Service.START_STICKY else Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {

        const val TAG_START = "TAG_START"
        const val TAG_PAUSE = "TAG_PAUSE"
        const val TAG_STOP = "TAG_STOP"
        const val TAG_CONTINUE = "TAG_CONTINUE"

        fun startCheck(context: Context, orderId: Long) {
            context.startService(Intent(context, FaceCheckService::class.java).apply {
                action = TAG_START
                putExtra("orderId", orderId)
            })
        }

        fun pauseCheck(context: Context, orderId: Long) {
            context.startService(Intent(context, FaceCheckService::class.java).apply {
                action = TAG_PAUSE
                putExtra("orderId", orderId)
            })
        }

        /**
         * The STOP message clears the queue and then calls stopSelf.
         */
        fun stopCheck(context: Context) {
            context.startService(Intent(context, FaceCheckService::class.java).apply {
                action = TAG_STOP
            })
        }

        fun continueCheck(context: Context) {
            context.startService(Intent(context, FaceCheckService::class.java).apply {
                action = TAG_CONTINUE
            })
        }
    }
}
