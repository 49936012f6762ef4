/*
 * Counts automatic restarts within a five-minute window and throws on a fourth inside it.
 */
package com.calmevel.proxyvpn

/**
 * 限制短时间窗口内的自动恢复次数，阻止快速重启／振荡；
 * 窗口过后计数重新开始，而不在有限总次数后永久下线。
 */
data class RecoveryBudget(val attempts: Int, val windowStarted: Long) {
    /**
     * Starting from (0, 0), calls at 1000, 2000 and 3000 give attempts 1, 2, 3 with window start
     * 1000. A fourth at 4000 throws, while one at 301000 resets to (1, 301000). A clock earlier
     * than windowStarted also resets.
     */
    fun next(now: Long): RecoveryBudget {
        val current = if (now < windowStarted || now - windowStarted >= WINDOW_MS) 0 else attempts
        if (current >= MAX_ATTEMPTS) {
            error("VPN 短时间内反复重启，已停止自动恢复，请手动重连")
        }
        return RecoveryBudget(current + 1, if (current == 0) now else windowStarted)
    }

    companion object {
        const val WINDOW_MS = 5 * 60_000L
        const val MAX_ATTEMPTS = 3
    }
}
