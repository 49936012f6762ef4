/*
 * Receives countdown events: ticks with a time value, finish, and cancel.
 */
package com.calmevel.zhwmodule.timer.countdown.callback

interface CountdownTimerCallback {
    fun onTick(time: Long)
    fun onFinish()
    fun onCancel()
}
