/*
 * Singleton facade for starting and stopping a VPN-based proxy service and holding its shared
 * settings and hooks. A single listener slot is used by all four start and stop methods. Each call
 * overwrites that slot with a new listener before asking VpnProxyService to act. The suspend
 * variants register a listener that resumes the waiting coroutine with the reported Boolean
 * status.
 */
package com.vallario.netflow.monitor

import android.content.Context
import com.vallario.netflow.monitor.core.config.ProxyConfig
import com.vallario.netflow.monitor.core.gateway.BaseRequestIntercept
import com.vallario.netflow.monitor.core.service.ServiceStatusListener
import com.vallario.netflow.monitor.core.service.VpnProxyService
import com.vallario.netflow.monitor.core.utils.NetLog
import java.net.Socket
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object NetflowMonitorSDK {

    @get:JvmStatic
    val config = ProxyConfig().defaultConfig()

    @get:JvmStatic
    var requestIntercept: BaseRequestIntercept? = null
        private set

    @get:JvmStatic
    var serviceStatusListener: ServiceStatusListener? = null
        private set

    /**
     * While this is null, protectSocket does nothing.
     */
    internal var vpnService: VpnProxyService? = null

    internal var isDebug = false

    @JvmStatic
    fun setDebugModel(isDebug: Boolean) {
        // The flag is kept here and also forwarded to NetLog, so both follow the same setting.
        NetflowMonitorSDK.isDebug = isDebug
        NetLog.setDebug(isDebug)
    }

    @JvmStatic
    fun setOnServiceStatusListener(serviceStatusListener: ServiceStatusListener?) {
        NetflowMonitorSDK.serviceStatusListener = serviceStatusListener
    }

    @JvmStatic
    fun setRequestIntercept(requestIntercept: BaseRequestIntercept) {
        NetflowMonitorSDK.requestIntercept = requestIntercept
    }

    fun protectSocket(socket: Socket?) {
        try {
            // A null socket returns early. Any exception from protect is printed and swallowed, so
            // the caller never learns that it failed.
            socket ?: return
            vpnService?.protect(socket)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 开启VPN服务
     */
    fun start(context: Context, callback: ServiceStatusListener) {
        // The listener is registered before the service starts, so an early status report is not
        // missed.
        setOnServiceStatusListener(callback)
        VpnProxyService.start(context)
    }

    /**
     * 开启VPN服务
     */
    suspend fun startAwait(context: Context): Boolean {
        return suspendCancellableCoroutine { continuation ->
            setOnServiceStatusListener(object : ServiceStatusListener {
                override fun onStatusChange(status: Boolean) {
                    // Resuming a continuation twice throws, and this listener stays registered
                    // after the first report, so later reports or a cancelled coroutine are
                    // skipped.
                    if (continuation.isActive) {
                        continuation.resume(status)
                    }
                }
            })
            VpnProxyService.start(context)
        }
    }

    /**
     * 关闭VPN服务
     */
    fun stop(context: Context, callback: ServiceStatusListener?) {
        // A null callback clears any earlier listener.
        setOnServiceStatusListener(callback)
        VpnProxyService.stop(context)
    }

    /**
     * 关闭VPN服务
     */
    suspend fun stopAwait(context: Context): Boolean {
        return suspendCancellableCoroutine { continuation ->
            setOnServiceStatusListener(object : ServiceStatusListener {
                override fun onStatusChange(status: Boolean) {
                    if (continuation.isActive) {
                        continuation.resume(status)
                    }
                }
            })
            VpnProxyService.stop(context)
        }
    }
}
