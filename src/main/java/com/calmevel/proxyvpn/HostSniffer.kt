/*
 * Buffers the first bytes of a client connection until a full HTTP header block or TLS ClientHello
 * has arrived, then pulls the requested host name out of it. readPrefix reads chunks under one
 * overall deadline and asks state after each chunk whether to keep going. host is a separate step
 * run on the returned bytes, and it turns any parse failure into null.
 */
package com.calmevel.proxyvpn

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException

object HostSniffer {
    /**
     * Caps the buffered prefix at 65,536 bytes; readPrefix stops reading here, and state rejects
     * any ClientHello that declares a larger size.
     */
    private const val MAX_PREFIX = 64 * 1024

    /**
     * MORE means keep reading; COMPLETE means the header block or ClientHello is whole; OTHER
     * means the bytes are not the expected protocol, so sniffing stops.
     */
    enum class PrefixState {
        MORE,
        COMPLETE,
        OTHER,
    }

    /**
     * The deadline covers the whole call, not each read. Before every read, setTimeout gets the
     * milliseconds left, clamped to 1..Int.MAX_VALUE. Any IOException is rethrown when
     * requireComplete is true; this covers timeout, EOF, the size cap and errors from state.
     * Otherwise the bytes gathered so far are returned.
     */
    @Throws(IOException::class)
    fun readPrefix(
        input: InputStream,
        tls: Boolean,
        setTimeout: (Int) -> Unit,
        nowNanos: () -> Long = System::nanoTime,
        timeoutMillis: Long = 5_000,
        requireComplete: Boolean = true,
    ): ByteArray {
        val result = ByteArrayOutputStream()
        val deadline = nowNanos() + timeoutMillis * 1_000_000
        try {
            while (result.size() < MAX_PREFIX) {
                // Integer division truncates, so with 0.9 ms left remainingMillis is 0 and the
                // call times out instead of passing a zero timeout.
                val remainingMillis = (deadline - nowNanos()) / 1_000_000
                if (remainingMillis <= 0) throw SocketTimeoutException("Waiting for complete Host/SNI")
                setTimeout(remainingMillis.coerceAtMost(Int.MAX_VALUE.toLong()).coerceAtLeast(1L).toInt())
                // Never reads past the cap: with 63,000 bytes buffered the chunk is 536 bytes.
                val chunk = ByteArray(minOf(4096, MAX_PREFIX - result.size()))
                val read = input.read(chunk)
                if (read < 0) throw EOFException("Incomplete Host/SNI")
                result.write(chunk, 0, read)
                val prefix = result.toByteArray()
                // Checked again after the read, so a blocking read that returns late still ends in
                // a timeout.
                if (nowNanos() >= deadline) throw SocketTimeoutException("Waiting for complete Host/SNI")
                // The whole buffer is examined again, because a record or the header terminator
                // may span chunks.
                if (state(prefix, tls) != PrefixState.MORE) return prefix
            }
            throw IOException("Host/SNI prefix exceeds limit")
        } catch (error: IOException) {
            if (requireComplete) throw error
            return result.toByteArray()
        }
    }

    private fun state(bytes: ByteArray, tls: Boolean): PrefixState {
        if (bytes.isEmpty()) return PrefixState.MORE
        return if (tls) {
            if (bytes[0] != 0x16.toByte() || (bytes.size > 1 && bytes[1] != 0x03.toByte())) {
                return PrefixState.OTHER
            }
            val handshake = ByteArrayOutputStream()
            var offset = 0
            // Walks the TLS records: type byte 0x16, version major 0x03, and a length at offset 3.
            // Each payload is appended to handshake until the 4-byte handshake header shows the
            // ClientHello length is covered. A record cut off mid-payload means MORE, not an
            // error.
            while (offset + 5 <= bytes.size) {
                if (bytes[offset] != 0x16.toByte() || bytes[offset + 1] != 0x03.toByte()) {
                    throw IOException("Incomplete TLS handshake")
                }
                val length = DnsWire.u16(bytes, offset + 3)
                if (length !in 1..18_432) throw IOException("Invalid TLS record length")
                if (offset + 5 + length > bytes.size) return PrefixState.MORE
                handshake.write(bytes, offset + 5, length)
                offset += 5 + length
                val handshakeBytes = handshake.toByteArray()
                if (handshakeBytes.size >= 4) {
                    // Handshake type 1 is ClientHello; any other first message is OTHER.
                    if (handshakeBytes[0] != 1.toByte()) return PrefixState.OTHER
                    val messageLength = ((handshakeBytes[1].toInt() and 0xff) shl 16) or
                        DnsWire.u16(handshakeBytes, 2)
                    if (4 + messageLength > MAX_PREFIX) throw IOException("ClientHello too large")
                    if (handshakeBytes.size >= 4 + messageLength) return PrefixState.COMPLETE
                }
            }
            PrefixState.MORE
        } else {
            // An HTTP request starts with a printable non-space ASCII byte, and the blank line
            // "\r\n\r\n" ends its header block.
            if (bytes[0] !in 0x21..0x7e) return PrefixState.OTHER
            if (String(bytes, Charsets.ISO_8859_1).contains("\r\n\r\n")) return PrefixState.COMPLETE
            // Control bytes other than tab, LF and CR mark the stream as binary, so waiting for a
            // header terminator is pointless.
            val nonWebBinary = bytes.any {
                val value = it.toInt() and 0xff
                value < 0x20 && it != '\t'.code.toByte() && it != '\n'.code.toByte() &&
                    it != '\r'.code.toByte()
            }
            if (nonWebBinary) PrefixState.OTHER else PrefixState.MORE
        }
    }

