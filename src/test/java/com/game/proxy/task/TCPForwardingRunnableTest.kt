package com.game.proxy.task

import com.game.proxy.service.VpnDataManage
import com.game.proxy.tcpip.Packet
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TCPForwardingRunnableTest {

    private val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
    private val thread = Thread(TCPForwardingRunnable())

    @After
    fun tearDown() {
        thread.interrupt()
        thread.join(2000)
        server.close()
        VpnDataManage.localDeviceToNetworkTCPQueue.clear()
        VpnDataManage.networkToDeviceQueue.clear()
    }

    /** A device packet 10.0.0.2:40000 -> loopback server. */
    private fun devicePacket(flags: Int, seq: Long, ack: Long, payload: ByteArray = ByteArray(0)): Packet {
        val buffer = ByteBuffer.allocate(40 + payload.size)
        buffer.put(0x45.toByte()).put(0).putShort((40 + payload.size).toShort()).putInt(0)
        buffer.put(64).put(6).putShort(0).put(byteArrayOf(10, 0, 0, 2)).put(byteArrayOf(127, 0, 0, 1))
        buffer.putShort(40000.toShort()).putShort(server.localPort.toShort()).putInt(seq.toInt()).putInt(ack.toInt())
        buffer.put(0x50).put(flags.toByte()).putShort(1024).putInt(0).put(payload)
        buffer.flip()
        return Packet(buffer)
    }

    private fun nextReply(): Packet {
        val buffer = VpnDataManage.networkToDeviceQueue.poll(5, TimeUnit.SECONDS)!!
        buffer.flip()
        return Packet(buffer)
    }

    @Test
    fun localProxyForwardsTcpToTargetAndBack() {
        thread.start()
        VpnDataManage.localDeviceToNetworkTCPQueue.offer(devicePacket(Packet.SYN, 1000, 0))
        val target = server.accept()

        val synAck = nextReply()
        assertEquals(Packet.SYN or Packet.ACK, synAck.flags)
        assertEquals(1001L, synAck.acknowledgementNumber)
        val serverSeq = synAck.sequenceNumber + 1

        VpnDataManage.localDeviceToNetworkTCPQueue.offer(
            devicePacket(Packet.PSH or Packet.ACK, 1001, serverSeq, "ping".toByteArray())
        )
        val received = ByteArray(4)
        target.getInputStream().read(received)
        assertArrayEquals("ping".toByteArray(), received)
        assertEquals(1005L, nextReply().acknowledgementNumber)

        target.getOutputStream().write("pong".toByteArray())
        val data = nextReply()
        assertEquals(serverSeq, data.sequenceNumber)
        assertArrayEquals("pong".toByteArray(), data.payload())
        target.close()
    }

    @Test
    fun dataForUnknownConnectionIsReset() {
        TCPForwardingRunnable().handlePacket(devicePacket(Packet.PSH or Packet.ACK, 500, 77, "x".toByteArray()), true)

        val reset = nextReply()
        assertEquals(Packet.RST or Packet.ACK, reset.flags)
        assertEquals(77L, reset.sequenceNumber)
        assertEquals(501L, reset.acknowledgementNumber)
    }
}
