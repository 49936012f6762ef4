/*
 * Pairs an optional aliPay string with a mutable, nullable PayBean for wxPay.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep
import com.calmevel.zuhaobao.wallet.bean.PayBean

@Keep
data class PayParam(
    val aliPay: String? = null,
    var wxPay: PayBean? = null
)
