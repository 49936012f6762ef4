package com.game.proxy.service

import com.game.proxy.GameProxy
import com.game.proxy.notice.NotificationManage
import com.game.proxy.request.RequestManage
import com.game.proxy.socket.SocketManage
import com.game.proxy.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 反向代理端：连接中转服务器，在本机转发代理端的请求
 */
class ReverseProxyServiceManage(private val service: VpnProxyService) {

    private val LOG_TAG = ReverseProxyServiceManage::class.java.simpleName

    fun openReverseProxyService() {
        NotificationManage.startForegroundNotification(service, "代理服务", "反向代理服务正在运行...")
        GameProxy.mainScope.launch(Dispatchers.IO) {
            val connected = SocketManage.openReverseProxySocket { isSuccess ->
                if (isSuccess) RequestManage.start()
                GameProxy.mainScope.launch {
                    if (isSuccess) GameProxy.openReverseProxyCallback?.onSocketConnect()
                    else GameProxy.openReverseProxyCallback?.onSocketConnectFailure()
                }
            }
            if (!connected) {
                LogUtils.loge(LOG_TAG, "反向代理Socket连接中转服务器失败")
                GameProxy.mainScope.launch { GameProxy.openReverseProxyCallback?.onSocketConnectFailure() }
            }
        }
    }

    fun closeReverseProxyService() {
        GameProxy.reverseProxyIsRun.set(false)
        SocketManage.closeReverseProxySocket()
        RequestManage.stop()
        GameProxy.debugCallback?.resetReverseProxyNumber()
    }
}
