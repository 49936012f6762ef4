/*
 * Failure callback for the prop-change check that ignores the error and code and still resumes the
 * continuation with true.
 */
package com.calmevel.zuhaobao.detail.activity

import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

internal class PropChangeFailed(private val scope:CancellableContinuation<Boolean>) :
    (String?,  Int?) -> Unit {
    override fun invoke(error: String?, code:  Int?) {
        scope.safeResume(true)
    }
}
