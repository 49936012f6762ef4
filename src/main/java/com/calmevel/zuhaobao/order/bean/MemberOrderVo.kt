/*
 * Carries one member order's nullable prices, coupon list, level, name and config id as a
 * Serializable data class with value equality.
 */
package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MemberOrderVo(
    val couponPrice: Double?,
    val discountPrice: Double?,
    val memberConfigId: Int?,
    val vipCouponList: List<CouponBean>?,
    val memberLevel: Int?,
    val name: String?,
    val price: Double?,
    val realPrice: Double?,
    val redPacketPrice: Double?
) : Serializable
