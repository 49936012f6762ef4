/*
 * Dispatches blocks to the main thread through one shared Handler on the main Looper.
 */
package com.calmevel.mediapicker.internal

import android.os.Handler
import android.os.Looper

internal object Main {
    private val handler = Handler(Looper.getMainLooper())

    /** 异步投递到主线程。 */
    fun post(block: () -> Unit) {
        handler.post(block)
    }

    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }

    /** 在主线程执行：已在主线程则直接执行，否则投递。 */
    fun run(block: () -> Unit) {
        // On the main thread the block runs inline, ahead of any blocks already posted.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post { block() }
    }
}
