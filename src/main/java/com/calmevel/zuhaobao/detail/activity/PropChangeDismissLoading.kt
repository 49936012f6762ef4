/*
 * Hide-loading callback for the prop-change check that dismisses the view model's loading
 * indicator.
 */
package com.calmevel.zuhaobao.detail.activity

internal class PropChangeDismissLoading(private val viewModel: AccountDetailActivityViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.dismissLoading()
    }
}
