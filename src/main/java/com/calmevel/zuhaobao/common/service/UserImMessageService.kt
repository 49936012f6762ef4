/*
 * A started, unbound service that keeps one WebSocket connection to the address and user id passed
 * in its start intent. Each router string the socket delivers is parsed into an operation and a
 * content value. It is then posted on the main thread into a LiveData that is shared across the
 * process. Subscribers get only the messages for one operation through subscribeIm. When the
 * client asks to reconnect, a single delayed task closes the old client and calls start again with
 * the same arguments.
 */
package com.calmevel.zuhaobao.common.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.library.im.bean.ImBusinessBean
import com.library.im.callback.OnRouterEventCallback
import com.library.im.callback.OnRouterReceiveCallback
import com.library.im.client.ImWebSocketClient
import com.library.im.livedata.ImOperationEvent
import com.library.im.livedata.SingleLiveEvent
import com.library.im.task.ReconnectTask
import java.net.URI
import java.util.concurrent.TimeUnit

class UserImMessageService : Service() {
    /**
     * Holds the current connection. start replaces it, and stop and onDestroy close it.
     */
    private var imWebSocketClient: ImWebSocketClient? = null
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Guarded by the service's monitor: it is non-null while a reconnect is pending and is cleared
     * once that attempt has run.
     */
    internal var reconnectTask: ReconnectTask? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onCreate() {
        super.onCreate()
        stop()
    }
    override fun onDestroy() {
        super.onDestroy()
        if (imWebSocketClient != null) {
            imWebSocketClient!!.close()
        }
        // Cancels a pending reconnect so that it cannot open a new socket after the service is
        // gone.
        reconnectTask?.let { ThreadUtils.cancel(it) }
    }
    /**
     * With START_STICKY the system may restart the service with a null intent, so nothing is
     * started in that case.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val evn = intent.getStringExtra("evn") ?: ""
            val address = intent.getStringExtra("address") ?: ""
            // A missing userId extra becomes 0, and a missing address becomes empty, which makes
            // start return at once.
            val userId = intent.getLongExtra("userId", 0)
            start(address, userId, evn)
        }
        return Service.START_STICKY
    }

    fun stop() {
        if (imWebSocketClient != null) {
            imWebSocketClient!!.close()
        }
    }
    fun start(address: String, userId: Long, evn: String) {
        if (TextUtils.isEmpty(address)) {
            return
        }
        // A client that is already open is reused, so a repeated start command opens no second
        // connection.
        if (imWebSocketClient != null && imWebSocketClient!!.isOpen) {
            return
        }
        // A malformed address makes URI throw URISyntaxException, which start does not catch.
        val url = URI(address)
        imWebSocketClient = ImWebSocketClient(url, evn, userId, object : OnRouterEventCallback {
            override fun onHandshakeIng() {

            }
            override fun onConnectSucceed() {

            }
            override fun routerMessage(router: String) {
                try {
                    // For example, "x?operation=23&content=abc" yields ImBusinessBean(23, "abc").
                    // A non-numeric operation becomes null, which no subscriber matches.
                    val uri = Uri.parse(router)
                    val operation = uri.getQueryParameter("operation") ?: "0"
                    val content = uri.getQueryParameter("content") ?: ""
                    val businessBean = ImBusinessBean(operation.toIntOrNull(), content)
                    // LiveData.value may only be set on the main thread, so the update is posted
                    // to the main looper.
                    mHandler.post {
                        imMessageLiveData.value = businessBean
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()

                }
            }
            override fun onReconnect() {
                // Locking on the service lets only one reconnect be scheduled at a time, even when
                // callbacks from several threads overlap.
                synchronized(this@UserImMessageService) {
                    // only one pending reconnect at a time
                    if (reconnectTask != null) return
                    reconnectTask = ReconnectTask {
                        stop()
                        start(address,userId,evn)
                        // The task clears itself only after start returns, so a later failure can
                        // schedule a new reconnect.
                        synchronized(this@UserImMessageService) {
                            reconnectTask = null
                        }
                    }
                    // The retry runs on an IO thread after 3000 ms, off the socket's callback
                    // thread.
                    ThreadUtils.executeByIoWithDelay(reconnectTask, 3000L, TimeUnit.MILLISECONDS)
                }

            }
        })
        imWebSocketClient?.connect()

    }

    companion object {
        @JvmStatic
        fun start(context: Context, address: String, userId: Long, evn: String) {
            val intent = Intent(context, UserImMessageService::class.java)
            intent.putExtra("evn", evn)
            intent.putExtra("address", address)
            intent.putExtra("userId", userId)
            context.startService(intent)
        }
        fun stop(context: Context) {
            val intent = Intent(context, UserImMessageService::class.java)
            context.stopService(intent)
        }
        /**
         * Shared by every subscriber in the process and written only from the main thread through
         * the post in routerMessage.
         */
        internal val imMessageLiveData: MutableLiveData<ImBusinessBean> = MutableLiveData()
        /***
         * 订阅消息
         */
        @JvmStatic
        fun subscribeIm(operation: Int): SingleLiveEvent<ImBusinessBean> {
            // Only messages whose operation equals the given one are forwarded; a null operation
            // never matches. Each call gets its own event instance, fed while it has observers.
            return ImOperationEvent(imMessageLiveData, operation)
        }

        @JvmStatic
        var onReceiveRouter: OnRouterReceiveCallback? = null
    }
}
