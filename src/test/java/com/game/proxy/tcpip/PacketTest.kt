package com.game.proxy.tcpip

import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PacketTest {

    /** A client packet 10.0.0.2:40000 -> 127.0.0.1:8080, headers of 20 bytes each. */
    private fun clientPacket(flags: Int, payload: ByteArray, protocol: Int = 6): ByteBuffer {
        val buffer = ByteBuffer.allocate(16384)
        buffer.put(0x45.toByte()).put(0).putShort((40 + payload.size).toShort()).putInt(0)
        buffer.put(64).put(protocol.toByte()).putShort(0)
        buffer.put(byteArrayOf(10, 0, 0, 2)).put(byteArrayOf(127, 0, 0, 1))
        buffer.putShort(40000.toShort()).putShort(8080).putInt(0xF0000001.toInt()).putInt(7)
        buffer.put(0x50).put(flags.toByte()).putShort(1024).putInt(0)
        buffer.put(payload)
        buffer.flip()
        return buffer
    }

    @Test
    fun parsesIpv4TcpHeadersAndPayload() {
        val packet = Packet(clientPacket(Packet.PSH or Packet.ACK, "hi".toByteArray()))

        assertTrue(packet.isTCP())
        assertFalse(packet.isUDP())
        assertEquals("10.0.0.2:40000-127.0.0.1:8080", packet.connectionKey())
        assertEquals(0xF0000001L, packet.sequenceNumber)
        assertEquals(7L, packet.acknowledgementNumber)
        assertTrue(packet.isACK())
        assertFalse(packet.isSYN())
        assertEquals(2, packet.payloadSize)
        assertArrayEquals("hi".toByteArray(), packet.payload())
    }

    @Test
    fun udpPacketIsNotTcp() {
        val packet = Packet(clientPacket(0, ByteArray(0), protocol = 17))
        assertTrue(packet.isUDP())
        assertFalse(packet.isTCP())
    }

    @Test
    fun checksumMatchesKnownIpv4Header() {
        val header = intArrayOf(0x45, 0x00, 0x00, 0x73, 0x00, 0x00, 0x40, 0x00, 0x40, 0x11,
            0x00, 0x00, 0xc0, 0xa8, 0x00, 0x01, 0xc0, 0xa8, 0x00, 0xc7).map { it.toByte() }.toByteArray()
        assertEquals(0xB861, Packet.checksum(header, 0, header.size))
    }

    @Test
    fun replySwapsEndpointsAndCarriesValidChecksums() {
        val request = Packet(clientPacket(Packet.SYN, ByteArray(0)))
        val reply = request.buildTcpReply(Packet.PSH or Packet.ACK, 100, 0xF0000002L, "abc".toByteArray())

        // The writer flips the buffer, so the position must sit at the end of the packet.
        assertEquals(43, reply.position())
        val array = reply.array()
        assertEquals(0, Packet.checksum(array, 0, 20))
        var pseudo = 6L + 23
        for (i in 12 until 20 step 2) pseudo += ((array[i].toInt() and 0xFF) shl 8) or (array[i + 1].toInt() and 0xFF)
        assertEquals(0, Packet.checksum(array, 20, 23, pseudo))

        reply.flip()
        val parsed = Packet(reply)
        assertEquals("127.0.0.1:8080-10.0.0.2:40000", parsed.connectionKey())
        assertEquals(100L, parsed.sequenceNumber)
        assertEquals(0xF0000002L, parsed.acknowledgementNumber)
        assertEquals(Packet.PSH or Packet.ACK, parsed.flags)
        assertArrayEquals("abc".toByteArray(), parsed.payload())
    }
}
