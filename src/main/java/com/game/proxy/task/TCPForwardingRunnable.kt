package com.game.proxy.task

import com.game.proxy.bean.TCPParams
import com.game.proxy.bean.TransportDataBean
import com.game.proxy.request.RequestManage
import com.game.proxy.service.VpnDataManage
import com.game.proxy.service.VpnProxyService
import com.game.proxy.tcpip.Packet
import com.game.proxy.thread.BaseRunnable
import com.game.proxy.utils.LogUtils
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.SocketChannel
import java.util.Random

/**
 * TCP转发
 * 终结客户端的TCP连接：SYN时连接目标服务器，数据写给目标服务器，
 * 目标服务器返回的数据构建成TCP数据包返回给客户端
 * 1.反向代理的请求(RequestManage) 返回的数据发给中转服务器
 * 2.本地代理的请求(VpnDataManage) 返回的数据写回VPN
 */
class TCPForwardingRunnable : BaseRunnable() {

    private val LOG_TAG = TCPForwardingRunnable::class.java.simpleName

    companion object {
        // 每个返回数据包的最大数据长度
        private const val MAX_PAYLOAD_SIZE = 1400

        private const val KEY_PACKET = "packet"
        private const val KEY_SEQ = "seq"
        private const val KEY_ACK = "ack"
        private const val KEY_LOCAL = "local"
    }

    private val selector: Selector = Selector.open()

    private val params = TCPParams()

    /**
     * 连接标识 -> 目标服务器的连接
     */
    private val channels = HashMap<String, SocketChannel>()

    private val random = Random()

