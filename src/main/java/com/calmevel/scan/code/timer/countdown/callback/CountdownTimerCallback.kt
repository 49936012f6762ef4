/*
 * Callback contract for countdown events: finish, each tick with a time value, and cancellation.
 */
package com.calmevel.scan.code.timer.countdown.callback

interface CountdownTimerCallback {
    fun onFinish()

    fun onTick(time: Long)

    fun onCancel()

}
