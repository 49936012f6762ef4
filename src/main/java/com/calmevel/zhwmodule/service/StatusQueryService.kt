/*
 * Polls the launch-game status of the current order and forwards each result to the top activity
 * through LaunchGame.statusUpdate. Callers use start() and stop(), which deliver TAG_START or
 * TAG_STOP intents to onStartCommand. On TAG_START, onStartCommand posts requestRunnable to the
 * handler, and each finished request posts it again, so the chain repeats itself. The action field
 * is shared between onStartCommand and requestRunnable, so a recorded TAG_STOP turns any queued
 * run into a no-op.
 */
package com.calmevel.zhwmodule.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.scan.code.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.vallario.network.request.ApiRequest

class StatusQueryService : Service() {


    private val apiService = ApiRequest.getApiService("ZHW_HOST", ZhwApiServiceKt::class.java)

    val handler = Handler()

    private var action: String = ""

    /**
     * The check runs when the runnable fires, not when it is posted, so a run already queued when
     * TAG_STOP arrives makes no request.
     */
    val requestRunnable = Runnable { if (action == TAG_START) request() }

    private fun request() {
        // An empty orderId returns without posting again, which ends the polling chain until the
        // next TAG_START.
        if (TextUtils.isEmpty(LaunchGame.config.orderId)) return
        ApiRequest.safeApiRequest<LoginGameStatusBean> {
            setApi { apiService.getLaunchGameStatus(LaunchGame.config.orderId.toLong()) }
            onSuccess {
                // A missing status is passed on as -1.
                val status = it.status ?: -1
                updateStatus(status, it.updateTime)
                // Without a configured interval, the next poll is posted with zero delay.
                val interval = SystemConfigUtils.sysConfigBean?.globalTime?.dialogStatusInterval ?: 0L
                handler.postDelayed(requestRunnable, interval)
            }
            // After a failure, the poll is posted again at once rather than after the configured
            // interval.
            onFailed { _, _ ->
                handler.postDelayed(requestRunnable, 0)
            }
        }
    }

    /**
     * When ActivityUtils.getTopActivity() returns null the status is dropped, not kept for later.
     */
    internal fun updateStatus(status: Int, openTime: Long?) {
        val activity = ActivityUtils.getTopActivity()
        activity?.apply {
            LaunchGame.statusUpdate(this, status, openTime)
        }
    }

    companion object {

        private val TAG_START = "TAG_START"
        private val TAG_STOP = "TAG_STOP"

        /**
         * Both start and stop send their command from the current top activity, and nothing is
         * sent when there is none.
         */
        fun start() {
            val context = ActivityUtils.getTopActivity()
            context?.apply {
                val intent = Intent(this, StatusQueryService::class.java)
                intent.action = TAG_START
                startService(intent)
            }
        }

        fun stop() {
            val context = ActivityUtils.getTopActivity()
            context?.apply {
                val intent = Intent(this, StatusQueryService::class.java)
                intent.action = TAG_STOP
                startService(intent)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            // The action is stored before dispatch so requestRunnable can see a stop. A null
            // action is stored as empty, which neither starts nor stops polling.
            this@StatusQueryService.action = action ?: ""
            if (action == TAG_START) {
                handler.postDelayed(requestRunnable, 0)
            } else if (action == TAG_STOP) {
                // Passing null removes every pending poll before the service stops itself.
                handler.removeCallbacksAndMessages(null)
                stopSelf()
            }
        }
        return START_STICKY

    }
}
