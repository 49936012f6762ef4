package com.vallario.netflow.monitor.core.service

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.vallario.netflow.monitor.NetflowMonitorSDK
import com.vallario.netflow.monitor.core.utils.NetLog

/**
 * The VPN service of the netflow monitor: it brings up the virtual interface NetflowMonitorSDK.config
 * describes and reports up/down to NetflowMonitorSDK.serviceStatusListener.
 */
class VpnProxyService : VpnService() {

    companion object {
        private const val ACTION_START = "com.vallario.netflow.monitor.START"
        private const val ACTION_STOP = "com.vallario.netflow.monitor.STOP"

        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, VpnProxyService::class.java).setAction(ACTION_START))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.startService(Intent(context, VpnProxyService::class.java).setAction(ACTION_STOP))
        }
    }

    private var vpnInterface: ParcelFileDescriptor? = null

    override fun onCreate() {
        super.onCreate()
        NetflowMonitorSDK.vpnService = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START -> {
                if (vpnInterface == null) vpnInterface = establish()
                report(vpnInterface != null)
                if (vpnInterface == null) stopSelf()
            }
            ACTION_STOP -> {
                close()
                report(false)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onRevoke() {
        close()
        report(false)
        super.onRevoke()
    }

    override fun onDestroy() {
        close()
        if (NetflowMonitorSDK.vpnService === this) NetflowMonitorSDK.vpnService = null
        super.onDestroy()
    }

    /** Null when the VPN is not prepared (the user has not allowed it) or the system refuses it. */
    private fun establish(): ParcelFileDescriptor? = try {
        val config = NetflowMonitorSDK.config
        val builder = Builder()
            .setSession(config.sessionName)
            .setMtu(config.mtu)
            .addAddress(config.address, config.addressPrefix)
        config.routes.forEach {
            val parts = it.split("/")
            builder.addRoute(parts[0], parts.getOrNull(1)?.toInt() ?: 32)
        }
        config.dnsServers.forEach { builder.addDnsServer(it) }
        builder.establish().also { NetLog.d("VPN interface ${if (it != null) "up" else "refused"}") }
    } catch (e: Exception) {
        NetLog.e("VPN interface failed", e)
        null
    }

    private fun close() {
        try {
            vpnInterface?.close()
        } catch (e: Exception) {
            NetLog.e("VPN interface close failed", e)
        }
        vpnInterface = null
    }

    private fun report(status: Boolean) {
        NetflowMonitorSDK.serviceStatusListener?.onStatusChange(status)
    }
}
