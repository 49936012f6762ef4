/*
 * Keeps a WebSocket link to the relay server and turns its messages into proxy state. Text frames
 * drive the handshake: "hello" makes the client send the proxy handshake, and a "response" either
 * marks the link connected or tears it down. Binary frames are parsed into packets, and their
 * payloads are queued in VpnDataManage.networkToDeviceQueue for the device side. The flags
 * SocketManage.proxyIsConnect and GameProxy.proxyIsReconnect are shared with other code; onClose
 * uses the reconnect flag to decide whether to restart the VPN service.
 */
package com.game.proxy.socket

import com.game.proxy.GameProxy
import com.game.proxy.service.VpnDataManage
import com.game.proxy.service.VpnProxyService
import com.game.proxy.utils.LogUtils
import com.game.proxy.utils.TransportUtils
import java.net.URI
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class ProxyWebSocketClient(uri: URI, val callback: (isSuccess: Boolean) -> Unit) : WebSocketClient(uri) {

    private val LOG_TAG = ProxyWebSocketClient::class.java.simpleName

    override fun onOpen(handshakedata: ServerHandshake?) {
        LogUtils.log(LOG_TAG, "和中转服务器的连接已打开")
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        LogUtils.log(
            LOG_TAG,
            "代理端和中转服务器的连接已关闭 code:${code} reason:${reason} remote:${remote}"
        )
        GameProxy.debugCallback?.updateProxyStatus("连接关闭")
        SocketManage.proxyIsConnect.set(false)
        // The service is closed on every close, then reopened below only if reconnect is still
        // enabled.
        VpnProxyService.proxyService?.closeProxyService()
        // The flag is set only after a "vpnsuccess" response and cleared on a failed one, so a
        // rejected handshake does not lead to repeated reopen attempts.
        if (GameProxy.proxyIsReconnect.get()) {
            // Reopening is launched on the IO dispatcher in mainScope rather than run inside the
            // socket's close callback.
            GameProxy.mainScope.launch(Dispatchers.IO) {
                VpnProxyService.proxyService?.openProxyService()
                LogUtils.log(LOG_TAG, "代理端尝试重连...")
            }
        }
    }

    override fun onError(ex: Exception?) {
        LogUtils.log(LOG_TAG, "代理端和中转服务器的连接发生错误:${ex}")
    }


    override fun onMessage(message: String?) {
        LogUtils.log(LOG_TAG, "收到中转服务器消息:${message}")
        val jsonData = TransportUtils.parsingJsonData(message)
        when (jsonData.type) {
            "hello" -> {
                SocketManage.sendProxyShakeHands()
            }
            "response" -> {
                // Any response action other than "vpnsuccess" counts as failure, and the callback
                // receives false.
                if (jsonData.action == "vpnsuccess") {
                    SocketManage.proxyIsConnect.set(true)
                    GameProxy.proxyIsReconnect.set(true)
                    callback.invoke(true)
                    GameProxy.debugCallback?.updateProxyStatus("连接成功")
                    LogUtils.log(LOG_TAG, "代理Socket与中转服务器连接成功")
                } else {
                    SocketManage.proxyIsConnect.set(false)
                    // The reconnect flag is cleared before the socket is closed, so an onClose
                    // reached after this skips the reopen.
                    GameProxy.proxyIsReconnect.set(false)
                    callback.invoke(false)
                    GameProxy.debugCallback?.updateProxyStatus("连接失败")
                    SocketManage.closeProxySocket()
                    LogUtils.log(LOG_TAG, "代理Socket与中转服务器连接失败:${jsonData.action}")
                }
            }
        }
    }

    override fun onMessage(bytes: ByteBuffer?) {
        LogUtils.log(LOG_TAG, "收到ByteBuffer消息:${bytes?.array()?.size}")
        if (bytes != null) {
            val returnDataBean = TransportUtils.parsingData(bytes)
            LogUtils.log(LOG_TAG, "收到反向代理端处理好的数据包:${returnDataBean}")
            GameProxy.debugCallback?.updateProxyReceiveNumber()
            returnDataBean.data?.let {
                val dataBuff = ByteBuffer.wrap(it)
                // Readers of the queue start at readSize + 40, so the bytes before that stay in
                // the array but are skipped; with readSize 20, reading starts at index 60.
                dataBuff.position(returnDataBean.readSize + 40)
                VpnDataManage.networkToDeviceQueue.offer(dataBuff)
                GameProxy.sdkEvent?.receiveReturnRequest()
            }
        }
    }
}
