/*
 * Exposes the CountdownManage object as TimerManage.countdownTimer.
 */
package com.calmevel.scan.code.timer

import com.calmevel.scan.code.timer.countdown.CountdownManage

class TimerManage {
    companion object {
        val countdownTimer: CountdownManage
            get() = CountdownManage
    }
}
