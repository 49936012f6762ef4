/*
 * Receives TCP packets through addRequest, which does nothing with them.
 */
package com.game.proxy.tcp

import com.game.proxy.tcpip.Packet

/**tcp请求管理
 */
object TCPRequestManage {
    fun addRequest(packet: Packet) {
        // 不对tcp请求做处理
    }
}
