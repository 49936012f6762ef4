/*
 * Returns the first member VIP coupon whose configId, not its id, equals couponId, or null when
 * the data, the member order, the list or a match is missing.
 */
package com.calmevel.zuhaobao.order

import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean

internal class ConfirmOrderVipCouponFinder(
    private val data: ConfirmOrderBean?,
    private val couponId: String
) : () -> CouponBean? {

    override fun invoke(): CouponBean? {
        val couponEntity: CouponBean? = data?.memberOrderVo?.vipCouponList?.firstOrNull {
            it.configId == couponId
        }
        return couponEntity
    }

}
