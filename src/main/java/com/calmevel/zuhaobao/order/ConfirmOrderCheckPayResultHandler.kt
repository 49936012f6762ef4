/*
 * Closes the loading dialog when a pay-status check returns, then moves on to order creation if
 * the payment succeeded.
 */
package com.calmevel.zuhaobao.order

import com.calmevel.httpmodule.ResponseBean

internal class ConfirmOrderCheckPayResultHandler(
    private val activity: ConfirmOrderActivityOld
) : (ResponseBean<Int>) -> Unit {

    override fun invoke(bean:ResponseBean<Int>) {
        activity.mLoadingPopDialog.dismiss()
        // Null data, or any value other than 1, only dismisses the dialog and leaves the flag
        // unchanged.
        bean.data?.let {
            if (it == 1) {//支付成功
                activity.mRequireCheckPayResult = false
                activity.createOrder()
            }
        }
    }

}
