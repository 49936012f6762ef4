package com.game.proxy.callback

/**
 * SDK事件回调(日志、数据包转发)
 */
interface SdkEventCallback {
    fun log(msg: String)

    /**
     * 反向代理端把处理好的数据包发给中转服务器
     */
    fun returnRequest()

    /**
     * 代理端收到反向代理端处理好的数据包
     */
    fun receiveReturnRequest()
}
