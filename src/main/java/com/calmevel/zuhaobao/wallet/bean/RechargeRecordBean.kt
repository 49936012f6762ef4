/*
 * Holds one recharge record entry with its amount, payment type, time and status values; @Keep
 * stops shrinking tools from removing or renaming them.
 */
package com.calmevel.zuhaobao.wallet.bean

import androidx.annotation.Keep

@Keep
class RechargeRecordBean {
    var money: String? = null
    var chargeRecordId: Long? = null
    var number: Long? = null
    var status: Int? = 0
    var payType: Int? = null
    var time: String? = null
    var serviceTime: Long? = 0
    var payNameDesc: String? = null
    var refundStatus: Int? = null
    var statusDesc: String? = null
}
