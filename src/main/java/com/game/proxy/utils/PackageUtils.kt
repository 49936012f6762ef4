/*
 * Wraps the raw bytes of one read into a Packet.
 */
package com.game.proxy.utils

import com.game.proxy.tcpip.Packet

import java.net.UnknownHostException
import java.nio.Buffer
import java.nio.ByteBuffer

/**解析数据包
 */
class PackageUtils {
    companion object {
        @Throws(UnknownHostException::class)
        fun getPackage(array: ByteArray?, readSize: Int): Packet? {
            if (array != null) {
                val bytes: ByteArray = array
                // wrap shares the array without copying it, so later writes to the array change
                // the packet's bytes.
                var buffer = ByteBuffer.wrap(bytes)
                (buffer as Buffer).position(0)
                (buffer as Buffer).limit(readSize)
                val tempPacket = Packet(buffer)
                return tempPacket
            }
            return null
        }
    }
}
