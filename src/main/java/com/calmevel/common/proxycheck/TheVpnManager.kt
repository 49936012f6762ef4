package com.calmevel.common.proxycheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.blankj.utilcode.util.Utils

/**
 * Tells whether the active network goes through a VPN (this app's own or another one).
 */
object TheVpnManager {
    fun isActive(): Boolean {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
