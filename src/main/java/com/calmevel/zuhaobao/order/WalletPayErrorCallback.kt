/*
 * Shows a short payment-failure toast with msg; code is not used.
 */
package com.calmevel.zuhaobao.order

import com.blankj.utilcode.util.ToastUtils

public object WalletPayErrorCallback : (String?, String) -> Unit {
    override fun invoke(code: String?, msg: String) {
        ToastUtils.showShort("支付失败：$msg")
    }

}
