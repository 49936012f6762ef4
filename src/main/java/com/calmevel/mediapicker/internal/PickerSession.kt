/*
 * Base for a picker session that ends at most once: the first finishOnce flips the flag and runs
 * its block through Main.run.
 */
package com.calmevel.mediapicker.internal

import java.util.concurrent.atomic.AtomicBoolean

internal abstract class PickerSession {
    private val finished = AtomicBoolean(false)

    val isActive: Boolean
        get() = finished.get().not()

    fun finishOnce(block: () -> Unit) {
        if (finished.compareAndSet(false, true)) {
            Main.run(block)
        }
    }

    abstract fun cancel()
}