    /**
     * runCatching wraps both the parsing and DomainRule.exact, so any exception gives null. For
     * HTTP the request line is dropped, the first header named Host in any letter case is used,
     * and a port is cut off: "Host: example.com:8080" yields "example.com".
     */
    fun host(bytes: ByteArray, tls: Boolean): String? {
        return runCatching {
            val value = if (tls) tlsHost(bytes) else {
                val text = String(bytes, Charsets.ISO_8859_1)
                if (!text.contains("\r\n\r\n")) return null
                text.substringBefore("\r\n\r\n").split("\r\n").drop(1)
                    .firstOrNull { it.substringBefore(':').equals("Host", true) }
                    ?.substringAfter(':')?.trim()?.substringBefore(':')
            }
            value?.let { DomainRule.exact(it).domain }
        }.getOrNull()
    }

    /**
     * Reassembles the ClientHello across records the same way state does. Returns null if the
     * bytes run out or a record is not a TLS handshake.
     */
    private fun tlsHost(bytes: ByteArray): String? {
        var handshake = ByteArray(0)
        var messageLength = 0
        var offset = 0
        val record = ByteArrayOutputStream()
        while (true) {
            if (offset + 5 > bytes.size) return null
            if (bytes[offset] != 22.toByte() || bytes[offset + 1] != 3.toByte()) return null
            val length = DnsWire.u16(bytes, offset + 3)
            if (offset + 5 + length > bytes.size) return null
            record.write(bytes, offset + 5, length)
            offset += 5 + length
            handshake = record.toByteArray()
            if (handshake.size >= 4) {
                if (handshake[0] != 1.toByte()) return null
                messageLength = ((handshake[1].toInt() and 0xff) shl 16) or DnsWire.u16(handshake, 2)
                if (handshake.size >= 4 + messageLength) break
            }
        }
        // The first 34 bytes are the client version and random. The session id, cipher suites and
        // compression methods are then skipped using their one-, two- and one-byte length
        // prefixes.
        val data = DataInputStream(ByteArrayInputStream(handshake, 4, messageLength))
        data.skipBytes(34)
        data.skipBytes(data.readUnsignedByte())
        data.skipBytes(data.readUnsignedShort())
        data.skipBytes(data.readUnsignedByte())
        var remaining = data.readUnsignedShort()
        // Each extension has a two-byte type and a two-byte length; a failed require throws
        // IllegalArgumentException, which host turns into null.
        while (remaining >= 4) {
            val type = data.readUnsignedShort()
            val length = data.readUnsignedShort()
            require(length <= remaining - 4)
            val extension = ByteArray(length)
            data.readFully(extension)
            remaining -= 4 + length
            // Type 0 is server_name. Its list holds entries of a type byte plus a two-byte length,
            // and the first host_name entry (type 0) is returned.
            if (type != 0) continue
            val list = DataInputStream(ByteArrayInputStream(extension))
            val listLength = list.readUnsignedShort()
            require(listLength == extension.size - 2)
            var nameLeft = listLength
            while (nameLeft >= 3) {
                val nameType = list.readUnsignedByte()
                val nameLength = list.readUnsignedShort()
                require(nameLength <= nameLeft - 3)
                val name = ByteArray(nameLength)
                list.readFully(name)
                nameLeft -= 3 + nameLength
                if (nameType == 0) return name.toString(Charsets.US_ASCII)
            }
        }
        return null
    }
}
