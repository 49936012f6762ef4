/*
 * Callback that takes no arguments and resumes the held continuation with false when invoked.
 */
package com.calmevel.zuhaobao.detail.activity

import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

internal class PropChangeResumeFalse(
    private val scope:CancellableContinuation<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        scope.safeResume(false)
    }
}
