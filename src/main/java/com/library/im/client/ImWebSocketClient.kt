/*
 * Wraps a Java-WebSocket client that answers the server's greeting and turns route messages into
 * OnRouterEventCallback calls. Incoming JSON is parsed into ImMessageBean. A message of type hello
 * gets a reply carrying the user id, environment and package name, while a message of type route
 * is dispatched by its action. Abnormal closes and errors both end in callback.onReconnect, which
 * leaves retry timing to the callback's owner.
 */
package com.library.im.client

import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.library.im.bean.ImMessageBean
import com.library.im.callback.OnRouterEventCallback
import com.library.im.service.ImMessageService

import java.net.URI

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class ImWebSocketClient(
    serverUri: URI,
    val evn: String = "dev",
    val userId: Long,
    val callback: OnRouterEventCallback
) : WebSocketClient(serverUri) {

    override fun onOpen(handshakedata: ServerHandshake?) {
        Log.i(ImMessageService.LOG_TAG, "连接已打开")
    }

    override fun onMessage(message: String?) {
        // Null or empty frames are dropped before any parsing.
        if (TextUtils.isEmpty(message)) {
            return
        }
        Log.i(ImMessageService.LOG_TAG, "收到消息:$message")
        // Parse or callback exceptions are caught and printed, so a malformed frame is only logged
        // and does not propagate out of onMessage.
        try {
            val imMessageBean = Gson().fromJson(message, ImMessageBean::class.java)
            when (imMessageBean.type) {
                "hello" -> {
                    val bean = ImMessageBean().apply {
                        action = "hello"
                        type = "route"
                        userId = this@ImWebSocketClient.userId
                        active = evn
                        pkgName = AppUtils.getAppPackageName()
                    }
                    send(bean.toJson())
                    Log.i(ImMessageService.LOG_TAG, "向IM服务器发送数据:${bean.toJson()}")
                }
                "route" -> {
                    when (imMessageBean.action) {
                        "hello" -> {
                            callback.onHandshakeIng()
                        }
                        "run" -> {
                            // A run action without a route field is ignored.
                            imMessageBean.route?.let {
                                callback.routerMessage(it)
                            }
                        }
                        "success" -> {
                            callback.onConnectSucceed()
                        }
                        "failure" -> {
                            callback.onReconnect()
                        }
                        else -> {

                        }
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Log.i(ImMessageService.LOG_TAG, "关闭连接 code:$code reason:$reason remote:$remote")
        // 1000 is the WebSocket normal-closure code, so a deliberate close(1000) does not retry. A
        // close with code 1006 after a dropped link does call onReconnect.
        if (code != 1000) {
            onReconnect()
        }
    }

    override fun onError(ex: Exception?) {
        Log.i(ImMessageService.LOG_TAG, "连接异常 error:$ex")
        onReconnect()
    }

    /**
     * Public so the owning service can ask for a retry, for example when it finds the socket not
     * open.
     */
    fun onReconnect() {
        callback.onReconnect()
    }

}
