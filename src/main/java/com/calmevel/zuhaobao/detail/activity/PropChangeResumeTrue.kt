/*
 * Confirm action for the prop-change dialog that resumes the held continuation with true, so the
 * suspended caller proceeds.
 */
package com.calmevel.zuhaobao.detail.activity

import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

internal class PropChangeResumeTrue(
    private val scope:CancellableContinuation<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        scope.safeResume(true)
    }
}
