/*
 * No-argument callback that resumes the held continuation with true, ending the suspended wait it
 * belongs to.
 */
package com.calmevel.zuhaobao.detail.activity

import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

internal class AccountDetailResumeTrue( private val scope: CancellableContinuation<Boolean>) : () -> Unit {

    override fun invoke() = scope.safeResume(true)
}
