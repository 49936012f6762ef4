/*
 * Holds three shared bounded queues, each capped at 1000 entries, carrying device UDP packets,
 * handshaked TCP packets and buffers returned to the device.
 */
package com.game.proxy.service

import com.game.proxy.tcpip.Packet

import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue

object VpnDataManage {
    // UDP
    var deviceToNetworkUDPQueue: ArrayBlockingQueue<Packet> =
        ArrayBlockingQueue(1000)

    // 已完成握手，待连接、发送数据
    var localDeviceToNetworkTCPQueue: ArrayBlockingQueue<Packet> =
        ArrayBlockingQueue(1000)

    // 返回给客户端的数据
    var networkToDeviceQueue: ArrayBlockingQueue<ByteBuffer> =
        ArrayBlockingQueue(1000)
}
