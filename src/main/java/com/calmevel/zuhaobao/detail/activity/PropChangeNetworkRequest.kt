/*
 * Wires up the prop-change check on the request DSL. It sets a custom GET to checkUrl and binds
 * the show-loading and hide-loading steps to the view model. It also attaches the result callbacks
 * that finish the one shared continuation. A successful response goes through PropChangePopResult,
 * which may show a dialog before resuming. A failure resumes with true.
 */
package com.calmevel.zuhaobao.detail.activity

import android.content.Context
import com.calmevel.zuhaobao.detail.bean.AccountPopsChangeBean
import com.vallario.network.dsl.NetworkRequestDsl
import kotlinx.coroutines.CancellableContinuation

internal class PropChangeNetworkRequest(
    private val checkUrl: String,
    private val viewModel: AccountDetailActivityViewModel,
    private val context: Context,
    private val scope: CancellableContinuation<Boolean>
) : (NetworkRequestDsl<AccountPopsChangeBean>) -> Unit {
    override fun invoke(request: NetworkRequestDsl<AccountPopsChangeBean>) {
        request.setCustom(PropChangeRequest(checkUrl))
        request.onLoading(PropChangeShowLoading(viewModel))
        request.onSuccessEmptyData(PropChangePopResult(context, scope, viewModel))
        request.onFailed(PropChangeFailed(scope))
        request.onHideLoading(PropChangeDismissLoading(viewModel))
    }
}
