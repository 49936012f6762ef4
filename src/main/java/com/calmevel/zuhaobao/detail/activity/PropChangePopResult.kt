/*
 * Acts on the prop-change check result. A null bean, or any popType other than 1, resumes the
 * continuation with true at once. When popType is 1, a dialog shows the server's popMsg and
 * resolves the wait from there.
 */
package com.calmevel.zuhaobao.detail.activity

import android.content.Context
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.zuhaobao.detail.bean.AccountPopsChangeBean
import com.vallario.expand.safeResume
import kotlinx.coroutines.CancellableContinuation

internal class PropChangePopResult(
    private val context: Context,
    private val scope: CancellableContinuation<Boolean>,
    private val viewModel: AccountDetailActivityViewModel
) :
    (AccountPopsChangeBean?) -> Unit {
    override fun invoke(bean: AccountPopsChangeBean?) {
        bean?.let {

            // popType 1 asks the user to confirm before ordering
            if (it.popType == 1) {
                // Only the confirm button resumes the continuation, and it resumes with true. The
                // cancel button only triggers a page refresh and does not itself resume the
                // continuation.
                val dialog = AppCenterDialog(
                    context,
                    "温馨提示",
                    it.popMsg,
                    "继续下单",
                    "取消",
                    cancelBtnClick = PropChangeRefreshPage(viewModel),
                    okBtnClick = PropChangeResumeTrue(scope)
                )
                dialog.showDialog()
            } else {
                scope.safeResume(true)
            }
        } ?: run {
            scope.safeResume(true)
        }
    }
}
