/*
 * Counts down on the main looper, where a single Runnable reads the status field and then ticks,
 * stops, resets or reports cancellation. The control methods only set status and post that
 * Runnable at once, so every callback runs on the main thread. While running, the Runnable reposts
 * itself each interval, and at zero it calls onFinish and removes the timer from CountdownManage
 * by tag.
 */
package com.calmevel.scan.code.timer.countdown

import android.os.Handler
import android.os.Looper

import com.calmevel.scan.code.timer.countdown.callback.CountdownTimerCallback

internal class CountdownTimer(
    private val tag: String,
    private val timer: Long,
    private val interval: Long,
    private val callback: CountdownTimerCallback
) {
    private val handler = Handler(Looper.getMainLooper())
    private var totalTime = timer
    private var status = -1

    private fun postDelayed(interval: Long) {
        handler.postDelayed(runnable, interval)
    }

    private fun removeCallback() {
        handler.removeCallbacks(runnable)
    }

    internal fun cancel() {
        status = 3
        postDelayed(0)
    }

    internal fun pause() {
        status = 1
        postDelayed(0)
    }

    internal fun restart() {
        status = 2
        postDelayed(0)
    }

    /**
     * The guard keeps a second start while running from posting a duplicate Runnable; after pause,
     * start resumes from the remaining totalTime.
     */
    internal fun start() {
        if (status != 0) {
            status = 0
            postDelayed(0)
        }
    }

    // 0: running, 1: paused, 2: restarting, 3: cancelled
    private var runnable: Runnable = Runnable {
        when (status) {
            0 -> {
                // Example: timer 2500 with interval 1000 ticks 2500, 1500 and 500, then at -500
                // calls onFinish. The next post is queued before onTick runs.
                if (totalTime > 0) {
                    postDelayed(interval)
                    callback.onTick(totalTime)
                } else {
                    removeCallback()
                    callback.onFinish()
                    CountdownManage.removeByTag(tag)
                }
                totalTime -= interval
            }
            1 -> {
                removeCallback()
            }
            // Resets totalTime to the original timer and resumes running at once.
            2 -> {
                status = 0
                removeCallback()
                totalTime = timer
                postDelayed(0)
            }
            3 -> {
                removeCallback()
                callback.onCancel()
            }
        }
    }
}
