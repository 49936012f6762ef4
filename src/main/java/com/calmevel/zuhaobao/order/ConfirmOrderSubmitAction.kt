/*
 * Submits the confirm-order form. It reads the trimmed rent hours from the view, derives a unit
 * price from totalFee, then either checks a renewal or pre-creates a new order through the
 * activity's order view model, and finally records a trace. Results are written into the
 * activity's fields, which the trace then reuses.
 */
package com.calmevel.zuhaobao.order

import com.calmevel.zuhaobao.common.widget.utils.divRatio
import com.calmevel.zuhaobao.common.widget.utils.times100
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.trace.TraceManager
import com.calmevel.zuhaobao.trace.bean.TraceBean
import com.google.gson.JsonObject

internal class ConfirmOrderSubmitAction(
    private val activity: ConfirmOrderActivityOld,
    private val confirmVo: ConfirmOrderBean
) : () -> Unit {

    override fun invoke() {
        activity.let {
            it.mRentHour = it.viewBinding.tvRentTime.text.toString().trim()
            // A null totalFee counts as 0 before the times100 scaling and the division by the rent
            // hours.
            it.mUnitPrice = (confirmVo.totalFee ?: 0f).times100().divRatio(it.mRentHour, 0)
            if (it.mIsRenew) {//续租
                // A renewal sends only the account id and realFee, with null counted as 0, scaled
                // and turned into a string.
                it.mOrderViewModel.checkCreateOrder(it.mAccountId, (confirmVo.realFee ?: 0f).times100().toString())
            } else {
                it.mOrderViewModel.preCreateOrder(JsonObject().apply {
                    addProperty("accountId", it.mAccountId)
                    addProperty("accountPriceType", it.mCurrentAccountPriceType)
                    addProperty("rentHour", it.mRentHour)
                    addProperty("blockVipCardNo", confirmVo.blockVipCardNo)
                    // Either the member coupon or the normal coupon id is sent, never both.
                    if (it.viewBinding.vipOpenView.isOpen()) {//开通会员
                        addProperty("memberOpen", it.viewBinding.vipOpenView.isOpen())
                        addProperty("memberCouponId", it.mVipCouponConfigId)
                    } else {
                        addProperty("couponId", it.mNormalCouponId)
                    }

                    addProperty("rebate", it.mCurrentIsRebate)
                })
            }
            TraceManager.addTrace(
                TraceBean(
                    it.mAccountId,
                    TraceManager.TraceType.加购.bhvType,
                    it.mRentHour + "," + it.mUnitPrice,
                    it.mTrace
                )
            )
        }
    }
}
