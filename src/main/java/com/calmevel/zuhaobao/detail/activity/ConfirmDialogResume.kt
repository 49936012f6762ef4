/*
 * Boolean callback that passes the value it receives straight into the continuation, so the
 * suspended caller resumes with exactly that result.
 */
package com.calmevel.zuhaobao.detail.activity

import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

internal class ConfirmDialogResume(private val scope: CancellableContinuation<Boolean>)  : (Boolean) -> Unit {
    override fun invoke(isConfirmed: Boolean) {
        this.scope.safeResume(isConfirmed)
    }


}
