package com.game.proxy.callback

/**
 * 开启代理(VPN)的回调，在主线程回调
 */
interface OpenProxyCallback {
    /**
     * 代理Socket与中转服务器连接成功
     */
    fun onSocketConnect()

    /**
     * 代理Socket与中转服务器连接失败
     */
    fun onSocketConnectFailure()

    /**
     * VPN已开启
     */
    fun onVpnOpen()

    /**
     * VPN开启失败
     */
    fun onVpnOpenFailure()
}