    override fun run() {
        try {
            while (!Thread.interrupted() && isRun()) {
                var busy = false
                RequestManage.getRequest()?.let {
                    handlePacket(it, false)
                    busy = true
                }
                VpnDataManage.localDeviceToNetworkTCPQueue.poll()?.let {
                    handlePacket(it, true)
                    busy = true
                }
                if (selector.selectNow() > 0) {
                    busy = true
                    val keys = selector.selectedKeys().iterator()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        keys.remove()
                        if (key.isValid) handleKey(key)
                    }
                }
                if (!busy) Thread.sleep(5)
            }
        } catch (e: InterruptedException) {
            LogUtils.log(LOG_TAG, "TCPForwardingRunnable interrupted")
        } catch (e: Exception) {
            LogUtils.loge(LOG_TAG, e.toString())
        } finally {
            channels.values.toList().forEach { closeChannel(it) }
            selector.close()
        }
        LogUtils.log(LOG_TAG, "TCPForwardingRunnable close...")
    }

    /**
     * 处理客户端发来的TCP数据包
     * @param local 是否为本地代理的请求
     */
    fun handlePacket(packet: Packet, local: Boolean) {
        if (!packet.isTCP()) return
        val key = packet.connectionKey()
        val channel = channels[key]
        try {
            when {
                packet.isSYN() && !packet.isACK() -> if (channel == null) connect(key, packet, local)
                channel == null -> {
                    // 未知连接：有数据时重置，FIN直接确认
                    val ack = packet.sequenceNumber + packet.payloadSize + if (packet.isFIN()) 1 else 0
                    if (packet.isRST()) return
                    if (packet.payloadSize > 0) {
                        reply(packet, local, Packet.RST or Packet.ACK, packet.acknowledgementNumber, ack, null)
                    } else if (packet.isFIN()) {
                        reply(packet, local, Packet.ACK, packet.acknowledgementNumber, ack, null)
                    }
                }
                packet.isRST() -> closeChannel(channel)
                else -> forward(channel, packet)
            }
        } catch (e: Exception) {
            LogUtils.loge(LOG_TAG, "转发TCP数据包失败:$e")
            val current = channels[key]
            if (current != null) {
                resetChannel(current)
            } else {
                reply(packet, local, Packet.RST or Packet.ACK, 0, packet.sequenceNumber + 1, null)
            }
        }
    }

    /**
     * 收到SYN，连接目标服务器，连接成功后返回SYN+ACK
     */
    private fun connect(key: String, packet: Packet, local: Boolean) {
        val channel = SocketChannel.open()
        channel.configureBlocking(false)
        // 防止连接再次进入VPN
        VpnProxyService.instance?.protect(channel.socket())
        channels[key] = channel
        params.setAttr(channel, KEY_PACKET, packet)
        params.setAttr(channel, KEY_LOCAL, local)
        params.setAttr(channel, KEY_SEQ, random.nextInt().toLong() and 0xFFFFFFFFL)
        params.setAttr(channel, KEY_ACK, (packet.sequenceNumber + 1) and 0xFFFFFFFFL)
        LogUtils.log(LOG_TAG, "连接目标服务器:$key")
        if (channel.connect(InetSocketAddress(packet.destinationAddress, packet.destinationPort))) {
            connected(channel)
        } else {
            channel.register(selector, SelectionKey.OP_CONNECT)
        }
    }

    private fun connected(channel: SocketChannel) {
        replyTo(channel, Packet.SYN or Packet.ACK, null)
        params.setAttr(channel, KEY_SEQ, (seq(channel) + 1) and 0xFFFFFFFFL)
        channel.register(selector, SelectionKey.OP_READ)
    }

    /**
     * 客户端的数据写给目标服务器并确认，FIN时关闭连接
     */
    private fun forward(channel: SocketChannel, packet: Packet) {
        params.setAttr(channel, KEY_PACKET, packet)
        var ack = ack(channel)
        if (packet.payloadSize > 0 && packet.sequenceNumber == ack) {
            val payload = ByteBuffer.wrap(packet.payload())
            while (payload.hasRemaining()) channel.write(payload)
            ack = (ack + packet.payloadSize) and 0xFFFFFFFFL
            params.setAttr(channel, KEY_ACK, ack)
            replyTo(channel, Packet.ACK, null)
        } else if (packet.payloadSize > 0) {
            // 重传或乱序：重新确认期望的序号
            replyTo(channel, Packet.ACK, null)
        }
        if (packet.isFIN()) {
            params.setAttr(channel, KEY_ACK, (ack + 1) and 0xFFFFFFFFL)
            replyTo(channel, Packet.FIN or Packet.ACK, null)
            closeChannel(channel)
        }
    }

    /**
     * 目标服务器连接完成或返回数据
     */
    private fun handleKey(key: SelectionKey) {
        val channel = key.channel() as SocketChannel
        try {
            if (key.isConnectable) {
                if (channel.finishConnect()) connected(channel)
            } else if (key.isReadable) {
                val buffer = ByteBuffer.allocate(MAX_PAYLOAD_SIZE)
                val readSize = channel.read(buffer)
                if (readSize == -1) {
                    // 目标服务器关闭连接
                    replyTo(channel, Packet.FIN or Packet.ACK, null)
                    closeChannel(channel)
                } else if (readSize > 0) {
                    replyTo(channel, Packet.PSH or Packet.ACK, buffer.array().copyOf(readSize))
                    params.setAttr(channel, KEY_SEQ, (seq(channel) + readSize) and 0xFFFFFFFFL)
                }
            }
        } catch (e: Exception) {
            LogUtils.loge(LOG_TAG, "目标服务器连接异常:$e")
            resetChannel(channel)
        }
    }

    private fun seq(channel: SocketChannel) = params.getAttr(channel, KEY_SEQ) as Long

    private fun ack(channel: SocketChannel) = params.getAttr(channel, KEY_ACK) as Long

    private fun replyTo(channel: SocketChannel, flags: Int, payload: ByteArray?) {
        val packet = params.getAttr(channel, KEY_PACKET) as Packet
        val local = params.getAttr(channel, KEY_LOCAL) as Boolean
        reply(packet, local, flags, seq(channel), ack(channel), payload)
    }

    /**
     * 构建返回给客户端的数据包
     * 本地代理写回VPN，反向代理发给中转服务器(readSize为数据长度)
     */
    private fun reply(packet: Packet, local: Boolean, flags: Int, seq: Long, ack: Long, payload: ByteArray?) {
        val buffer = packet.buildTcpReply(flags, seq, ack, payload)
        if (local) {
            VpnDataManage.networkToDeviceQueue.offer(buffer)
        } else {
            RequestManage.addSendToService(TransportDataBean(false, buffer.array(), payload?.size ?: 0))
        }
    }

    private fun resetChannel(channel: SocketChannel) {
        if (params.getAttr(channel, KEY_PACKET) != null) replyTo(channel, Packet.RST or Packet.ACK, null)
        closeChannel(channel)
    }

    private fun closeChannel(channel: SocketChannel) {
        channels.values.remove(channel)
        params.delObj(channel)
        try {
            channel.close()
        } catch (e: Exception) {
            LogUtils.loge(LOG_TAG, e.toString())
        }
    }
}
