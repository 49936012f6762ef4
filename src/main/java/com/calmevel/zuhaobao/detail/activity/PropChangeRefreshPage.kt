/*
 * Cancel action for the prop-change dialog that asks the activity to reload its page data.
 */
package com.calmevel.zuhaobao.detail.activity

internal class PropChangeRefreshPage(private val viewModel: AccountDetailActivityViewModel) :
    () -> Unit {
    override fun invoke() {

        viewModel.activity.onRefreshPageData()
    }
}
