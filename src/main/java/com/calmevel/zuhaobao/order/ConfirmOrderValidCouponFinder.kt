/*
 * Returns the first coupon in the order's valid coupon list whose id equals couponId, or null when
 * the data, the list or a match is missing.
 */
package com.calmevel.zuhaobao.order

import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean

internal class ConfirmOrderValidCouponFinder(
    private val data: ConfirmOrderBean?,
    private val couponId: String
) : () -> CouponBean? {

    override fun invoke(): CouponBean? {
        val couponEntity: CouponBean? = data?.validCouponList?.firstOrNull {
            it.id == couponId
        }
        return couponEntity
    }

}
