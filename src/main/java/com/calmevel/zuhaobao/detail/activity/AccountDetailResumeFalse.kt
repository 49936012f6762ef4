/*
 * Failure callback that takes an error message and a code, ignores both, and resumes the held
 * continuation with false.
 */
package com.calmevel.zuhaobao.detail.activity

import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

internal class AccountDetailResumeFalse( private val scope: CancellableContinuation<Boolean>)  : (String?, Int?) -> Unit {

    override fun invoke(p1: String?, p2: Int?) = scope.safeResume(false)
}
