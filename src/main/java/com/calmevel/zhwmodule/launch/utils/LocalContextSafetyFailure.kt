/*
 * Handles a failed local safety check: it toasts the message with no emptiness check, reports it
 * to tracking, and resumes the suspended caller with false.
 */
package com.calmevel.zhwmodule.launch.utils

import com.blankj.utilcode.util.ToastUtils
import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

/** 本地安全检测未通过：Toast + 上报后以 `false` 结束挂起 */
internal class LocalContextSafetyFailure(private val scope: CancellableContinuation<Boolean>) :
    (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtils.showShort(message)
        TrackUtils.launchGameFailure(message)
        scope.safeResume(false)
    }
}
