/*
 * Runs one countdown at a time through CountdownManage for three waiting phases, and writes the
 * remaining time into the matching EasyFloat window, which it finds by tag. startTimer records the
 * type and dispatches to a start method. Each start method first cancels the running countdown,
 * then reads its total from the global time config, falling back to 4000, and ticks at the shared
 * interval. When face verification finishes, its window is switched to the time-out status. When
 * either owner phase finishes, the top activity is handed to LaunchGame.windowManage to show a
 * timeout or scan-failure view.
 */
package com.calmevel.zhwmodule.timer

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.scan.code.enums.TimeEnum
import com.calmevel.zhwmodule.extension.toMinutesTimer
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.status.Status
import com.calmevel.scan.code.timer.countdown.CountdownManage
import com.calmevel.scan.code.timer.countdown.callback.CountdownTimerCallback
import com.calmevel.zhwmodule.window.AwaitOwnerAssistFloatWindow
import com.calmevel.zhwmodule.window.AwaitOwnerAuthorizationFloatWindow
import com.calmevel.zhwmodule.window.VerifyStatusFloatWindow
import com.lzf.easyfloat.EasyFloat

/**
 * 管理多个倒计时
 */
class FloatTimeManage {

    /**
     * Holds the type from the latest startTimer call and stays FACE_TIME until the first call.
     */
    private var timeType = TimeEnum.FACE_TIME

    /**
     * The tick period shared by all three countdowns.
     */
    private val interval: Long = 1000

    private fun startFaceTime() {
        // Cancelling first keeps only one countdown alive, because every phase starts its
        // countdown through the same CountdownManage.
        cancelTimer()
        val totalTime = SystemConfigUtils.sysConfigBean?.globalTime?.faceVerifyAwait ?: 4000L
        Log.i("===>>>", "totalTime:${totalTime}")
        CountdownManage.startCountdown("", totalTime, interval, object : CountdownTimerCallback {
            override fun onFinish() {
                // The window is looked up by tag on every callback. If it has been dismissed, the
                // nullable cast yields null and the update is skipped.
                val floatWindow =
                    EasyFloat.getFloatView("VerifyStatusFloatWindow") as VerifyStatusFloatWindow?
                floatWindow?.apply {
                    updateTime("00:00")
                    changeStatus(Status.STATUS_CALL_TIME_OUT)
                }

            }

            override fun onTick(time: Long) {
                // toMinutesTimer converts the remaining time into the text shown on the window.
                val minutesTimer = time.toMinutesTimer()
                val floatWindow =
                    EasyFloat.getFloatView("VerifyStatusFloatWindow") as VerifyStatusFloatWindow?
                floatWindow?.apply { updateTime(minutesTimer) }
            }


            // Cancellation updates no window, and this holds in all three phases.
            override fun onCancel() {

            }
        })
    }

    private fun startOwnerAwaitTime() {
        cancelTimer()
        // The assist wait reads its own config key, separate from the scan wait, so the two phases
        // can have different totals.
        val totalTime = SystemConfigUtils.sysConfigBean?.globalTime?.faceAwaitOwnerAssist ?: 4000L
        Log.i("===>>>", "startOwnerScanTime:${totalTime}")
        CountdownManage.startCountdown("", totalTime, interval, object : CountdownTimerCallback {
            override fun onFinish() {
                Log.i("===>>>", "startOwnerAwaitTime onFinish")

                // If ActivityUtils.getTopActivity() returns null, the timeout is not shown at all.
                val topActivity = ActivityUtils.getTopActivity()
                topActivity?.apply {
                    LaunchGame.windowManage.showOwnerAssistTimeOut(topActivity)
                }

            }

            override fun onTick(time: Long) {
                val minutesTimer = time.toMinutesTimer()
                val floatWindow =
                    EasyFloat.getFloatView("AwaitOwnerAssistFloatWindow") as AwaitOwnerAssistFloatWindow?
                floatWindow?.apply {
                    updateTime(minutesTimer)
                }
            }

            override fun onCancel() {

            }
        })
    }


    private fun startOwnerScanTime() {
        cancelTimer()
        val totalTime = SystemConfigUtils.sysConfigBean?.globalTime?.faceAwaitOwnerScan ?: 4000L
        Log.i("===>>>", "startOwnerScanTime:${totalTime}")
        CountdownManage.startCountdown("", totalTime, interval, object : CountdownTimerCallback {
            override fun onFinish() {
                Log.i("===>>>", "startOwnerScanTime onFinish")
                // As with the assist timeout, nothing is shown when there is no top activity.
                val topActivity = ActivityUtils.getTopActivity()
                topActivity?.apply {
                    LaunchGame.windowManage.showOwnerScanFailure(topActivity)
                }
            }

            override fun onTick(time: Long) {
                val minutesTimer = time.toMinutesTimer()
                val floatWindow =
                    EasyFloat.getFloatView("AwaitOwnerAuthorizationFloatWindow") as AwaitOwnerAuthorizationFloatWindow?
                floatWindow?.apply { updateTime(minutesTimer) }
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Cancels whichever countdown CountdownManage is running, regardless of which phase started
     * it.
     */
    fun cancelTimer() {
        CountdownManage.cancelCountdown()
    }

    /**
     * Each call restarts from the full configured total, even when that type is already running.
     */
    fun startTimer(type: TimeEnum) {
        timeType = type
        // Any other TimeEnum value starts nothing and leaves the current countdown running.
        when (timeType) {
            TimeEnum.FACE_TIME -> {
                startFaceTime()
            }
            TimeEnum.OWNER_AWAIT_TIME -> {
                startOwnerAwaitTime()
            }
            TimeEnum.OWNER_SCAN_TIME -> {
                startOwnerScanTime()
            }
            else -> {

            }
        }
    }

}
