/*
 * Android VpnService that owns the proxy and reverse-proxy managers and routes start-intent
 * actions to them. onCreate builds both managers and starts RequestManage in local proxy mode.
 * createEstablish builds the tunnel from GameProxy's address, routes, DNS servers and allowed
 * apps, then reports success or failure on the main scope. After either close action, checkStatus
 * stops the service once neither proxy run flag is set.
 */
package com.game.proxy.service

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.text.TextUtils

import com.game.proxy.GameProxy
import com.game.proxy.request.RequestManage
import com.game.proxy.utils.LogUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

class VpnProxyService : VpnService() {

    private val LOG_TAG = VpnProxyService::class.java.simpleName

    /**
     * Closing one side leaves the service up while the other side's flag is still true; it stops
     * only when both flags are false and serviceIsRun is true.
     */
    private fun checkStatus() {
        if (!GameProxy.proxyIsRun.get()
            && !GameProxy.reverseProxyIsRun.get()
            && serviceIsRun.get()
        ) {
            stopForeground(true)
            stopSelf()
        }
    }

    /**
     * Closes both managers, then stops the service only if onDestroy has not yet cleared
     * serviceIsRun.
     */
    private fun stopService() {
        proxyService?.closeProxyService()
        reverseProxyService?.closeReverseProxyService()
        if (serviceIsRun.get()) {
            stopForeground(true)
            stopSelf()
        }
    }

    companion object {
        //启动代理服务
        const val ACTION_PROXY_SOCKET_OPEN = "ACTION_PROXY_OPEN"

        //关闭代理服务
        const val ACTION_PROXY_SOCKET_CLOSE = "ACTION_PROXY_CLOSE"

        //启动反向代理服务
        const val ACTION_REVERSE_PROXY_SOCKET_OPEN = "ACTION_REVERSE_PROXY_OPEN"

        //关闭反向代理服务
        const val ACTION_REVERSE_PROXY_SOCKET_CLOSE = "ACTION_REVERSE_PROXY_CLOSE"

        //关闭所有服务
        const val ACTION_SERVICE_STOP = "ACTION_SERVICE_STOP"

        //启动vpn服务
        const val ACTION_PROXY_VPN_OPEN = "ACTION_PROXY_VPN_OPEN"

        //代理服务对象
        var proxyService: ProxyServiceManage? = null

        //反向代理服务对象
        var reverseProxyService: ReverseProxyServiceManage? = null

        var instance: VpnProxyService? = null
    }

    /**
     * True from onCreate until onDestroy; checkStatus and stopService only stop the service while
     * it is true.
     */
    private var serviceIsRun = AtomicBoolean(false)


    /**
     * 创建传输通道
     */
    fun createEstablish(): ParcelFileDescriptor? {
        var result: ParcelFileDescriptor? = null
        try {
            val builder: Builder = Builder()
                .addAddress(GameProxy.proxyServiceIp, 32)
                .setSession("代理服务")
            LogUtils.log(LOG_TAG, "代理地址:${GameProxy.proxyServiceIp}")
            if (GameProxy.routerTable.isNotEmpty()) {
                for (item in GameProxy.routerTable) {
                    if (!TextUtils.isEmpty(item)) {
                        builder.addRoute(item, 32)
                        LogUtils.log(LOG_TAG, "添加路由表:${item}")
                    }
                }
            } else {
                builder.addRoute("0.0.0.0", 0)
                LogUtils.log(LOG_TAG, "添加路由表:0.0.0.0")
            }
            for (item in GameProxy.dnsService) {
                builder.addDnsServer(item)
                LogUtils.log(LOG_TAG, "添加DNS服务器:${item}")
            }
            // Once any package is allowed, only listed apps use the VPN; VpnService.Builder throws
            // for an uninstalled package, which lands in the catch below.
            for (item in GameProxy.proxyApps) {
                if (!TextUtils.isEmpty(item)) {
                    builder.addAllowedApplication(item)
                    LogUtils.log(LOG_TAG, "添加经过VPN的应用包名:${item}")
                }
            }
            // establish returns null when the VPN has not been prepared; the throw moves that case
            // into the failure path, so proxyIsRun is set only on success.
            result = builder.establish() ?: throw IllegalStateException("VPN not prepared")
            GameProxy.proxyIsRun.set(true)
            GameProxy.mainScope.launch {
                GameProxy.openProxyCallback?.onVpnOpen()
            }

        } catch (e: Exception) {
            result = null
            GameProxy.mainScope.launch {
                GameProxy.openProxyCallback?.onVpnOpenFailure()
            }
            LogUtils.loge(LOG_TAG, "启动VPN失败:${e}")
        }
        return result
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.log(LOG_TAG, "onCreate")
        instance = this
        serviceIsRun.set(true)
        proxyService = ProxyServiceManage(this)
        reverseProxyService = ReverseProxyServiceManage(this)
        if (GameProxy.isLocalProxy) {
            RequestManage.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceIsRun.set(false)
        LogUtils.log(
            LOG_TAG, "onDestroy"
        )
    }


    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A null intent, as when the system restarts a sticky service, does nothing and returns
        // START_NOT_STICKY.
        return if (intent == null || intent.action == null) START_NOT_STICKY else {
            when (intent.action) {
                ACTION_PROXY_SOCKET_OPEN -> {
                    proxyService?.openProxyService()
                }
                ACTION_REVERSE_PROXY_SOCKET_OPEN -> {
                    reverseProxyService?.openReverseProxyService()
                }
                ACTION_REVERSE_PROXY_SOCKET_CLOSE -> {
                    reverseProxyService?.closeReverseProxyService()
                    checkStatus()
                }
                ACTION_PROXY_SOCKET_CLOSE -> {
                    proxyService?.closeProxyService()
                    checkStatus()
                }
                ACTION_PROXY_VPN_OPEN -> {
                    proxyService?.openVpn()
                }
                // The early return gives START_NOT_STICKY so the system does not recreate the
                // stopped service.
                ACTION_SERVICE_STOP -> {
                    stopService()
                    return START_NOT_STICKY
                }
                else -> return START_NOT_STICKY
            }
            // Each handled open or close action asks the system to restart the service if its
            // process is killed.
            START_STICKY
        }
    }


}
