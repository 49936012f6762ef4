/*
 * Success callback for a wallet payment. It sends a payment-back event for the ORDER flow, then
 * hands bean to the activity in ConfirmOrderPayManager.activityRef. When that reference is null or
 * yields nothing, it parks bean in pendingPayBean instead, and it ends by toasting success.
 */
package com.calmevel.zuhaobao.order

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.pay.listener.PayResultBuilder
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.TrackingConstants
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.zhb.android.utils.toDoubleMoney

internal class ConfirmOrderPayManagerWalletPaySuccess(
    private val number: Int?,
    private val payMethodName: String?,
    private val bean: PayBean,
    private val pay: PayResultBuilder
) : (String?, String?) -> Unit {
    override fun invoke(tradeNo: String?, msg: String?) {
        // The record number here is the tradeNo passed to the callback, not bean.tradeNo as on
        // failure.
        DataTrackingSDKV2.trackPaymentBack(
            "ConfirmOrderPayManager",
            payRecordNo = tradeNo,
            payAmount = number.toDoubleMoney(0.01),
            paymentMethod = payMethodName
        ).submitTo(TrackingConstants.TrackingFlow.ORDER, "failReason")
        // Without a live activity the result is kept until the page is back
        ConfirmOrderPayManager.activityRef?.get()?.run {
            onPaySucceed(bean)
        } ?: let {
            ConfirmOrderPayManager.pendingPayBean = bean
        }
        ToastUtils.showShort("支付成功")
    }
}
