/*
 * Runs a countdown on the main thread by reposting one shared Runnable through a Handler. Each
 * control method only sets a status code and posts that Runnable at once. When the Runnable runs,
 * it reads the latest code and then ticks, pauses, resets or cancels.
 */
package com.calmevel.zhwmodule.timer.countdown

import android.os.Handler
import android.os.Looper
import com.calmevel.scan.code.timer.countdown.CountdownManage

import com.calmevel.zhwmodule.timer.countdown.callback.CountdownTimerCallback

class CountdownTimer(
    private val tag: String,
    private val timer: Long,
    private val interval: Long,
    private val callback: CountdownTimerCallback
) {

    private val handler = Handler(Looper.getMainLooper())
    private var totalTime = timer
    /**
     * -1 means never started; 0 is running, 1 pause, 2 restart and 3 cancel, read when the
     * Runnable next runs.
     */
    private var status = -1
    private var runnable: Runnable = Runnable {
        //可改为用观察者模式实现
        when (status) {
            0 -> {
                //0，可以开始
                if (totalTime > 0) {
                    postDelayed(interval)
                    callback.onTick(totalTime)
                } else {
                    // removeCallbacks clears every pending post of the shared Runnable, including
                    // one queued by a control method.
                    removeCallback()
                    callback.onFinish()
                    //倒计结束，移除此定时器
                    CountdownManage.removeByTag(tag)
                }
                // With timer 3000 and interval 1000, onTick gets 3000, 2000 and 1000, then the run
                // at 0 finishes.
                totalTime -= interval
            }
            1 -> {
                //1，可以暂停
                removeCallback()
            }
            2 -> {
                //2，重新构建定时器
                status = 0
                removeCallback()
                totalTime = timer
                postDelayed(0)
            }
            3 -> {
                //3，可以销毁
                removeCallback()
                callback.onCancel()
            }
        }
    }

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

    internal fun start() {
        // Skips while already running so a second start does not add another chain of ticks.
        if (status != 0) {
            status = 0
            postDelayed(0)
        }
    }
}
