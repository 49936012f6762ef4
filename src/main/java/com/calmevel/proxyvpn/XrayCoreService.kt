/*
 * Hosts the Xray core as a bound service that a client in the same app UID drives through a
 * token-keyed binder endpoint. start builds a single Session, registers it, links it to the
 * client's binder death and hands the TUN descriptor to Bridge along with a Platform adapter that
 * forwards callbacks to the client. status, stop and the cleanup paths take the lifecycle lock,
 * while cancel only sets flags so it can interrupt a start that is still holding that lock.
 * Teardown always goes through stopSession, which acts only while its Session is still the
 * registered one.
 */
package com.calmevel.proxyvpn

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.os.Process
import com.calmevel.proxyvpn.ipc.XrayCore
import com.calmevel.proxyvpn.ipc.XrayPlatform
import com.calmevel.proxyvpn.xray.bridge.Bridge
import com.calmevel.proxyvpn.xray.bridge.Platform
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class XrayCoreService : Service() {
    /**
     * A handle of 0 means no core is running, whether it never started or has been stopped;
     * canceled is set by cancel, death or teardown.
     */
    class Session(val token: String, val callback: XrayPlatform) {
        val canceled = AtomicBoolean()
        @Volatile var handle = 0L
        @Volatile var debugLogging = false
        lateinit var death: IBinder.DeathRecipient
    }

    private val lifecycle = Any()
    private val destroyed = AtomicBoolean()
    private val cleanup = Executors.newSingleThreadExecutor()
    @Volatile private var session: Session? = null

    private fun checkCaller() {
        // Rejects every binder caller whose UID differs from this app's own.
        check(Binder.getCallingUid() == applicationInfo.uid)
    }

    private val endpoint = object : XrayCore.XrayCoreStub() {
        override fun start(
            token: String,
            config: String,
            tun: ParcelFileDescriptor,
            platform: XrayPlatform,
            debugLogging: Boolean
        ): Bundle {
            checkCaller()
            // use closes the passed TUN descriptor once start returns, on success and on failure.
            tun.use {
                synchronized(lifecycle) {
                    var current: Session? = null
                    try {
                        check(!destroyed.get()) { "Xray service is stopping" }
                        check(session == null) { "Xray is already running" }
                        check(DomainVpn.isCoreProcess(this@XrayCoreService)) { "Xray requires :calmevel_xray process" }
                        
                        // 若当前进程已映射 libgojni.so，则拒绝启动
                        val hasGojni = File("/proc/self/maps").useLines { seq ->
                            seq.any { it.contains("/libgojni.so") || it.contains("!/libgojni.so") }
                        }
                        if (hasGojni) {
                            throw IllegalStateException("GOMOBILE_PROCESS_CONFLICT: skip GOST initialization in DomainVpn.isCoreProcess(context)")
                        }

                        current = Session(token, platform)
                        current.debugLogging = debugLogging
                        current.death = IBinder.DeathRecipient {
                            current.canceled.set(true)
                            runCatching { cleanup.execute { stopSession(current) } }
                        }
                        // Registered before linkToDeath and Bridge.start so that any failure in
                        // the catch blocks still passes stopSession's identity check and is
                        // cleaned up.
                        session = current
                        platform.asBinder().linkToDeath(current.death, 0)
                        current.handle = Bridge.start(config, tun.fd, adapter(current))
                        // cancel runs without the lock, so during a long Bridge.start it can only
                        // set canceled; this check turns that flag, or service destruction, into
                        // an error that the catch block tears down.
                        check(!current.canceled.get() && !destroyed.get()) { "Xray start canceled" }
                        return Bundle().apply { putString("version", Bridge.version()); putInt("pid", Process.myPid()) }
                    } catch (e: Exception) {
                        current?.let(::stopSession)
                        return Bundle().apply { putString("error", e.message ?: e::class.java.simpleName) }
                    } catch (e: LinkageError) {
                        // 捕获原生库缺失或损坏时抛出的链接错误（如 UnsatisfiedLinkError）
                        current?.let(::stopSession)
                        return Bundle().apply { putString("error", "Xray native library unavailable: ${e::class.java.simpleName}") }
                    }
                }
            }
        }

        override fun status(token: String, debugLogging: Boolean): String {
            checkCaller()
            synchronized(lifecycle) {
                val current = session
                // A wrong token is reported exactly like no running session, as a JSON fatal
                // string.
                if (current == null || current.token != token || current.handle == 0L) {
                    return """{"fatal":"Xray is not running"}"""
                }
                // The latest debugLogging value is stored here, and the adapter's log reads it on
                // every message.
                current.debugLogging = debugLogging
                return Bridge.status(current.handle)
            }
        }

        override fun cancel(token: String) {
            checkCaller()
            // This is not synchronized, so a start blocked inside Bridge.start can still be
            // interrupted.
            session?.takeIf { it.token == token }?.let {
                it.canceled.set(true)
                if (it.handle != 0L) Bridge.cancel(it.handle)
            }
        }

        override fun stop(token: String) {
            checkCaller()
            synchronized(lifecycle) { session?.takeIf { it.token == token }?.let { stopSession(it) } }
        }
    }

    private fun stopSession(current: Session) {
        synchronized(lifecycle) {
            // Identity check: a stale death notification or cleanup task cannot stop a newer
            // session.
            if (session !== current) return
            current.canceled.set(true)
            try {
                if (current.handle != 0L) runCatching { Bridge.stop(current.handle) }
            } finally {
                runCatching { current.callback.asBinder().unlinkToDeath(current.death, 0) }
                current.handle = 0
                session = null
            }
        }
    }

    private fun adapter(current: Session): Platform {
        val callback = current.callback
        return object : Platform {
            override fun protect(fd: Long) =
                fd in 0..Integer.MAX_VALUE.toLong() && runCatching {
                    ParcelFileDescriptor.fromFd(fd.toInt()).use { callback.protect(it) }
                }.getOrDefault(false)

            /**
             * Every callback failure falls back to a neutral value, such as an empty string or
             * UNKNOWN, so the core never sees a client exception.
             */
            override fun lookupFake(address: String) = runCatching { callback.lookupFake(address) }.getOrDefault("")
            override fun fakeIP(domain: String, ipv6: Boolean) =
                runCatching { callback.fakeIP(domain, ipv6) }.getOrDefault("")

            override fun owner(
                network: String,
                source: String,
                sourcePort: Long,
                destination: String,
                destinationPort: Long
            ) = runCatching {
                callback.owner(network, source, sourcePort.toInt(), destination, destinationPort.toInt())
            }.getOrDefault(FlowOwner.UNKNOWN.name)

            override fun log(message: String) {
                if (current.debugLogging) runCatching { callback.log(message) }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder = endpoint

    override fun onDestroy() {
        destroyed.set(true)
        session?.canceled?.set(true)
        // Queued before shutdown, so this task still runs, while later death callbacks are
        // rejected and absorbed by their runCatching.
        cleanup.execute { session?.let(::stopSession) }
        cleanup.shutdown()
        super.onDestroy()
    }
}
