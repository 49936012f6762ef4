/*
 * Runs the client side of SOCKS5 method negotiation and, when a username is set, username/password
 * authentication, turning socket failures into Socks5ConnectionException codes. connect opens the
 * TCP connection with a 7-second limit; check then runs authenticate on that socket under one
 * overall deadline. No CONNECT request is sent here, only the greeting and authentication.
 */
package com.calmevel.proxyvpn

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

object Socks5Handshake {
    internal fun authenticate(
        server: Socks5Server,
        input: DataInputStream,
        output: DataOutputStream,
        beforeRead: () -> Unit = {},
    ) {
        // Every blocking read goes through here so the caller's hook can adjust or abort before
        // it.
        fun readByte(): Int {
            beforeRead()
            return input.readUnsignedByte()
        }

        // 0x00 offers no authentication and 0x02 username/password; the choice depends only on
        // whether a username is set.
        val method = if (server.username.isEmpty()) 0x00 else 0x02
        // VER=5, NMETHODS=1, METHOD
        output.write(byteArrayOf(0x05, 0x01, method.toByte()))
        output.flush()
        if (readByte() != 0x05) throw Socks5ConnectionException(Socks5ErrorCode.PROTOCOL_ERROR)
        // The server must pick the single method offered; any other byte, such as the SOCKS5 "no
        // acceptable methods" reply 0xFF, ends the handshake.
        if (readByte() != method) throw Socks5ConnectionException(Socks5ErrorCode.AUTH_METHOD_UNSUPPORTED)
        if (method == 0x02) {
            val username = server.username.toByteArray(Charsets.UTF_8)
            val password = server.password.toByteArray(Charsets.UTF_8)
            // RFC 1929: VER=1, ULEN, UNAME, PLEN, PASSWD
            output.writeByte(0x01)
            // writeByte keeps only the low 8 bits, so this relies on Socks5Server capping each
            // credential at 255 bytes.
            output.writeByte(username.size)
            output.write(username)
            output.writeByte(password.size)
            output.write(password)
            output.flush()
            if (readByte() != 0x01) throw Socks5ConnectionException(Socks5ErrorCode.PROTOCOL_ERROR)
            // A status byte of 0x00 means the server accepted the credentials.
            if (readByte() != 0x00) throw Socks5ConnectionException(Socks5ErrorCode.AUTH_FAILED)
        }
    }

    fun check(
        socket: Socket,
        server: Socks5Server,
        timeoutMillis: Int = 5_000,
    ) {
        // The deadline is fixed once so the 5,000 ms covers all reads together: if the first reply
        // takes 3,000 ms, later reads get about 2,000 ms.
        val deadlineNanos = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMillis.toLong())
        try {
            authenticate(
                server = server,
                input = DataInputStream(socket.getInputStream()),
                output = DataOutputStream(socket.getOutputStream()),
                // Shrinks the read timeout before each read so the whole handshake stays within the deadline.
                beforeRead = {
                    val remaining = deadlineNanos - System.nanoTime()
                    if (remaining <= 0L) throw SocketTimeoutException()
                    socket.soTimeout = TimeUnit.NANOSECONDS.toMillis(remaining).coerceAtLeast(1L).toInt()
                },
            )
        } catch (exception: Socks5ConnectionException) {
            // Codes raised inside authenticate pass through unchanged before the broader catches
            // below.
            throw exception
        } catch (exception: SocketTimeoutException) {
            throw Socks5ConnectionException(Socks5ErrorCode.HANDSHAKE_TIMEOUT, exception)
        } catch (exception: EOFException) {
            // readUnsignedByte throws EOFException when the server closes the stream
            // mid-handshake.
            throw Socks5ConnectionException(Socks5ErrorCode.CONNECTION_CLOSED, exception)
        } catch (exception: IOException) {
            // SocketTimeoutException and EOFException are both IOException subtypes, so they must
            // be caught above this branch to keep their specific codes.
            throw Socks5ConnectionException(Socks5ErrorCode.NETWORK_IO_ERROR, exception)
        }
    }

    fun connect(socket: Socket, address: InetAddress, port: Int) {
        try {
            socket.connect(InetSocketAddress(address, port), 7_000)
        } catch (exception: SocketTimeoutException) {
            throw Socks5ConnectionException(Socks5ErrorCode.CONNECT_TIMEOUT, exception)
        } catch (exception: IOException) {
            throw Socks5ConnectionException(Socks5ErrorCode.NODE_UNREACHABLE, exception)
        }
    }
}
