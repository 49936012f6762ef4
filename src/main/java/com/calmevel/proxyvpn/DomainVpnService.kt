/*
 * Runs the VPN as an Android VpnService. Start requests from DomainVpn become sessions: the main
 * thread bumps a SessionGeneration counter, then the single worker thread builds an Xray core and
 * a TUN interface. Every slow worker step rechecks the destroyed flag, the generation and whether
 * its operation is still current, so a superseded session closes only its own core instead of
 * racing a newer one. Visible effects go back through publish onto the main looper. A one-second
 * poll reads the core's status JSON and hands a fatal entry or a read error to fail, which clears
 * saved recovery data, closes the core and stops the service.
 */
package com.calmevel.proxyvpn

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

class DomainVpnService : VpnService() {
    /**
     * A single thread runs the status poll, closeCore, the body of startSession and every fail
     * call, so coreGeneration, coreStartId, coreOperation and tun are only read and written there.
     */
    internal val worker: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var engine: XrayEngine? = null
    private var tun: ParcelFileDescriptor? = null
    /**
     * Generation, start id and operation of the session that owns engine and tun; they are reset
     * to 0/null whenever closeCore runs.
     */
    private var coreGeneration = 0
    private var coreStartId = 0
    private var coreOperation: VpnOperation? = null
    /**
     * Set when a session ends in error; onDestroy hands it to stoppedIfIdle as keepRetryState.
     */
    internal var failed = false
    internal val destroyed = AtomicBoolean(false)
    internal val sessions = SessionGeneration()
    internal val recovery by lazy { VpnRecoveryStore.get(this) }

    /**
     * With an expected generation it does nothing unless that generation still owns the core; with
     * none it always closes. Close errors are swallowed so every field is still reset.
     */
    private fun closeCore(expectedGeneration: Int? = null) {
        if (expectedGeneration != null && coreGeneration != expectedGeneration) {
            return
        }
        runCatching { engine?.close() }
        engine = null
        runCatching { tun?.close() }
        tun = null
        coreGeneration = 0
        coreStartId = 0
        coreOperation = null
    }

    /**
     * Overload for callers that have no connection error, such as the status poll.
     */
    internal fun fail(generation: Int, startId: Int, message: String) = fail(
        generation,
        startId,
        message,
        null,
    )

    override fun onCreate() {
        super.onCreate()
        DomainVpn.attach(this)
        // Runs every second, first after one second, on the worker. It skips when there is no core
        // or operation, after destroy, when the generation is superseded, or when the published
        // phase isn't RUNNING.
        worker.scheduleWithFixedDelay({
            val core = engine ?: return@scheduleWithFixedDelay
            // The fields are copied once so the check, fail and publish all use the same
            // generation.
            val generation = coreGeneration
            val startId = coreStartId
            val operation = coreOperation ?: return@scheduleWithFixedDelay
            if (destroyed.get() || !sessions.owns(generation)) {
                return@scheduleWithFixedDelay
            }
            if (DomainVpn.status.value.phase != VpnPhase.RUNNING) {
                return@scheduleWithFixedDelay
            }
            try {
                val status = core.status()
                // A non-empty fatal field ends the session. Otherwise the raw status string is
                // republished with the RUNNING phase.
                val fatal = JSONObject(status).optString("fatal")
                if (fatal.isNotEmpty()) {
                    fail(generation, startId, "VPN 数据通道已中断，请重新连接")
                    return@scheduleWithFixedDelay
                }
                publish(generation, operation) {
                    DomainVpn.update(
                        operation,
                        VpnStatus(VpnPhase.RUNNING, status = status),
                    )
                }
            } catch (_: Exception) {
                // Also catches a status string that isn't valid JSON.
                fail(generation, startId, "无法读取 VPN 内核运行状态")
            }
        }, 1, 1, TimeUnit.SECONDS)
    }

    override fun onDestroy() {
        // The flag and the generation bump come first so queued worker steps and the poll return
        // early.
        destroyed.set(true)
        sessions.advance()
        engine?.interruptIo()
        // Captured now because the posted callback runs after this method has returned.
        val keepRetryState = failed
        // closeCore is submitted before shutdown, and shutdown still runs tasks already submitted,
        // so the core closes on the worker before detach.
        worker.execute {
            closeCore()
            main.post {
                DomainVpn.detach(this)
                DomainVpn.stoppedIfIdle(keepRetryState)
            }
        }
        worker.shutdown()
        VpnNotifications.remove(this)
        super.onDestroy()
    }

    override fun onRevoke() {
        // A system revocation goes through the same DomainVpn.stop path as ACTION_STOP, on the
        // main thread.
        main.post { DomainVpn.stop(this) }
    }

