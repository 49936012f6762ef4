package com.game.proxy.callback

/**
 * 开启反向代理的回调，在主线程回调
 */
interface OpenReverseProxyCallback {
    /**
     * 反向代理Socket与中转服务器连接成功
     */
    fun onSocketConnect()

    /**
     * 反向代理Socket与中转服务器连接失败
     */
    fun onSocketConnectFailure()
}
