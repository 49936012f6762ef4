/*
 * Runs as a worker loop that moves processed data from RequestManage to the relay server through
 * SocketManage, but only while the reverse proxy reports it is running. After each send it updates
 * the SDK and debug counters, and the loop ends when its thread is interrupted.
 */
package com.game.proxy.task

import com.game.proxy.GameProxy
import com.game.proxy.request.RequestManage
import com.game.proxy.socket.SocketManage
import com.game.proxy.thread.BaseRunnable
import com.game.proxy.utils.LogUtils

class ReturnTCPPackRunnable : BaseRunnable() {

    private val LOG_TAG = ReturnTCPPackRunnable::class.java.simpleName

    override fun run() {
        // Thread.interrupted() also clears the interrupt flag, and the loop has no wait, so it
        // keeps polling until interrupted.
        while (!Thread.interrupted()) {
            if (GameProxy.reverseProxyIsRun()) {
                val byteBuff = RequestManage.getToServiceData()
                if (byteBuff != null) {
                    SocketManage.reverseProxySendData(byteBuff)
                    GameProxy.sdkEvent?.returnRequest()
                    GameProxy.debugCallback?.updateReverseProxySendNumber()
                    LogUtils.log(LOG_TAG, "处理端把处理好的数据转发到中转服服务器")
                }
            }
        }
        LogUtils.log(LOG_TAG, "ReturnTCPPackRunnable close...")
    }
}
