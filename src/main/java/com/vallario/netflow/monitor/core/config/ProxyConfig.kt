package com.vallario.netflow.monitor.core.config

/**
 * The virtual interface VpnProxyService sets up: its address, the routes and DNS servers sent
 * through it, and its MTU.
 */
class ProxyConfig {

    var sessionName = "NetflowMonitor"
    var address = ""
    var addressPrefix = 32
    var mtu = 0
    val routes = ArrayList<String>()
    val dnsServers = ArrayList<String>()

    /** A private address, every IPv4 route and a public DNS server. */
    fun defaultConfig() = apply {
        address = "10.8.0.2"
        addressPrefix = 32
        mtu = 1500
        routes.clear()
        routes.add("0.0.0.0/0")
        dnsServers.clear()
        dnsServers.add("114.114.114.114")
    }
}
