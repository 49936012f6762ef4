/*
 * Holds order-confirmation figures and derives the chosen coupon and the payable amount from them.
 * The balance string is in hundredths and is turned into currency by dividing by 100. Coupon
 * choice merges usable regular coupons with VIP coupons when VIP is open. It then ranks the best
 * fixed-amount coupon and the best discount coupon by money saved.
 */
package com.calmevel.zuhaobao.order.bean

import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.order.widget.CouponUtils
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

data class ConfirmOrderBean(
    var balance: String?, var couponFee: Float?,
    var couponMsg: String?,
    var hasCoupon: Int?,
    var realFee: Float?,
    var totalFee: Float?,
    var dealCouponFee: Float?,
    var timeRentalFee: Float?,
    var validCoupon: CouponBean?,
    var reduceFee: Float?,
    var water: Int?,
    var blockVip: Int?,
    var blockVipCardNo: String?,
    var blockVipFee: Float?,
    var blockVipOtherMsg: String?,
    var blockVipShow: Int?,
    var blockVipUnValidMsg: String?,
    var blockBanner: String?,
    var blockJumpUrl: String?,
    val memberOrderVo: MemberOrderVo?,
    var validCouponList: MutableList<CouponBean>?
) : Serializable {
    fun getBalanceDouble(): Double {
        return try {
            // Keeps the raw value without dividing by 100, and returns 0.0 when the string does
            // not parse.
            BigDecimal(balance ?: "0").toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    fun getBalanceRmb(): String? {
        // Example: "12399.9" divided by 100 is 123.999, and RoundingMode.DOWN cuts it to "123.99".
        return BigDecimal(balance ?: "0").divide(BigDecimal("100"))
            .setScale(2, RoundingMode.DOWN).toPlainString()
    }

    //couponType -1 0 1
    fun getBestCoupon(isOpenVip: Boolean, coupon: CouponBean?, couponType: Int): CouponBean? {
        // Only -1 (both kinds), 0 (fixed-amount) and 1 (discount) add candidates, so larger values
        // leave the list empty.
        if (couponType < -1) return null
        val couponList = getCoupons(isOpenVip)
        if (coupon != null) {//获取指定的
            // A given coupon is returned only if it is still usable, matched with ==.
            return couponList.firstOrNull { it == coupon }
        }
        val safeCardJuanBean =
            couponList.filter { it.canUse && it.type == 0 }.maxByOrNull { it.reduceCost ?: 0f }
        val safeCardDisJuanBean =
            couponList.filter { it.canUse && it.type == 1 }.minByOrNull { it.discountNum ?: 1f }
        val list = mutableListOf<CouponBean?>()
        if (couponType == -1) {
            list.add(safeCardJuanBean)
            list.add(safeCardDisJuanBean)
        }
        if (couponType == 0) {
            list.add(safeCardJuanBean)
        }
        if (couponType == 1) {
            list.add(safeCardDisJuanBean)
        }
        // Discount coupons get their computed saving written into reduceCost, so both kinds
        // compare on one field.
        list.forEach {
            if (it?.type == 1) {
                it.reduceCost = CouponUtils.calculateDiscountMoney(
                    it, this
                )
            }
        }
        if (list.size > 1) {
            list.sortByDescending { it?.reduceCost ?: 0f }
        }
        return list.safeGet(0)
    }

    //获取用户的优惠券
    fun getCoupons(isOpenVip: Boolean): MutableList<CouponBean> {
        val list = mutableListOf<CouponBean>()
        list.addAll(validCouponList ?: mutableListOf())
        if (isOpenVip) {
            list.addAll(memberOrderVo?.vipCouponList ?: mutableListOf())
        }
        return list.filter { it.canUse }.toMutableList()
    }

    fun getPayAmount(isOpenVip: Boolean, rentAmount: String?): String {
        // Example: rent "30", VIP realPrice 10.0 and balance "1500" give 30 + 10 − 15 = 25.00.
        val count = BigDecimal(rentAmount ?: "0")
            .add(BigDecimal((if (isOpenVip) memberOrderVo?.realPrice ?: 0.0 else 0.0).toString()))
            .subtract(
                BigDecimal(balance ?: "0").divide(
                    BigDecimal("100"),
                )
            ).setScale(2,RoundingMode.DOWN)
        // A balance larger than the total gives "0" instead of a negative amount.
        if (count.toDouble()<=0)return BigDecimal("0").toPlainString()
        return count.toPlainString()
    }
}
