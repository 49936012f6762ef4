package com.calmevel.zuhaobao.user.viewModel

import com.blankj.utilcode.util.ToastUtils

/**
 * Wallet payment failure callback that shows the message; the code argument is ignored.
 */
object WalletPayFailureHandler : (String?, String) -> Unit {
    override fun invoke(code: String?, msg: String) {
        ToastUtils.showShort("支付失败：$msg")
    }

}
