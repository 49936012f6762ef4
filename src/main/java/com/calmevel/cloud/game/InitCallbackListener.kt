/*
 * Turns SDK initialisation into a coroutine result: success resumes the continuation with 0, while
 * failure logs the message and resumes it with a CloudGameException using INIT_ERROR_CODE.
 */
package com.calmevel.cloud.game

import com.calmevel.cloud.game.base.CloudGameException
import com.calmevel.cloud.game.utils.LogcatUtils
import com.haima.hmcp.listeners.OnInitCallBackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class InitCallbackListener(private var isResume: Boolean, private var it: Continuation<Any?>) : OnInitCallBackListener {
    override fun fail(p0: String?) {
        LogcatUtils.log("云游戏初始化失败:$p0")
        if (!isResume) {
            // A null failure message becomes an empty string, and the flag then blocks any second
            // resume.
            it.resumeWithException(CloudGameException(CloudGameException.INIT_ERROR_CODE, p0 ?: ""))
            isResume = true
        }
    }

    override fun success() {
        if (!isResume) {
            LogcatUtils.log("云游戏初始化成功")
            it.resume(0)
            isResume = true
        }
    }
}
