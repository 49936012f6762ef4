package com.calmevel.proxyvpn

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

/**
 * Requests a VPN operation and waits for its completion under a timeout.
 */
suspend fun awaitVpnOperation(
    timeoutMillis: Long,
    request: suspend () -> VpnOperation,
): VpnStatus {
    require(timeoutMillis > 0) { "timeoutMillis 必须大于 0" }
    return withTimeout(timeoutMillis) { request().completion.await() }
}

/**
 * Retries operation failure or timeout up to three attempts. Cancellation and
 * supersession are propagated immediately; superseded requests are never resent automatically.
 */
suspend fun retryVpnConnection(
    timeoutMillis: Long,
    retryDelayMillis: Long,
    request: suspend () -> VpnOperation,
): Result<VpnStatus> {
    require(timeoutMillis > 0) { "timeoutMillis 必须大于 0" }
    require(retryDelayMillis >= 0) { "retryDelayMillis 不能小于 0" }

    repeat(3) { attempt ->
        currentCoroutineContext().ensureActive()
        try {
            return Result.success(awaitVpnOperation(timeoutMillis, request))
        } catch (error: Exception) {
            // If the caller itself was cancelled, this throws that cancellation instead of
            // retrying or returning a failure.
            currentCoroutineContext().ensureActive()
            // withTimeout signals expiry with TimeoutCancellationException, a
            // CancellationException subclass, so it is excluded here and retried like any other
            // failure.
            if (error is VpnOperationSupersededException ||
                (error is CancellationException && error !is TimeoutCancellationException)
            ) {
                throw error
            }
            // The third attempt returns its error at once, with no trailing delay.
            if (attempt == 2) return Result.failure(error)
            delay(retryDelayMillis)
        }
    }
    error("Unreachable retry state")
}