    /**
     * Handles each intent in one of five ways: a stop action, a failed foreground promotion, a
     * request id already delivered (handled as a stop), a restart with no request, or a fresh
     * request that is still current. It returns START_STICKY only when a session starts or
     * DomainVpn asks to keep the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            DomainVpn.stop(this)
            return START_NOT_STICKY
        }
        val requestId = intent?.getStringExtra("request")
        // Fetched before promotion so the failure path below can report against this request's
        // operation.
        val request = DomainVpn.take(requestId)
        try {
            // Any RuntimeException from promotion is handled as a refusal: pending sessions are
            // abandoned, saved recovery data is cleared and an error is reported.
            VpnNotifications.promote(this, recovering = false)
        } catch (_: RuntimeException) {
            // Uses the operation already delivered for this id, else the taken request's, else a
            // recovery operation. If all are null, nothing is reported.
            val operation =
                DomainVpn.delivered(requestId)
                    ?: request?.operation
                    ?: DomainVpn.beginRecovery()
            // Advancing the generation makes any startSession work still in flight return early.
            sessions.advance()
            failed = true
            worker.execute {
                if (operation != null) {
                    runCatching {
                        DomainVpn.withCurrent(operation) {
                            recovery.clearSession()
                        }
                    }
                }
                closeCore()
                if (operation != null) {
                    main.post {
                        DomainVpn.update(
                            operation,
                            VpnStatus(
                                VpnPhase.ERROR,
                                "系统拒绝 VPN 前台服务，请重新授权后在前台启动",
                            ),
                        )
                    }
                }
            }
            stopSelf(startId)
            stopService(Intent(this, VpnRecoveryService::class.java))
            return START_NOT_STICKY
        }
        // An id that DomainVpn has already delivered is handled as a stop for that operation, not
        // as a new start.
        val delivered = DomainVpn.delivered(requestId)
        if (delivered != null) {
            requestStop(delivered)
            return START_NOT_STICKY
        }
        val config: VpnConfig?
        val operation: VpnOperation
        if (request == null) {
            // A null intent (a sticky restart by the system) or ACTION_RECOVER starts a session
            // with a null config, so startSession restores the config from VpnRecoveryStore.
            if (intent == null || intent.action == ACTION_RECOVER) {
                val recovered = DomainVpn.beginRecovery()
                if (recovered != null) {
                    startSession(null, recovered, startId)
                    return START_STICKY
                }
            }
            val shouldKeep = DomainVpn.shouldKeepService()
            // The service stays alive while a delivery is pending or DomainVpn asks to keep it.
            if (!DomainVpn.hasPendingDelivery() && !shouldKeep) {
                stopSelf(startId)
            }
            return if (shouldKeep) START_STICKY else START_NOT_STICKY
        } else {
            config = request.config
            operation = request.operation
        }
        // A request whose operation is no longer current is dropped without starting.
        if (!DomainVpn.isCurrent(operation)) {
            return if (DomainVpn.shouldKeepService()) START_STICKY else START_NOT_STICKY
        }
        startSession(config, operation, startId)
        return START_STICKY
    }

    /**
     * Reads the status on the worker so it runs in order with start and close. The outer catch
     * covers execute being rejected after shutdown, so the caller gets an exception instead of
     * waiting forever.
     */
    internal suspend fun proxyActivity(): ProxyActivitySnapshot {
        val result = CompletableDeferred<ProxyActivitySnapshot>()
        try {
            worker.execute {
                try {
                    if (destroyed.get()) {
                        error("VPN 服务已停止")
                    }
                    val core = engine ?: error("VPN 内核尚未就绪")
                    result.complete(ProxyActivitySnapshot.parse(core.status()))
                } catch (throwable: Exception) {
                    result.completeExceptionally(throwable)
                }
            }
        } catch (throwable: RuntimeException) {
            result.completeExceptionally(throwable)
        }
        return result.await()
    }

