package com.vallario.netflow.monitor.core.net

/**
 * One connection seen on the virtual interface, as a BaseRequestIntercept judges it.
 */
class Session(
    val localPort: Int,
    val remoteIp: String,
    val remotePort: Int,
    var remoteHost: String? = null
)
