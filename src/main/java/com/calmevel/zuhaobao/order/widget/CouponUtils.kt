/*
 * Finds the best coupon saving for an order being confirmed: usable member coupons are filtered,
 * discount-type ones get reduceCost recomputed by calculateDiscountMoney rounding up, and the
 * largest reduceCost is returned.
 */
package com.calmevel.zuhaobao.order.widget

import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import java.math.BigDecimal
import kotlin.jvm.JvmStatic

class CouponUtils {
    companion object {

        fun calculateTheOrderDiscount(data: ConfirmOrderBean?): Float {
            val coupons = data?.memberOrderVo?.vipCouponList?.filter {
                it.canUse
            }
            coupons?.map {
                // 类型 1 为折扣券，需按订单金额计算优惠
                if(it.type == 1){
                    // Writes into the coupon object itself, so the caller's coupon list keeps the
                    // new value.
                    it.reduceCost = calculateDiscountMoney(it, data, BigDecimal.ROUND_UP)
                }
            }
            // Yields 0 when data is null, no coupon is usable, or the best reduceCost is null.
            return coupons?.maxByOrNull { it.reduceCost?: 0F }?.reduceCost?: 0F
        }

        /**
         * 折扣券：（订单总价-时租费）减去其乘折扣后的值，与最高折扣额取更小
         */

        @JvmStatic
        @JvmOverloads
        fun calculateDiscountMoney(coupon: CouponBean, confirm: ConfirmOrderBean?, roundingMode: Int = BigDecimal.ROUND_DOWN):Float{
            val discountMax: String = coupon.discountMax
            val decimal = BigDecimal((confirm?.totalFee ?: 0F).toString())
            val bigDecimal = decimal.subtract(BigDecimal((confirm?.timeRentalFee?:0F).toString()))
            // Example: total 100, time rental 20, discountNum 0.8 gives 80 − 64 = 16.00, which a
            // discountMax of 10 caps at 10.
            return bigDecimal.subtract(bigDecimal.multiply(BigDecimal(coupon.discountNum.toString()))).setScale(2,roundingMode).min(BigDecimal(discountMax)).toFloat()
        }
    }
}
