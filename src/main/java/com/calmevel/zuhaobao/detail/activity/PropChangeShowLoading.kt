/*
 * Loading callback for the prop-change check that shows the view model's loading indicator with a
 * fixed message.
 */
package com.calmevel.zuhaobao.detail.activity

internal class PropChangeShowLoading(private val viewModel: AccountDetailActivityViewModel) :
    () -> Unit {
    override fun invoke() {

        viewModel.showLoading("正在检查账号数据")
    }
}
