/*
 * Drives the countdown shown in the login float windows, one countdown per TimeEnum stage.
 * startTimer picks a stage, and each stage cancels the current countdown and starts a new one
 * through CountdownManage, with its duration read from the model bridge's global time info. Each
 * tick formats the remaining time and pushes it into the matching float window, which is looked up
 * by class simple name. On finish, the face stage marks the verify window as timed out, while the
 * owner stages ask the window manager to show a timeout or scan-failure view.
 */
package com.calmevel.scan.code.timer

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.enums.TimeEnum
import com.calmevel.zhwmodule.extension.toMinutesTimer
import com.calmevel.scan.code.status.Status.Companion.STATUS_CALL_TIME_OUT
import com.calmevel.scan.code.timer.countdown.CountdownManage
import com.calmevel.scan.code.timer.countdown.callback.CountdownTimerCallback
import com.calmevel.scan.code.window.AwaitOwnerAssistFloatWindow
import com.calmevel.scan.code.window.AwaitOwnerAuthorizationFloatWindow
import com.calmevel.scan.code.window.VerifyStatusFloatWindow
import com.calmevel.scan.code.window.core.FloatWindowManager

class FloatTimeManage {

    /**
     * Face verification countdown, timed by faceVerifyAwait, or 0 when the bridge or its time info
     * is null.
     */
    private fun startFaceTime() {
        // Each stage cancels first through CountdownManage, so switching stages needs no separate
        // cancelTimer call.
        cancelTimer()
        CountdownManage.startCountdown(
            "",
            interval = interval,
            timer = ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.faceVerifyAwait ?: 0,
            callback = object : CountdownTimerCallback {
                override fun onCancel() {
                }

                override fun onFinish() {
                    // The safe cast yields null when no VerifyStatusFloatWindow is registered
                    // under that name, so the timeout update is then skipped silently.
                    val floatWindow =
                        FloatWindowManager.getView(VerifyStatusFloatWindow::class.java.simpleName) as? VerifyStatusFloatWindow
                    floatWindow?.run {
                        // Forces the display to 00:00, since the countdown ticks report only
                        // positive remaining times and never show zero.
                        updateTime("00:00")
                        changeStatus(STATUS_CALL_TIME_OUT)
                    }
                }

                override fun onTick(time: Long) {
                    val timer = time.toMinutesTimer()
                    val floatWindow =
                        FloatWindowManager.getView(VerifyStatusFloatWindow::class.java.simpleName) as? VerifyStatusFloatWindow
                    floatWindow?.updateTime(timer)
                }
            })
    }

    /**
     * Countdown while waiting for the owner's assist, timed by faceAwaitOwnerAssist and shown in
     * AwaitOwnerAssistFloatWindow.
     */
    private fun startOwnerAwaitTime() {
        cancelTimer()
        CountdownManage.startCountdown(
            "",
            interval = interval,
            timer = ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.faceAwaitOwnerAssist ?: 0,
            callback = object : CountdownTimerCallback {
                override fun onCancel() {
                }

                override fun onFinish() {
                    // The timeout window is shown only when ActivityUtils.getTopActivity() returns non-null.
                    ActivityUtils.getTopActivity()?.let {
                        ScanCodeLoginStatusManage.windowManage.showOwnerAssistTimeOut(it)
                    }
                }

                override fun onTick(time: Long) {
                    val timer = time.toMinutesTimer()
                    val floatWindow =
                        FloatWindowManager.getView(AwaitOwnerAssistFloatWindow::class.java.simpleName) as? AwaitOwnerAssistFloatWindow
                    floatWindow?.updateTime(timer)
                }
            })
    }

    /**
     * Countdown while waiting for the owner to scan, timed by faceAwaitOwnerScan; on expiry it
     * shows the scan-failure view over the top activity, if there is one.
     */
    private fun startOwnerScanTime() {
        cancelTimer()
        CountdownManage.startCountdown("",
            interval = interval,
            timer = ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.faceAwaitOwnerScan ?: 0,
            callback = object : CountdownTimerCallback {
                override fun onCancel() {
                }

                override fun onFinish() {
                    ActivityUtils.getTopActivity()?.let {
                        ScanCodeLoginStatusManage.windowManage.showOwnerScanFailure(it)
                    }
                }

                override fun onTick(time: Long) {
                    val timer = time.toMinutesTimer()
                    val floatWindow =
                        FloatWindowManager.getView(AwaitOwnerAuthorizationFloatWindow::class.java.simpleName) as? AwaitOwnerAuthorizationFloatWindow
                    floatWindow?.updateTime(timer)
                }

            })
    }

    fun cancelTimer() {
        CountdownManage.cancelCountdown()
    }

    /**
     * Passed as the tick interval of all three countdowns.
     */
    private val interval = 1000L
    private var timeType: TimeEnum = TimeEnum.FACE_TIME
    fun startTimer(type: TimeEnum) {
        timeType = type
        // Any other TimeEnum value only sets timeType and starts no countdown.
        when (type) {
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
