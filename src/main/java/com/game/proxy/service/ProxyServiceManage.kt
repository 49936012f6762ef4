package com.game.proxy.service

import android.os.ParcelFileDescriptor
import com.game.proxy.GameProxy
import com.game.proxy.activity.VpnOperateActivity
import com.game.proxy.notice.NotificationManage
import com.game.proxy.socket.SocketManage
import com.game.proxy.task.VpnRequestInterceptRunnable
import com.game.proxy.thread.GlobalThreadManage
import com.game.proxy.utils.LogUtils
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 代理端：连接中转服务器，开启VPN拦截请求，把返回的数据写回VPN
 */
class ProxyServiceManage(private val service: VpnProxyService) {

    private val LOG_TAG = ProxyServiceManage::class.java.simpleName

    private var tun: ParcelFileDescriptor? = null

    /**
     * 连接中转服务器，认证成功后请求VPN授权(授权后由ACTION_PROXY_VPN_OPEN开启VPN)
     */
    fun openProxyService() {
        GameProxy.mainScope.launch(Dispatchers.IO) {
            val connected = SocketManage.openProxySocket { isSuccess ->
                GameProxy.mainScope.launch {
                    if (isSuccess) {
                        GameProxy.openProxyCallback?.onSocketConnect()
                        if (!GameProxy.proxyIsRun.get()) VpnOperateActivity.openVpn(service)
                    } else {
                        GameProxy.openProxyCallback?.onSocketConnectFailure()
                    }
                }
            }
            if (!connected) {
                LogUtils.loge(LOG_TAG, "代理Socket连接中转服务器失败")
                GameProxy.mainScope.launch { GameProxy.openProxyCallback?.onSocketConnectFailure() }
            }
        }
    }

    /**
     * 开启VPN，启动拦截请求和写回数据的线程
     */
    fun openVpn() {
        if (GameProxy.proxyIsRun.get()) return
        NotificationManage.startForegroundNotification(service, "代理服务", "代理服务正在运行...")
        val fd = service.createEstablish() ?: return
        tun = fd
        GlobalThreadManage.submitProxy(VpnRequestInterceptRunnable(fd))
        GlobalThreadManage.submitProxy {
            val vpnOutput = FileOutputStream(fd.fileDescriptor).channel
            try {
                while (!Thread.interrupted()) {
                    val buffer = VpnDataManage.networkToDeviceQueue.poll(10, TimeUnit.MILLISECONDS) ?: continue
                    // position在数据包末尾，flip后写出整个数据包
                    buffer.flip()
                    while (buffer.hasRemaining()) vpnOutput.write(buffer)
                }
            } catch (e: Exception) {
                LogUtils.loge(LOG_TAG, "写回VPN数据失败:$e")
            } finally {
                vpnOutput.close()
            }
        }
    }

    /**
     * 关闭代理Socket和VPN
     */
    fun closeProxyService() {
        SocketManage.closeProxySocket()
        GlobalThreadManage.stopProxyAllThread()
        VpnDataManage.networkToDeviceQueue.clear()
        try {
            tun?.close()
        } catch (e: Exception) {
            LogUtils.loge(LOG_TAG, "关闭VPN失败:$e")
        }
        tun = null
        GameProxy.proxyIsRun.set(false)
        GameProxy.debugCallback?.resetProxyNumber()
    }
}
