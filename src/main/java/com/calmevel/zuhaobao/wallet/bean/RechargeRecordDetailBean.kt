package com.calmevel.zuhaobao.wallet.bean

import androidx.annotation.Keep

/**
 * One recharge record in detail (chargeDetail).
 */
@Keep
class RechargeRecordDetailBean {
    var chargeRecordId: Long? = null
    var tradeNo: String? = null
    var number: Long? = null
    var money: String? = null
    var payType: Int? = null
    var payNameDesc: String? = null
    var status: Int? = null
    var statusDesc: String? = null
    var refundStatus: Int? = null
    var time: String? = null
}
