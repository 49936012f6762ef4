/*
 * Receives a fetched verification code, stores it with its order number for the copy button, then
 * shows a toast.
 */
package com.calmevel.zuhaobao.order

import com.blankj.utilcode.util.ToastUtils

internal class EmailVerifyCodeCallback(private val viewModel: OrderDetailActivityViewModel, private val orderNo: String) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.emailVerifyCodeLiveData.value = Pair(orderNo, p1)
        ToastUtils.showShort("已获取最新验证码")
    }
}
