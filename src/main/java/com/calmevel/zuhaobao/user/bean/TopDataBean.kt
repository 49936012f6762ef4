package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

/**
 * /api/user/getTopData: title-bar diamonds (balance), first-charge text, coupon count, the
 * activity icon and orchard state, unread messages, the activity tab, and the new-user gift
 * (registerCouponFee, showRebate 1 with a countdown shows the pay-back dialog).
 */
@Keep
data class TopDataBean(
    val balance: Long = 0,
    val frcMsg: String? = null,
    val countAvailableCoupon: String? = null,
    val topIcon: TopIcon? = null,
    val orchardUser: OrchardUser? = null,
    val unReadMsgNum: Int? = null,
    val activeShowBean: ActiveShowBean? = null,
    val registerCouponFee: String? = null,
    val showRebate: Int? = null,
    val countdown: Int? = null,
    val homeBottomLoginTipImg: String = ""
) {
    @Keep
    data class TopIcon(val icon: String?, val jumpPath: String?)

    @Keep
    data class OrchardUser(val waterRed: Int?, val remind: Int?, val isShowOrchard: Int?)
}
