package com.calmevel.zuhaobao.order

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.TrackingConstants
import com.calmevel.tracking.v2.bean.FailReason
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.zhb.android.utils.toDoubleMoney

internal class ConfirmOrderPayManagerWalletPayFailure(
    private val bean: PayBean,
    private val number: Int?,
    private val payMethodName: String?
) : (String?, String) -> Unit {
    /**
     * A null code gives a FailReason with a null code.
     */
    override fun invoke(code: String?, msg: String) {
        DataTrackingSDKV2.trackPaymentBack(
            "ConfirmOrderActivity",
            payRecordNo = bean.tradeNo,
            payAmount = number.toDoubleMoney(0.01),
            paymentMethod = payMethodName,
            failReason = FailReason(code?.toInt(), msg)
        ).submitTo(TrackingConstants.TrackingFlow.ORDER, "failReason")
        ToastUtils.showShort("支付失败：$msg")
    }

}
