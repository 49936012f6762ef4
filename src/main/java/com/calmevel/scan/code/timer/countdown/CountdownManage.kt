package com.calmevel.scan.code.timer.countdown

import com.calmevel.scan.code.timer.countdown.callback.CountdownTimerCallback

/**
 * Keeps the running countdowns by tag. Starting a tag that is already running cancels the old one
 * first; a finished countdown removes itself through removeByTag.
 */
object CountdownManage {

    private val timers = LinkedHashMap<String, CountdownTimer>()

    fun startCountdown(tag: String, timer: Long, interval: Long, callback: CountdownTimerCallback) {
        timers.remove(tag)?.cancel()
        val countdownTimer = CountdownTimer(tag, timer, interval, callback)
        timers[tag] = countdownTimer
        countdownTimer.start()
    }

    /**
     * Cancels the countdown of the tag, or every countdown when no tag is given.
     */
    fun cancelCountdown(tag: String? = null) {
        if (tag == null) {
            val all = ArrayList(timers.values)
            timers.clear()
            all.forEach { it.cancel() }
        } else {
            timers.remove(tag)?.cancel()
        }
    }

    fun removeByTag(tag: String) {
        timers.remove(tag)
    }
}
