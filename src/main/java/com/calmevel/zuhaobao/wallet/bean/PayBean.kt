/*
 * Carries the payment data, trade number, pay URL and pay type, each of which may be null.
 */
package com.calmevel.zuhaobao.wallet.bean

data class PayBean(
    var payment: String?,
    var tradeNo: String?,
    var payUrl: String?,
    var payType: Int?,      //支付类型
)
