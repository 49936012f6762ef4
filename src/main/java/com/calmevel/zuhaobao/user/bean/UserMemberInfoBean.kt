package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

/**
 * memberBaseVo of /api/user/getHomeDetailInfo: status 1 is an active member; memberLevel 5, 10 or
 * 15 is the month, quarter or year card; money totals in yuan.
 */
@Keep
data class UserMemberInfoBean(
    val status: Int?,
    val memberLevel: Int?,
    val discountPriceTotal: String?,
    val redPacketPriceTotal: String?,
    val hasDiscountMoney: String?,
    val endTime: Long?
)
