/*
 * Carries the payment types, the diamond balance and the price for a member purchase, and
 * isFullDeduction compares the balance with the price.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

@Keep
class OpenVipPayTypeBean {
    var paymentType: List<Int>? = null
    var diamondBalance: Float? = 0.0f//钻石余额
    var realPrice: Float? = 0.0f//需要补充支付的人民币
    var memberConfigId: Long? = 0L//使用哪个会员配置
    var balanceNotEnoughDesc: String? = null//余额不足描述
    var currentWxPayType: Int = 0
    var onlyPdd: Boolean? = false
    /**
     * A null balance or price counts as 0, so two nulls give true; for example, a balance of 5
     * with a price of 8 gives false.
     */
    fun isFullDeduction(): Boolean {
        return ((diamondBalance ?: 0f) >= (realPrice ?: 0f))
    }
}
