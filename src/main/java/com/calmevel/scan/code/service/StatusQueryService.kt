package com.calmevel.scan.code.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.bean.LoginGameStatusBean
import com.calmevel.scan.code.network.ApiService
import com.calmevel.scan.code.status.Status
import com.vallario.network.request.ApiRequest

/**
 * Polls the login status of ScanCodeLoginStatusManage.config.orderId and hands every answer to
 * statusUpdate. Each answer schedules the next request after dialogStatusInterval; TAG_STOP, or an
 * answer that ends the login (verified, failed, timed out), ends the chain.
 */
class StatusQueryService : Service() {

    private val apiService by lazy { ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java) }

    val handler = Handler(Looper.getMainLooper())

    private var action: String = ""

    val requestRunnable = Runnable { if (!TextUtils.isEmpty(action)) request() }

    private fun request() {
        // Without an orderId nothing is sent and nothing is rescheduled.
        val orderId = ScanCodeLoginStatusManage.config.orderId
        if (TextUtils.isEmpty(orderId)) return
        val interval = ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.dialogStatusInterval ?: 0L
        ApiRequest.safeApiRequest<LoginGameStatusBean> {
            setApi { apiService.getLaunchGameStatus(orderId.toLongOrNull()) }
            onSuccess {
                // A null status is passed on as -1, which matches no Status constant.
                val status = it.status ?: -1
                updateStatus(status, it.updateTime)
                if (status in END_STATUS) {
                    endPolling()
                } else {
                    handler.postDelayed(requestRunnable, interval)
                }
            }
            onFailed { _, _ ->
                handler.postDelayed(requestRunnable, interval)
            }
        }
    }

    private fun endPolling() {
        action = ""
        handler.removeCallbacksAndMessages(null)
        stopSelf()
    }

    internal fun updateStatus(status: Int, updateTime: Long?) {
        val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
        ScanCodeLoginStatusManage.statusUpdate(context, status, updateTime)
    }

    companion object {

        private const val TAG_START = "TAG_START"
        private const val TAG_STOP = "TAG_STOP"

        /**
         * The statuses after which the login has an outcome and polling ends.
         */
        private val END_STATUS = setOf(
            Status.STATUS_CALL_SUCCEED,
            Status.STATUS_CALL_FAILURE,
            Status.STATUS_CALL_TIME_OUT
        )

        fun start() {
            send(TAG_START)
        }

        /**
         * Stopping also goes through startService, so onStartCommand handles both actions.
         */
        fun stop() {
            send(TAG_STOP)
        }

        private fun send(action: String) {
            try {
                val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
                val intent = Intent(context, StatusQueryService::class.java)
                intent.action = action
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.apply {
            this@StatusQueryService.action = action ?: ""
            if (action == TAG_START) {
                handler.removeCallbacks(requestRunnable)
                handler.postDelayed(requestRunnable, 0)
            } else if (action == TAG_STOP) {
                endPolling()
            }
        }
        // A sticky restart delivers a null intent, which leaves action empty, so polling does not
        // resume by itself.
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
