/*
 * Coordinates one VPN session between callers and DomainVpnService, running every start, stop and
 * idle stop as a VpnOperation whose status changes reach the public StateFlow. A start validates
 * the config and begins an operation. It then parks the config in a pending Request under a random
 * token and starts the service with only that token in the Intent; the service claims it through
 * take and delivered. A stop either asks the attached service or, when none is attached, clears
 * the saved recovery session on a background thread and then stops both services on the main
 * thread. Most entry points lock this object, so ownership checks, pending and deliveries change
 * together.
 */
package com.calmevel.proxyvpn

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object DomainVpn {
    /**
     * The token travels in the Intent extra, so the service can claim exactly the request it was
     * started for.
     */
    data class Request(val token: String, val config: VpnConfig, val operation: VpnOperation)
    /**
     * Holds at most one start request; a newer start replaces it and any stop clears it, so only
     * the latest can be taken.
     */
    private val pending = AtomicReference<Request>()
    /**
     * Only detach with the same instance clears this, so a late detach from an old service cannot
     * drop a newer one.
     */
    private val service = AtomicReference<DomainVpnService>()
    private val recoveryService = AtomicReference<VpnRecoveryService>()
    private val mutableStatus = MutableStateFlow(VpnStatus())
    /**
     * Every status produced by the operation tracker is written into mutableStatus through this
     * callback.
     */
    private val operations = VpnOperations { mutableStatus.value = it }
    /**
     * Idle-stop monitors run on the main thread; SupervisorJob keeps one failing monitor from
     * cancelling the others.
     */
    private val idleStopScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // Tokens of start requests sent to the service that it has not picked up yet.
    private val deliveries = mutableSetOf<String>()
    /**
     * Recovery-store clearing runs here, off the main thread, one task at a time in submission
     * order; the daemon thread does not keep the process alive.
     */
    private val idleCleanup = Executors.newSingleThreadExecutor { task ->
        Thread(task, "vpn-idle-cleanup").apply { isDaemon = true }
    }
    val status: StateFlow<VpnStatus> = mutableStatus.asStateFlow()

    internal fun attach(active: DomainVpnService) {
        service.set(active)
    }

    fun prepare(context: Context): Intent? = VpnService.prepare(context)

    @Synchronized
    internal fun detach(active: DomainVpnService) {
        // Only the instance that is still registered may continue.
        if (!service.compareAndSet(active, null)) return
        val operation = operations.current ?: return
        // A starting operation, a persisted stop or an undelivered token means no cleanup is
        // needed here or a new service instance is expected, so the session is left alone.
        if (!operation.starting && !operation.stopPersisted && deliveries.isEmpty()) stopWhenDetached(active.applicationContext, operation)
    }

    fun setDebugLogging(enabled: Boolean) = VpnLog.setEnabled(enabled)

    @Synchronized
    internal fun update(operation: VpnOperation, status: VpnStatus, connectionError: Socks5ConnectionException? = null) =
        operations.update(operation, status, connectionError)

    @Synchronized
    internal fun withCurrent(operation: VpnOperation, action: () -> Unit) {
        // Runs the action under the lock only while the operation is still current, so stale work
        // cannot change state.
        if (operations.owns(operation)) action()
    }

    @Synchronized
    internal fun isCurrent(operation: VpnOperation) = operations.owns(operation)

    internal fun attachRecovery(active: VpnRecoveryService) {
        recoveryService.set(active)
    }

    internal fun detachRecovery(active: VpnRecoveryService) {
        recoveryService.compareAndSet(active, null)
        // An ERROR status stays visible after the recovery service leaves; otherwise the status
        // may reset to idle.
        stoppedIfIdle(preserveError = true)
    }

    @Synchronized
    internal fun canRecover() = operations.current == null

    @Synchronized
    internal fun beginRecovery() = if (operations.current == null) operations.begin(starting = true) else null

    @Synchronized
    private fun requestStart(
        context: Context,
        config: VpnConfig,
        onCreated: (VpnOperation) -> Unit = {},
    ): VpnOperation {
        // Validation throws before an operation begins, so a rejected config leaves the current
        // state untouched.
        validate(context, config)
        val operation = operations.begin(starting = true)
        onCreated(operation)
        // The callback may have recorded or superseded the new operation; if it is no longer
        // current, no Intent is sent.
        if (!operations.owns(operation)) return operation
        val request = Request(UUID.randomUUID().toString(), config, operation)
        // The request is stored before the service starts, so it is already there when the service
        // calls take with the token.
        pending.set(request)
        deliveries += request.token
        try {
            val intent = Intent(context, DomainVpnService::class.java).putExtra("request", request.token)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.applicationContext.startForegroundService(intent)
            } else {
                context.applicationContext.startService(intent)
            }
        } catch (startFailure: RuntimeException) {
            // Only this request's token and pending entry are dropped; compareAndSet leaves a
            // newer request in place.
            deliveries -= request.token
            pending.compareAndSet(request, null)
            update(
                operation,
                VpnStatus(VpnPhase.ERROR, "无法启动前台服务，请在 App 前台重试"),
            )
            throw startFailure
        }
        return operation
    }

    fun start(context: Context, config: VpnConfig) {
        requestStart(context, config)
    }

    suspend fun startAndAwait(context: Context, config: VpnConfig, timeoutMillis: Long = 20_000): VpnStatus? =
        awaitVpnOperation(timeoutMillis) {
            // Main.immediate runs requestStart inline when the caller is already on the main
            // thread.
            withContext(Dispatchers.Main.immediate) { requestStart(context.applicationContext, config) }
        }

    suspend fun connectWithRetry(
        context: Context,
        config: VpnConfig,
        timeoutMillis: Long = 20_000,
        retryDelayMillis: Long = 500,
    ): Result<VpnStatus> {
        // The first attempt records the current operation as a baseline. Later attempts throw
        // VpnOperationSupersededException if another caller changed it in between, so a retry
        // never overrides a newer start or stop. onCreated moves the baseline to each attempt's
        // own operation.
        var firstAttempt = true
        var expected: VpnOperation? = null
        return retryVpnConnection(timeoutMillis, retryDelayMillis) {
            withContext(Dispatchers.Main.immediate) {
                synchronized(this@DomainVpn) {
                    if (firstAttempt) {
                        expected = operations.current
                        firstAttempt = false
                    } else if (operations.current !== expected) {
                        throw VpnOperationSupersededException()
                    }
                    requestStart(context.applicationContext, config) { expected = it }
                }
            }
        }
    }

    internal fun validate(context: Context, config: VpnConfig) {
        // COMPATIBILITY routing is rejected below API 29.
        if (config.appRouting == VpnAppRouting.COMPATIBILITY && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            throw IllegalArgumentException("应用路由兼容模式需要 Android 10 或以上；旧系统请使用 STANDARD")
        }
        config.targetPackageNames.forEach { packageName ->
            try {
                // Each target package must be installed and enabled; a missing package becomes
                // IllegalArgumentException.
                val target = context.packageManager.getApplicationInfo(packageName, 0)
                require(target.enabled) { "目标 App 已被停用：$packageName" }
            } catch (_: PackageManager.NameNotFoundException) {
                throw IllegalArgumentException("找不到目标 App，请检查安装状态和包名：$packageName")
            }
        }
        // VpnService.prepare returns null only when VPN consent is already granted; otherwise
        // check throws IllegalStateException.
        check(prepare(context) == null) { "请先完成 Android VPN 授权" }
    }

    @Synchronized
    internal fun take(token: String?): Request? {
        val request = pending.get() ?: return null
        // A null token or one from an older Intent yields null and leaves the latest request
        // pending.
        return if (request.token == token && pending.compareAndSet(request, null)) request else null
    }

    @Synchronized
    internal fun delivered(token: String?): VpnOperation? {
        deliveries.remove(token)
        // A stop issued while start tokens were outstanding was deferred by requestStop; once the
        // last token is removed, that stop operation is handed back to the service.
        return operations.current?.takeIf { deliveries.isEmpty() && !it.starting }
    }

    @Synchronized
    internal fun shouldKeepService() = operations.current?.let { it.starting && status.value.phase in setOf(VpnPhase.STARTING, VpnPhase.RUNNING) } ?: false

    @Synchronized
    internal fun hasPendingDelivery() = deliveries.isNotEmpty()

    internal fun hasPendingStart() = pending.get() != null

    @Synchronized
    internal fun stoppedIfIdle(preserveError: Boolean) {
        // An attached service, a pending request or an undelivered token means work is still in
        // flight, so the status is left untouched.
        if (service.get() != null || recoveryService.get() != null || pending.get() != null || deliveries.isNotEmpty()) return
        if (preserveError && status.value.phase == VpnPhase.ERROR) return
        // Resets to the default status only for a start, or for a stop whose session clear has
        // already been persisted.
        val operation = operations.current?.takeIf { it.starting || it.stopPersisted } ?: return
        update(operation, VpnStatus())
    }

    @Synchronized
    private fun requestStop(context: Context): VpnOperation {
        // Each stop begins a new operation; clearing pending drops any undelivered start, so the
        // service's take returns null.
        val operation = operations.begin(starting = false)
        if (!operations.owns(operation)) return operation
        pending.set(null)
        // With start tokens outstanding the stop is deferred; delivered later returns it to the
        // service.
        if (deliveries.isNotEmpty()) return operation
        try {
            val active = service.get()
            if (active != null) {
                active.requestStop(operation)
            } else {
                stopWhenDetached(context, operation)
            }
            return operation
        } catch (stopFailure: RuntimeException) {
            update(operation, VpnStatus(VpnPhase.ERROR, "无法停止 VPN 服务"))
            throw stopFailure
        }
    }

    fun stop(context: Context) {
        requestStop(context)
    }

    suspend fun stopAndAwait(context: Context, timeoutMillis: Long = 10_000): VpnStatus? =
        awaitVpnOperation(timeoutMillis) {
            withContext(Dispatchers.Main.immediate) { requestStop(context.applicationContext) }
        }

    fun stopWhenIdle(context: Context, quietPeriodMillis: Long = 5_000) {
        val appContext = context.applicationContext
        requestIdleStop(appContext, quietPeriodMillis)
    }

    suspend fun stopWhenIdleAndAwait(
        context: Context,
        quietPeriodMillis: Long = 5_000,
        timeoutMillis: Long = 120_000,
    ): VpnStatus? = awaitVpnOperation(timeoutMillis) {
        withContext(Dispatchers.Main.immediate) {
            requestIdleStop(context.applicationContext, quietPeriodMillis)
        }
    }

    @Synchronized
    private fun requestIdleStop(context: Context, quietPeriodMillis: Long): VpnOperation {
        require(quietPeriodMillis > 0) { "quietPeriodMillis 必须大于 0" }
        // A stop already in progress is returned instead of beginning another.
        operations.current?.takeIf { !it.starting && status.value.phase == VpnPhase.STOPPING }?.let { return it }
        val active = service.get()
        // Waiting for idle applies only with an attached service, RUNNING status and a start as
        // the current operation; otherwise the stop is immediate.
        if (active == null || status.value.phase != VpnPhase.RUNNING) return requestStop(context)
        val startup = operations.current
        if (startup?.starting != true) return requestStop(context)
        val (stop, owned) = operations.requestIdleStop(quietPeriodMillis)
        // Without ownership no monitor is launched, and the existing idle stop's operation is
        // returned.
        if (!owned) return stop.operation
        // Poll proxy activity until it has stayed quiet for the whole period, then stop.
        idleStopScope.launch {
            try {
                VpnLog.nativeEvent("STOP_IDLE_WAIT quietPeriodMillis=$quietPeriodMillis")
                val monitor = ProxyIdleWindow(quietPeriodMillis)
                // Checked before the first sample, so a superseded request exits without reading
                // activity.
                synchronized(this@DomainVpn) { checkIdleStop(stop, active) }
                var latestActivity = active.proxyActivity()
                while (true) {
                    val decision = monitor.observe(latestActivity, SystemClock.elapsedRealtime())
                    val completed = synchronized(this@DomainVpn) {
                        checkIdleStop(stop, active)
                        if (decision.remainingMillis == 0L) {
                            // Ownership was verified just above under the same lock, so the claim
                            // must succeed. requestStop then begins the real stop, whose result is
                            // forwarded to the idle stop's operation.
                            check(operations.claimIdleStop(stop))
                            VpnLog.nativeEvent("STOP_IDLE_READY quietPeriodMillis=$quietPeriodMillis")
                            requestStop(context)
                        } else null
                    }
                    if (completed != null) {
                        stop.operation.completion.complete(completed.completion.await())
                        return@launch
                    }
                    if (decision.activityChanged)
                        VpnLog.nativeEvent(
                            "STOP_IDLE_EXTEND quietPeriodMillis=$quietPeriodMillis proxyTcp=${latestActivity.tcpConnections} " +
                                "proxyUdp=${latestActivity.udpConnections} uploadBytes=${latestActivity.uploadedBytes} " +
                                "downloadBytes=${latestActivity.downloadedBytes}",
                        )
                    // Sleeps at most 250 ms; with 1200 ms remaining it sleeps 250, and with 100
                    // remaining it sleeps 100.
                    delay(minOf(250L, decision.remainingMillis))
                    synchronized(this@DomainVpn) { checkIdleStop(stop, active) }
                    latestActivity = active.proxyActivity()
                }
            } catch (failure: Exception) {
                // A superseded request, leaving RUNNING or any other exception all end the idle
                // stop here.
                synchronized(this@DomainVpn) { operations.failIdleStop(stop, failure) }
                VpnLog.nativeEvent(
                    if (failure is VpnOperationSupersededException) "STOP_IDLE_SUPERSEDED"
                    else "STOP_IDLE_FAILED type=${failure::class.java.simpleName}",
                )
            }
        }
        return stop.operation
    }

    private fun checkIdleStop(request: VpnIdleStop, active: DomainVpnService) {
        // Fails when another idle stop took ownership or the service instance was replaced.
        if (!operations.ownsIdleStop(request) || service.get() !== active) throw VpnOperationSupersededException()
        if (status.value.phase != VpnPhase.RUNNING) {
            throw VpnOperationException("VPN 已离开运行状态，无法继续等待流量空闲")
        }
    }

    /**
     * Compares this process's name with the package name plus the ":calmevel_xray" suffix. Below
     * API 28 the running processes are searched for this pid, and a missing entry gives false.
     */
    fun isCoreProcess(context: Context): Boolean = (
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName()
        else (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }
            ?.processName
        ) == "${context.packageName}:calmevel_xray"

    private fun stopWhenDetached(context: Context, operation: VpnOperation) {
        val appContext = context.applicationContext
        // Each stage rechecks ownership through withCurrent, so a newer operation cancels the rest
        // of this cleanup.
        idleCleanup.execute {
            try {
                withCurrent(operation) {
                    VpnRecoveryStore.get(appContext).clearSession()
                    // Marks the session as cleared, which lets detach skip cleanup and
                    // stoppedIfIdle reset the status.
                    operation.stopPersisted = true
                }
                Handler(Looper.getMainLooper()).post {
                    withCurrent(operation) {
                        try {
                            val active = service.get()
                            // If a service attached meanwhile, it is asked to stop instead of
                            // being stopped directly.
                            if (active != null) {
                                active.requestStop(operation)
                            } else {
                                appContext.stopService(Intent(appContext, VpnRecoveryService::class.java))
                                appContext.stopService(Intent(appContext, DomainVpnService::class.java))
                                // preserveError is false, so an earlier ERROR does not block the
                                // reset once nothing is attached.
                                stoppedIfIdle(preserveError = false)
                            }
                        } catch (_: RuntimeException) {
                            update(operation, VpnStatus(VpnPhase.ERROR, "无法停止 VPN 服务，请重试"))
                        }
                    }
                }
            } catch (failure: Exception) {
                // A failure while clearing the store or posting to the main thread is reported as
                // an error for this operation.
                update(operation, VpnStatus(VpnPhase.ERROR, "无法清除 VPN 自动恢复配置，请重试关闭"))
            }
        }
    }
}
