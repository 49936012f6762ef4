package com.game.proxy.tcpip

import java.net.InetAddress
import java.nio.ByteBuffer

/**IPv4数据包
 * 解析IP头和TCP头，构建返回给客户端的TCP数据包
 */
class Packet(buffer: ByteBuffer) {

    companion object {
        const val IP4_HEADER_SIZE = 20
        const val TCP_HEADER_SIZE = 20

        // TCP标志位
        const val FIN = 0x01
        const val SYN = 0x02
        const val RST = 0x04
        const val PSH = 0x08
        const val ACK = 0x10

        /**
         * 反码求和校验(IP头、TCP伪首部+TCP段)，sum为已累加的值
         */
        fun checksum(data: ByteArray, offset: Int, length: Int, sum: Long = 0): Int {
            var total = sum
            var i = offset
            while (i + 1 < offset + length) {
                total += ((data[i].toInt() and 0xFF) shl 8) or (data[i + 1].toInt() and 0xFF)
                i += 2
            }
            // 奇数长度时最后一个字节补0
            if (i < offset + length) total += (data[i].toInt() and 0xFF) shl 8
            while (total shr 16 > 0) total = (total and 0xFFFF) + (total shr 16)
            return total.inv().toInt() and 0xFFFF
        }
    }

    /**
     * 数据包的缓冲区，position为0，limit为数据包的长度
     */
    val backingBuffer: ByteBuffer = buffer

    private val header = ProtocolHeader(if (buffer.limit() >= IP4_HEADER_SIZE) buffer else null)

    val version: Int
    val ipHeaderLength: Int
    val totalLength: Int
    lateinit var sourceAddress: InetAddress
    lateinit var destinationAddress: InetAddress

    var sourcePort = 0
    var destinationPort = 0
    var sequenceNumber = 0L
    var acknowledgementNumber = 0L
    var tcpHeaderLength = 0
    var flags = 0
    var payloadSize = 0

    init {
        version = if (buffer.limit() > 0) (buffer.get(0).toInt() and 0xFF) shr 4 else 0
        ipHeaderLength = if (buffer.limit() > 0) (buffer.get(0).toInt() and 0x0F) * 4 else 0
        totalLength = if (buffer.limit() >= IP4_HEADER_SIZE) buffer.getShort(2).toInt() and 0xFFFF else 0
        if (version == 4 && buffer.limit() >= IP4_HEADER_SIZE) {
            sourceAddress = InetAddress.getByAddress(ByteArray(4) { buffer.get(12 + it) })
            destinationAddress = InetAddress.getByAddress(ByteArray(4) { buffer.get(16 + it) })
            if (isTCP()) {
                val tcp = ipHeaderLength
                sourcePort = buffer.getShort(tcp).toInt() and 0xFFFF
                destinationPort = buffer.getShort(tcp + 2).toInt() and 0xFFFF
                sequenceNumber = buffer.getInt(tcp + 4).toLong() and 0xFFFFFFFFL
                acknowledgementNumber = buffer.getInt(tcp + 8).toLong() and 0xFFFFFFFFL
                tcpHeaderLength = ((buffer.get(tcp + 12).toInt() and 0xFF) shr 4) * 4
                flags = buffer.get(tcp + 13).toInt() and 0x3F
                payloadSize = maxOf(minOf(totalLength, buffer.limit()) - ipHeaderLength - tcpHeaderLength, 0)
            }
        }
    }

    fun isTCP(): Boolean {
        return version == 4 && backingBuffer.limit() >= IP4_HEADER_SIZE + TCP_HEADER_SIZE && header.isTCP()
    }

    fun isUDP(): Boolean {
        return version == 4 && header.isUDP()
    }

    fun isSYN() = flags and SYN != 0
    fun isACK() = flags and ACK != 0
    fun isFIN() = flags and FIN != 0
    fun isRST() = flags and RST != 0

    /**
     * 连接的唯一标识 客户端地址:端口-目标地址:端口
     */
    fun connectionKey(): String {
        return "${sourceAddress.hostAddress}:$sourcePort-${destinationAddress.hostAddress}:$destinationPort"
    }

    /**
     * TCP数据(不含头)
     */
    fun payload(): ByteArray {
        val start = ipHeaderLength + tcpHeaderLength
        return ByteArray(payloadSize) { backingBuffer.get(start + it) }
    }

    /**
     * 构建返回给客户端的TCP数据包：源和目标互换，IP头和TCP头各20字节，后接数据
     * 返回的缓冲区position在数据包末尾(写入时flip)
     */
    fun buildTcpReply(flags: Int, sequence: Long, acknowledgement: Long, payload: ByteArray?): ByteBuffer {
        val dataSize = payload?.size ?: 0
        val length = IP4_HEADER_SIZE + TCP_HEADER_SIZE + dataSize
        val buffer = ByteBuffer.allocate(length)
        // IP头
        buffer.put(0x45.toByte())
        buffer.put(0)
        buffer.putShort(length.toShort())
        buffer.putShort(0)
        // 不分片
        buffer.putShort(0x4000.toShort())
        buffer.put(64)
        buffer.put(TransportProtocol.TCP.number.toByte())
        buffer.putShort(0)
        buffer.put(destinationAddress.address)
        buffer.put(sourceAddress.address)
        // TCP头
        buffer.putShort(destinationPort.toShort())
        buffer.putShort(sourcePort.toShort())
        buffer.putInt(sequence.toInt())
        buffer.putInt(acknowledgement.toInt())
        buffer.put((TCP_HEADER_SIZE / 4 shl 4).toByte())
        buffer.put(flags.toByte())
        buffer.putShort(0xFFFF.toShort())
        buffer.putShort(0)
        buffer.putShort(0)
        if (payload != null) buffer.put(payload)

        val array = buffer.array()
        buffer.putShort(10, checksum(array, 0, IP4_HEADER_SIZE).toShort())
        // TCP伪首部：源地址、目标地址、协议、TCP长度
        val tcpLength = TCP_HEADER_SIZE + dataSize
        var sum = TransportProtocol.TCP.number.toLong() + tcpLength
        for (i in 12 until 20 step 2) {
            sum += ((array[i].toInt() and 0xFF) shl 8) or (array[i + 1].toInt() and 0xFF)
        }
        buffer.putShort(IP4_HEADER_SIZE + 16, checksum(array, IP4_HEADER_SIZE, tcpLength, sum).toShort())
        return buffer
    }
}
