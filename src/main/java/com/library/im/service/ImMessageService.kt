/*
 * Android service that owns a single ImWebSocketClient, built from the address, user id and
 * environment in its start intent and closed on destroy or on a stop intent. Route messages from
 * the client are parsed into ImBusinessBean and posted on the main thread into the shared
 * imMessageLiveData, which subscribeIm filters by operation. Reconnects go through one delayed
 * ReconnectTask guarded by the service's monitor. Activity lifecycle events re-enter that path
 * whenever the socket is not open.
 */
package com.library.im.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.library.im.bean.ImBusinessBean
import com.library.im.callback.OnCheckImConnectStatusCallback
import com.library.im.callback.OnRouterEventCallback
import com.library.im.callback.OnRouterReceiveCallback
import com.library.im.client.ImWebSocketClient
import com.library.im.livedata.ImOperationEvent
import com.library.im.livedata.SingleLiveEvent
import com.library.im.task.ReconnectTask

import java.net.URI
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

/**
 *
 * desc   :负责处理IM服务通信
 *      1. 负责启动长链接服务
 *      2. 管理长链接生命周期
 *      3. 处理消息重连
 *      4. 处理消息路由
 */
class ImMessageService : Service() {

    /**
     * Replaced on each start, and only the current instance is reconnected by a pending task.
     */
    private var imWebSocketClient: ImWebSocketClient? = null
    private val statusCheckCallback = object : OnCheckImConnectStatusCallback() {
        override fun onCheckImStatus() {
            onCheckConnectStatus()
        }

    }
    /**
     * Non-null only while a reconnect is scheduled; it is read and written under the service's
     * monitor.
     */
    internal var reconnectTask: ReconnectTask? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(LOG_TAG, "IM Service onDestroy")
        imWebSocketClient?.close()
        imWebSocketClient = null
        ActivityUtils.removeActivityLifecycleCallbacks(statusCheckCallback)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart can deliver a null intent, in which case nothing is started or stopped.
        intent?.let {
            val isOpen = it.getBooleanExtra("isOpen", false)
            if (isOpen) {
                val address = it.getStringExtra("address") ?: ""
                val userId = it.getLongExtra("userId", 0L)
                val evn = it.getStringExtra("evn") ?: ""
                start(address, userId, evn)
            } else {
                // The socket is closed with code 1000 first, so its onClose does not schedule a
                // reconnect.
                stop()
                stopSelf()
                stopForeground(true)
            }
        }
        return START_STICKY
    }

    /**
     * 检查长链接连接状态
     */
    private fun onCheckConnectStatus() {
        imWebSocketClient?.let {
            if (!it.isOpen) {
                it.onReconnect()
            }
        }
    }

    /**
     * 开启长链接
     * @param address 长链接服务地址
     */
    private fun start(address: String, userId: Long, evn: String) {
        //注册activity状态监听
        ActivityUtils.removeActivityLifecycleCallbacks(statusCheckCallback)
        // Removing before adding keeps repeated start calls from registering the callback twice.
        ActivityUtils.addActivityLifecycleCallbacks(statusCheckCallback)
        // With an empty address the lifecycle check stays registered and any existing client is
        // kept.
        if (TextUtils.isEmpty(address)) {
            return
        }
        imWebSocketClient?.let {
            // Closing with 1000 keeps the replaced client from requesting a reconnect.
            it.close(1000)
            imWebSocketClient = null
        }
        imWebSocketClient = ImWebSocketClient(
            URI(address),
            evn,
            userId,
            object : OnRouterEventCallback {
                override fun routerMessage(router: String) {
                    Log.i(LOG_TAG, "IM 执行路由:$router")
                    try {
                        val uri = Uri.parse(router)
                        // Missing parameters default to operation 0 and empty content. A
                        // non-numeric operation becomes a null code through toIntOrNull.
                        val operation: String = uri.getQueryParameter("operation") ?: "0"
                        val content: String = uri.getQueryParameter("content") ?: ""
                        Log.i(LOG_TAG, "解析出来的Content:$content")
                        val imBusinessBean =
                            ImBusinessBean(operation.toIntOrNull(), content)
                        // LiveData's value setter must run on the main thread, while onMessage is
                        // called from the client's own thread.
                        ThreadUtils.runOnUiThread {
                            imMessageLiveData.value = imBusinessBean
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.i(LOG_TAG, "IM消息异常:$e")
                    }

                }

                override fun onReconnect() {
                    synchronized(this@ImMessageService) {
                        // At most one retry is pending: repeated failures, errors and lifecycle
                        // checks within the 3000 ms delay all collapse into the task already
                        // scheduled.
                        if (reconnectTask != null) {
                            return
                        }
                        reconnectTask = ReconnectTask {
                            // The field is read when the task runs, so it reconnects whichever
                            // client is current after the delay.
                            imWebSocketClient?.reconnect()
                            synchronized(this@ImMessageService) {
                                reconnectTask = null
                            }
                        }
                        ThreadUtils.executeByIoWithDelay(reconnectTask, 3000, TimeUnit.MILLISECONDS)
                    }
                }

                override fun onConnectSucceed() {
                    Log.i(LOG_TAG, "IM 服务连接成功 userId:$userId")
                    synchronized(this@ImMessageService) {
                        // A successful handshake cancels a pending retry, so a working connection
                        // is not reconnected.
                        reconnectTask?.let {
                            ThreadUtils.cancel(it)
                            reconnectTask = null
                        }
                    }
                }

                override fun onHandshakeIng() {
                    Log.i(LOG_TAG, "IM握手中...")
                }

            }
        )
        imWebSocketClient?.connect()
    }

    /**
     * 关闭长链接
     */
    fun stop(code: Int = 1000) {
        // A code other than 1000, for example 1001, makes the client's onClose request a
        // reconnect.
        imWebSocketClient?.close(code)
    }

    companion object {
        const val LOG_TAG = "IMMessage"

        @JvmStatic
        var onReceiveRouter: OnRouterReceiveCallback? = null

        /**
         * Process-wide holder of the latest routed message; every event returned by subscribeIm is
         * fed from it.
         */
        internal val imMessageLiveData: MutableLiveData<ImBusinessBean> =
            MutableLiveData<ImBusinessBean>()


        /**
         * 开始长链接服务
         */
        @JvmStatic
        fun start(context: Context, address: String, userId: Long, evn: String) {
            // The extra keys must match those read in onStartCommand; isOpen set to true selects
            // the connect branch.
            val intent = Intent(context, ImMessageService::class.java)
            intent.putExtra("evn", evn)
            intent.putExtra("address", address)
            intent.putExtra("userId", userId)
            intent.putExtra("isOpen", true)
            context.startService(intent)

        }

        /**
         * 关闭长链接服务
         */
        fun stop(context: Context) {
            val intent = Intent(context, ImMessageService::class.java)
            // This also goes through startService, so the running instance closes the socket and
            // stops itself.
            intent.putExtra("isOpen", false)
            context.startService(intent)
        }

        /**
         * 订阅Im实时消息
         * @param operation 订阅的操作
         */
        @JvmStatic
        fun subscribeIm(operation: Int): SingleLiveEvent<ImBusinessBean> {
            // Only messages whose operation equals the argument are forwarded. Each call gets
            // its own event instance, fed while it has observers.
            return ImOperationEvent(imMessageLiveData, operation)
        }
    }

}
