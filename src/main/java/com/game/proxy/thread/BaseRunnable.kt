/*
 * Base for cancellable tasks: stop clears a shared atomic flag that the running task can poll from
 * another thread.
 */
package com.game.proxy.thread

import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseRunnable: Runnable {
    val isRun = AtomicBoolean(true)

    /**
     * 停止
     */
    fun stop() {
        isRun.set(false)
    }

    /**
     * 运行
     */
    fun isRun(): Boolean {
        return isRun.get()
    }
}
