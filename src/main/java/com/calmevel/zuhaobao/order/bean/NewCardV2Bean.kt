package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep

/**
 * The new-user (or, with showRebate 2, returning-user) gift: its coupons and the seconds left.
 */
@Keep
class NewCardV2Bean {
    var showRebate: Int? = null
    var countdown: Long? = null
    var couponRecords: MutableList<CouponBean>? = null
    var rule: String? = null
}
