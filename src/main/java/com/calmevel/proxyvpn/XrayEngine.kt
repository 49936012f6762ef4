/*
 * Runs a proxy VPN through an Xray core. checkProxyConnection resolves the SOCKS5 server and
 * checks it over a protected socket. start then hands the core a config whose server is that
 * resolved address, along with the tunnel descriptor and a platform callback object. The callbacks
 * let the core protect its sockets, ask which app owns a flow, log, and map domains to fake IPs.
 * interruptIo and close share the interrupted and closed flags, which make checkActive, start and
 * protect refuse further work.
 */
package com.calmevel.proxyvpn

import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import com.calmevel.proxyvpn.ipc.XrayPlatform
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class XrayEngine(
    private val config: VpnConfig,
    private val service: VpnService,
    private val routing: AppRoutingPlan
) : Closeable {
    private val core = XrayCoreClient(service)
    private val interrupted = AtomicBoolean(false)
    private val closed = AtomicBoolean(false)
    /**
     * Holds the socket of a running preflight so that interruptIo can close it from another thread
     * and unblock a pending connect or handshake.
     */
    private val checkingSocket = AtomicReference<Socket?>(null)
    /**
     * Set by checkProxyConnection and required by start, so the preflight must succeed before the
     * core can be started.
     */
    private var serverAddress: InetAddress? = null

    private val platform = object : XrayPlatform.XrayPlatformStub() {
        // use closes the descriptor after the call. Once interrupted, protection is refused, and
        // any exception from protect also yields false.
        override fun protect(socket: ParcelFileDescriptor): Boolean = socket.use {
            !interrupted.get() && runCatching {
                service.protect(it.fd)
            }.getOrDefault(false)
        }

        override fun owner(
            network: String,
            source: String,
            sourcePort: Int,
            destination: String,
            destinationPort: Int,
        ): String {
            return runCatching {
                // Maps the network name to an IP protocol number, TCP 6 and UDP 17. Any other name
                // returns UNKNOWN from owner directly, because runCatching is inline.
                val protocol = when {
                    network.equals("tcp", true) -> 6
                    network.equals("udp", true) -> 17
                    else -> return FlowOwner.UNKNOWN.name
                }
                routing.owner(
                    FlowSource(SocksAddress(source, sourcePort)),
                    SocksAddress(destination, destinationPort),
                    protocol,
                ).name
            }.getOrDefault(FlowOwner.UNKNOWN.name)
        }

        override fun log(message: String) {
            VpnLog.nativeEvent(message)
        }

        // On failure, only the exception type is logged and an empty string goes back to the core.
        override fun fakeIP(domain: String, ipv6: Boolean): String {
            return runCatching {
                FakeDns.allocate(domain, ipv6).hostAddress.orEmpty()
            }.getOrElse { error ->
                VpnLog.nativeEvent("DNS_MAPPING_FAILED type=${error::class.java.simpleName}")
                ""
            }
        }

        override fun lookupFake(address: String): String {
            return runCatching {
                // Addresses that literalIp does not accept yield an empty string, as do failed
                // lookups.
                val ip = literalIp(address) ?: return ""
                FakeDns.lookup(ip).orEmpty()
            }.getOrDefault("")
        }
    }

    @Throws(IOException::class)
    fun checkProxyConnection() {
        val resolved = try {
            InetAddress.getByName(config.server.host)
        } catch (error: IOException) {
            throw Socks5ConnectionException(Socks5ErrorCode.DNS_FAILED, error)
        }
        serverAddress = resolved
        val socket = Socket()
        checkingSocket.set(socket)
        try {
            checkActive()
            socket.bind(InetSocketAddress(0))
            // protect keeps the check socket off the VPN tunnel so it reaches the server over the
            // underlying network. A refusal is reported as a network error.
            if (!service.protect(socket)) throw Socks5ConnectionException(Socks5ErrorCode.NETWORK_IO_ERROR)
            Socks5Handshake.connect(socket, resolved, config.server.port)
            socket.tcpNoDelay = true
            Socks5Handshake.check(socket, config.server)
            checkActive()
        } finally {
            // Clears the reference only if interruptIo has not already taken it. The socket is
            // closed either way.
            checkingSocket.compareAndSet(socket, null)
            runCatching { socket.close() }
        }
    }

    override fun close() {
        // compareAndSet lets close run only once, even if it is called repeatedly or from several
        // threads.
        if (!closed.compareAndSet(false, true)) return
        interruptIo()
        core.close()
    }

    fun interruptIo() {
        interrupted.set(true)
        checkingSocket.getAndSet(null)?.let { socket ->
            runCatching { socket.close() }
        }
        core.cancel()
    }

    private fun checkActive() {
        if (interrupted.get() || closed.get()) {
            throw IOException("VPN operation canceled")
        }
    }

    @Throws(RemoteException::class, IOException::class, InterruptedException::class)
    fun start(fd: Int) {
        checkActive()
        val resolved = requireNotNull(serverAddress) { "SOCKS5 preflight has not completed" }
        // Replaces the server host with the address resolved in the preflight, so the core gets
        // the same address that passed the check.
        val overridden = JSONObject(nativeJson(config))
            .put("server", resolved.hostAddress)
        val version = try {
            core.start(overridden.toString(), fd, platform)
        } catch (error: Exception) {
                VpnLog.nativeEvent(
                "XRAY_START_FAILED type=${error::class.java.simpleName} " +
                    "detail=${redactedFailureDetail(error)}"
            )
            throw error
        }
        // Catches a cancel that arrives while core.start is running: the core that just started is
        // closed again and the start fails.
        if (interrupted.get() || closed.get()) {
            core.close()
            throw IOException("VPN start canceled")
        }
        VpnLog.nativeEvent("CORE_READY engine=xray version=$version")
    }

    /**
     * Replaces each occurrence of a non-empty username or password in the message with a
     * placeholder, then keeps at most 2000 characters. A null message becomes empty.
     */
    private fun redactedFailureDetail(error: Exception): String {
        var message = error.message.orEmpty()
        listOf(config.server.username, config.server.password)
            .filter { it.isNotEmpty() }
            .forEach { message = message.replace(it, "<redacted>") }
        return message.take(2000)
    }

    @Throws(RemoteException::class, IOException::class)
    fun status(): String = core.status()
}
