/*
 * Runs the Xray core in a separate service process and talks to it over a bound IPC interface.
 * start binds to XrayCoreService, waits for the binder, and hands over the config, a duplicate of
 * the tunnel descriptor and a platform callback. It returns the core's version string. The random
 * token goes with every remote call. A shared cancel flag aborts waits and is forwarded to the
 * core. close stops the core and unbinds.
 */
package com.calmevel.proxyvpn

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.Intent
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.os.SystemClock
import com.calmevel.proxyvpn.ipc.XrayCore
import com.calmevel.proxyvpn.ipc.XrayPlatform
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class XrayCoreClient(private val context: Context) : Closeable {
    private val token = UUID.randomUUID().toString()
    private val canceled = AtomicBoolean(false)
    /**
     * Every connection callback opens this latch, including failure callbacks, so start stops
     * waiting either way and then checks remote for null.
     */
    private val connected = CountDownLatch(1)
    @Volatile private var remote: XrayCore? = null
    private var bound = false

    @Throws(IOException::class)
    private fun checkActive() {
        if (canceled.get()) throw IOException("VPN operation canceled")
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            remote = XrayCore.Stub.asInterface(service)
            connected.countDown()
            // A cancel requested before the connection completed is forwarded to the core process.
            if (canceled.get()) runCatching { remote?.cancel(token) }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            remote = null
            connected.countDown()
        }

        override fun onNullBinding(name: ComponentName) {
            remote = null
            connected.countDown()
        }

        override fun onBindingDied(name: ComponentName) {
            remote = null
            connected.countDown()
        }
    }

    fun cancel() {
        canceled.set(true)
        runCatching { remote?.cancel(token) }
    }

    @Throws(RemoteException::class, IOException::class, InterruptedException::class)
    fun start(config: String, fd: Int, platform: XrayPlatform): String {
        checkActive()
        // Set before bindService is tried, so close still unbinds if binding fails or start throws
        // later.
        bound = true
        val serviceIntent = Intent(context, XrayCoreService::class.java)
        val flags = Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
        if (!context.bindService(serviceIntent, connection, flags)) throw IOException("Unable to bind Xray core process")
        // The wait polls in 50 ms slices, so a cancel is seen within about 50 ms, and it gives up
        // after 8000 ms, roughly 160 polls.
        val deadline = SystemClock.elapsedRealtime() + 8_000
        while (!connected.await(50, TimeUnit.MILLISECONDS)) {
            checkActive()
            if (SystemClock.elapsedRealtime() >= deadline) throw IOException("Xray core process connection timed out")
        }
        checkActive()
        val core = remote ?: throw IOException("Xray core process disconnected")
        // fromFd duplicates the descriptor, and use closes only that copy after the call, so the
        // caller's fd stays open.
        val result = ParcelFileDescriptor.fromFd(fd).use {
            core.start(token, config, it, platform, VpnLog.enabled)
        }
        // An "error" entry in the returned bundle becomes an IOException. A missing "version"
        // yields an empty string.
        result.getString("error")?.let { throw IOException(it) }
        checkActive()
        val pid = result.getInt("pid")
        VpnLog.nativeEvent("CORE_PROCESS_READY pid=$pid")
        return result.getString("version").orEmpty()
    }

    @Throws(RemoteException::class, IOException::class)
    fun status(): String = (remote ?: throw IOException("Xray core process disconnected")).status(token, VpnLog.enabled)

    override fun close() {
        // Cancelling first aborts a start still waiting. The finally block unbinds even if stop
        // throws.
        cancel()
        try {
            remote?.stop(token)
        } finally {
            if (bound) {
                bound = false
                runCatching { context.unbindService(connection) }
            }
            remote = null
        }
    }
}
