package com.vallario.netflow.monitor.core.service

interface ServiceStatusListener {

    /** true once the VPN interface is up, false when it is down or failed to come up. */
    fun onStatusChange(status: Boolean)
}
