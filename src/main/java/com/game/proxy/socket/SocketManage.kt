package com.game.proxy.socket

import com.game.proxy.GameProxy
import com.game.proxy.bean.TransportDataBean
import com.game.proxy.request.RequestManage
import com.game.proxy.utils.LogUtils
import com.game.proxy.utils.TransportUtils
import com.google.gson.Gson
import java.net.URI
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/**
 * 管理与中转服务器的Socket
 * 代理Socket：发送VPN拦截的请求，接收反向代理端处理好的数据
 * 反向代理Socket：接收代理端的请求，发送处理好的数据
 */
object SocketManage {

    private val LOG_TAG = SocketManage::class.java.simpleName

    private const val CONNECT_TIMEOUT = 10L

    /**
     * 代理Socket是否已通过中转服务器的认证
     */
    val proxyIsConnect = AtomicBoolean(false)

    private var proxySocket: ProxyWebSocketClient? = null

    private var reverseProxySocket: WebSocketClient? = null

    /**
     * 连接中转服务器(阻塞)，返回是否连接上，认证结果通过callback返回
     */
    fun openProxySocket(callback: (isSuccess: Boolean) -> Unit): Boolean {
        closeProxySocket()
        val socket = ProxyWebSocketClient(URI("ws://${GameProxy.proxyAddress}"), callback)
        proxySocket = socket
        return socket.connectBlocking(CONNECT_TIMEOUT, TimeUnit.SECONDS)
    }

    /**
     * 收到中转服务器的hello后发送认证数据
     */
    fun sendProxyShakeHands() {
        val data = TransportDataBean(GameProxy.token, GameProxy.userId, GameProxy.toUserId, "request", "vpn")
        sendTo(proxySocket, Gson().toJson(data))
    }

    fun proxySocketIsAvailable(): Boolean {
        return proxyIsConnect.get() && proxySocket?.isOpen == true
    }

    fun proxySendData(data: ByteBuffer) {
        sendTo(proxySocket, data)
    }

    fun closeProxySocket() {
        proxyIsConnect.set(false)
        proxySocket?.close()
        proxySocket = null
    }

    /**
     * 反向代理连接中转服务器(阻塞)，返回是否连接上，认证结果通过callback返回
     */
    fun openReverseProxySocket(callback: (isSuccess: Boolean) -> Unit): Boolean {
        closeReverseProxySocket()
        val socket = object : WebSocketClient(URI("ws://${GameProxy.reverseProxyAddress}")) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                LogUtils.log(LOG_TAG, "反向代理和中转服务器的连接已打开")
            }

            override fun onMessage(message: String?) {
                LogUtils.log(LOG_TAG, "反向代理收到中转服务器消息:${message}")
                val jsonData = TransportUtils.parsingJsonData(message)
                when (jsonData.type) {
                    "hello" -> {
                        val data = TransportDataBean(GameProxy.reverseProxyToken, GameProxy.userId, "request", "proxy")
                        sendTo(this, Gson().toJson(data))
                    }
                    "response" -> {
                        val isSuccess = jsonData.action == "proxysuccess"
                        GameProxy.reverseProxyIsRun.set(isSuccess)
                        GameProxy.debugCallback?.updateReverseProxyStatus(if (isSuccess) "连接成功" else "连接失败")
                        callback.invoke(isSuccess)
                        if (!isSuccess) close()
                    }
                }
            }

            override fun onMessage(bytes: ByteBuffer?) {
                val request = TransportUtils.parsingData(bytes)
                LogUtils.log(LOG_TAG, "反向代理收到代理端的数据包:${request}")
                if (request.isRequest) {
                    RequestManage.addRequest(request.data, request.readSize)
                    GameProxy.debugCallback?.updateReverseProxyReceiveNumber()
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                LogUtils.log(LOG_TAG, "反向代理和中转服务器的连接已关闭 code:${code} reason:${reason} remote:${remote}")
                GameProxy.reverseProxyIsRun.set(false)
                GameProxy.debugCallback?.updateReverseProxyStatus("连接关闭")
            }

            override fun onError(ex: Exception?) {
                LogUtils.loge(LOG_TAG, "反向代理和中转服务器的连接发生错误:${ex}")
            }
        }
        reverseProxySocket = socket
        return socket.connectBlocking(CONNECT_TIMEOUT, TimeUnit.SECONDS)
    }

    fun reverseProxySendData(data: ByteBuffer) {
        sendTo(reverseProxySocket, data)
    }

    fun closeReverseProxySocket() {
        reverseProxySocket?.close()
        reverseProxySocket = null
    }

    private fun sendTo(socket: WebSocketClient?, data: Any) {
        try {
            if (socket?.isOpen != true) return
            if (data is ByteBuffer) socket.send(data) else socket.send(data.toString())
        } catch (e: Exception) {
            LogUtils.loge(LOG_TAG, "发送数据失败:$e")
        }
    }
}
