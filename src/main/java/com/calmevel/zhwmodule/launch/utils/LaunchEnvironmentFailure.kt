/*
 * Handles a failed environment check: it shows the message as a short toast only when the message
 * is non-empty, reports it to tracking, and then resumes the suspended caller with false.
 */
package com.calmevel.zhwmodule.launch.utils

import com.blankj.utilcode.util.ToastUtils
import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

/**
 * 环境校验未通过：Toast（若有 message）+ 上报后以 `false` 结束挂起。
 *
 * @param scope 挂起上下文
 */
internal class LaunchEnvironmentFailure(private val scope: CancellableContinuation<Boolean>) :
    (String) -> Unit {

    override fun invoke(message: String) {
        if (message.isNotEmpty()) {
            ToastUtils.showShort(message)
        }
        TrackUtils.launchGameFailure(message)
        scope.safeResume(false)
    }
}
