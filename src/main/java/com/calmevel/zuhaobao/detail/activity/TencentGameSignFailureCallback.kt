/*
 * Failure callback that resumes the waiting coroutine with false through safeResume, ignoring both
 * the message and the code.
 */
package com.calmevel.zuhaobao.detail.activity

import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

class TencentGameSignFailureCallback(
    private val scope : CancellableContinuation<Boolean>
) : Function2<String?, Int?, Unit> {
    override fun invoke(p1 : String? , p2 : Int?) {
        scope.safeResume(false)
    }
}
