/*
 * Reads the transport protocol number from a raw packet buffer and answers whether it is TCP or
 * UDP.
 */
package com.game.proxy.tcpip

import java.nio.ByteBuffer

/**协议
 */
class ProtocolHeader (buffer: ByteBuffer?){
    lateinit var tempBuffer: ByteBuffer
    var protocol: TransportProtocol? = null

    init {
        // tempBuffer is assigned only inside this branch, so it stays uninitialized and throws on
        // access when the buffer is null or holds 8 or fewer bytes; protocol then stays null and
        // both checks return false.
        if (buffer!= null && buffer.array().size > 8) {
            tempBuffer = buffer
            // 第十个字节为协议
            val result = ByteArray(1)
            result[0] = tempBuffer.get(9)
            // The byte is widened as unsigned, so 0xFF becomes 255 rather than -1.
            protocol = TransportProtocol.numberToEnum(java.lang.Byte.toUnsignedInt(result[0]))
        }
    }

    fun isTCP(): Boolean {
        return protocol != null &&  protocol == TransportProtocol.TCP
    }

    fun isUDP():Boolean{
        return protocol != null &&  protocol == TransportProtocol.UDP
    }
}