    /**
     * On the main thread it ignores the call after destroy or for a stale operation, then bumps
     * the generation and interrupts core I/O. On the worker it clears recovery data, marks
     * stopPersisted, closes the core and publishes the teardown.
     */
    internal fun requestStop(operation: VpnOperation) {
        main.post {
            if (destroyed.get() || !DomainVpn.isCurrent(operation)) return@post
            val generation = sessions.advance()
            engine?.interruptIo()
            worker.execute {
                // cleared is false if withCurrent or clearSession threw. The service still stops,
                // but failed stays true and an error status is shown.
                val cleared = runCatching {
                    DomainVpn.withCurrent(operation) {
                        recovery.clearSession()
                        operation.stopPersisted = true
                    }
                }.isSuccess
                closeCore()
                // These effects are tied to the generation this stop created.
                publish(generation, operation) {
                    failed = !cleared
                    stopService(Intent(this, VpnRecoveryService::class.java))
                    VpnNotifications.remove(this)
                    stopSelf()
                    if (!cleared) {
                        DomainVpn.update(
                            operation,
                            VpnStatus(
                                VpnPhase.ERROR,
                                "VPN 已停止，但清除恢复配置失败，请重试关闭",
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * requestedConfig is set for a user start; null means restore from VpnRecoveryStore. The
     * worker part repeats the destroyed/owns/isCurrent check at several points between slow steps
     * and closes only its own generation's core when it exits early.
     */
    private fun startSession(
        requestedConfig: VpnConfig?,
        operation: VpnOperation,
        startId: Int,
    ) {
        val generation = sessions.advance()
        engine?.interruptIo()
        failed = false
        worker.execute {
            if (destroyed.get() || !sessions.owns(generation)) return@execute
            // Closes any leftover core before this session records its generation, so the previous
            // session's engine and TUN are released first.
            closeCore()
            coreGeneration = generation
            coreStartId = startId
            coreOperation = operation
            publish(generation, operation) {
                DomainVpn.update(operation, VpnStatus(VpnPhase.STARTING))
            }
            try {
                val config = requestedConfig ?: recovery.restore()
                // With nothing saved to restore, the service stops and publishes a default
                // VpnStatus.
                if (config == null) {
                    closeCore(generation)
                    publish(generation, operation) {
                        stopService(Intent(this, VpnRecoveryService::class.java))
                        stopSelfResult(startId)
                        DomainVpn.update(operation, VpnStatus())
                    }
                    return@execute
                }
                DomainVpn.validate(this, config)
                // For a user start, old recovery data is cleared here. The new config is saved
                // only after the VPN network is up.
                if (requestedConfig != null) {
                    DomainVpn.withCurrent(operation) {
                        recovery.clearSession()
                    }
                }
                FakeDns.attach(recovery)
                if (destroyed.get() || !sessions.owns(generation) || !DomainVpn.isCurrent(operation)) {
                    closeCore(generation)
                    return@execute
                }
                val appRouting = AppRoutingPlan(this, config)
                val systemRoutes = SystemRoutePlan(config)
                val core = XrayEngine(config, this, appRouting)
                engine = core
                if (destroyed.get() || !sessions.owns(generation) || !DomainVpn.isCurrent(operation)) {
                    closeCore(generation)
                    return@execute
                }
                // Runs before any TUN exists. A Socks5ConnectionException goes to its own catch
                // and is passed to fail along with its message.
                core.checkProxyConnection()
                if (destroyed.get() || !sessions.owns(generation) || !DomainVpn.isCurrent(operation)) {
                    closeCore(generation)
                    return@execute
                }
                val connectivity = getSystemService(ConnectivityManager::class.java)
                // Networks that exist before establish, so the wait below can pick out the one
                // this TUN adds.
                val previousNetworks = connectivity.allNetworks.toSet()
                val builder = Builder()
                appRouting.configure(builder)
                builder
                    .setSession(getString(R.string.dvpn_name))
                    .setMtu(1500)
                    .addAddress("172.19.0.1", 30)
                    .addAddress("fdfe:dcba:9876::1", 126)
                    .addDnsServer("172.19.0.2")
                    .addDnsServer("fdfe:dcba:9876::2")
                systemRoutes.routes.forEach { route ->
                    builder.addRoute(route.first, route.second)
                }
                // The core gets the raw fd, while tun keeps the ParcelFileDescriptor so closeCore
                // can close it.
                builder.setBlocking(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    builder.setMetered(false)
                }
                val descriptor = builder.establish() ?: error("Unable to establish TUN")
                tun = descriptor
                VpnLog.systemRoutes(systemRoutes)
                core.start(descriptor.fd)
                // If the network hasn't appeared within 5 seconds of core start, the wait throws
                // and the generic catch reports a failure.
                val deadline = SystemClock.elapsedRealtime() + 5_000
                if (!waitForNewTunNetwork(
                        connectivity,
                        previousNetworks,
                        deadline,
                        generation,
                    )
                ) {
                    // A false result means the session was superseded rather than timed out, so
                    // the core closes without an error.
                    closeCore(generation)
                    return@execute
                }
                if (destroyed.get() || !sessions.owns(generation)) {
                    closeCore(generation)
                    return@execute
                }
                // Encryption runs outside withCurrent. The save inside it rechecks ownership, so a
                // session superseded in the meantime doesn't persist its config.
                if (requestedConfig != null) {
                    val encrypted = recovery.encrypt(config)
                    DomainVpn.withCurrent(operation) {
                        if (!destroyed.get() && sessions.owns(generation)) {
                            recovery.save(encrypted)
                        }
                    }
                }
                // If starting VpnRecoveryService or posting the notification throws, fail is
                // queued back on the worker because it touches fields that are only used there.
                publish(generation, operation) {
                    try {
                        startService(Intent(this, VpnRecoveryService::class.java))
                        failed = false
                        getSystemService(NotificationManager::class.java).notify(
                            4061,
                            VpnNotifications.build(this, recovering = true),
                        )
                        DomainVpn.update(operation, VpnStatus(VpnPhase.RUNNING))
                    } catch (_: RuntimeException) {
                        worker.execute {
                            fail(generation, startId, "无法启动 VPN 恢复服务，请在前台重试")
                        }
                    }
                }
            } catch (error: Socks5ConnectionException) {
                fail(generation, startId, error.message.orEmpty(), error)
            } catch (_: PackageManager.NameNotFoundException) {
                fail(generation, startId, "目标 App 已卸载或不可见，请重新选择目标应用")
            } catch (_: Exception) {
                // Every other exception, including the network-wait timeout, gets a message chosen
                // by whether this was a recovery (null config) or a user start.
                fail(
                    generation,
                    startId,
                    if (requestedConfig == null) {
                        "VPN 自动恢复失败，已停止重试，请手动重连"
                    } else {
                        "VPN 启动失败，请检查配置和系统授权"
                    },
                )
            } catch (_: LinkageError) {
                // LinkageError is an Error, not an Exception, so it needs its own catch.
                fail(generation, startId, "VPN 原生库不可用，请检查设备 ABI 与 AAR")
            }
        }
    }

    // Polls until a newly appeared VPN network carries the TUN address; false if the session was superseded.
    private fun waitForNewTunNetwork(
        connectivity: ConnectivityManager,
        previousNetworks: Set<Network>,
        deadline: Long,
        generation: Int,
    ): Boolean {
        while (true) {
            val ready = connectivity.allNetworks.any { network ->
                if (network in previousNetworks) return@any false
                val capabilities = connectivity.getNetworkCapabilities(network)
                // Below Android P the VPN network must also be VALIDATED to count; from P on, the
                // VPN transport alone is enough.
                val vpnNetwork = capabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_VPN,
                ) == true && (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ||
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    )
                vpnNetwork && connectivity
                    .getLinkProperties(network)
                    ?.linkAddresses
                    ?.any { it.address.hostAddress == "172.19.0.1" } == true
            }
            if (ready) return true
            // Ownership is checked before the deadline, so a superseded session returns false
            // rather than throwing.
            if (destroyed.get() || !sessions.owns(generation)) return false
            if (SystemClock.elapsedRealtime() >= deadline) {
                error("VPN network was not installed")
            }
            // Blocks the worker, polling every 20 ms, until the network is ready, the session is
            // superseded or the deadline passes.
            SystemClock.sleep(20)
        }
    }

    private fun publish(
        generation: Int,
        operation: VpnOperation,
        action: () -> Unit,
    ) {
        // Wraps the action with sessions.delivery for this generation and with
        // DomainVpn.withCurrent for the operation. The action runs on the main thread only if the
        // service isn't destroyed and no start is pending.
        main.post(sessions.delivery(generation) {
            DomainVpn.withCurrent(operation) {
                if (!destroyed.get() && !DomainVpn.hasPendingStart()) {
                    action()
                }
            }
        })
    }

    private fun fail(
        generation: Int,
        startId: Int,
        message: String,
        connectionError: Socks5ConnectionException?,
    ) {
        // Only the generation that owns the core reports. For example, when generation 3 fails,
        // closeCore(3) sets coreGeneration to 0, so a second fail(3) from the poll returns here.
        if (coreGeneration != generation) return
        val operation = coreOperation ?: return
        // Errors while clearing are swallowed so the core still closes and the error is still
        // published.
        runCatching {
            DomainVpn.withCurrent(operation) {
                recovery.clearSession()
            }
        }
        closeCore(generation)
        publish(generation, operation) {
            failed = true
            stopService(Intent(this, VpnRecoveryService::class.java))
            stopSelfResult(startId)
            DomainVpn.update(
                operation,
                VpnStatus(VpnPhase.ERROR, message),
                connectionError,
            )
        }
    }

    companion object {
        /**
         * Intent actions checked in onStartCommand. ACTION_RECOVER, like a null intent, starts a
         * recovery session.
         */
        const val ACTION_STOP = "com.calmevel.proxyvpn.STOP"
        const val ACTION_RECOVER = "com.calmevel.proxyvpn.RECOVER"
    }
}
