/*
 * Holds one detail record with trade number, diamond count, money, balance and text fields, all of
 * them nullable.
 */
package com.calmevel.zuhaobao.wallet.bean

data class GemListDetailBean(
    var bid: String?,
    var bidType: Int?,
    var chargeStatus: Int?,
    var dateDes: String?,
    var diamondNum: Int?,
    var money: String?,
    var payType: Int?,
    var remark: String?,
    var tradeNo: String?,
    var type: Int?,
    var balance:String?,  //余额
    var title:String?
)
