/*
 * Holds the tips, amounts and allowed pay types for a penalty payment and implements Serializable.
 * Only currentWxPayType has no default, so every caller must pass it, even as null.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PunishPayInfo(
    val upTip: String? = "",
    val downTip: String? = "",
    val payMoney: String? = "",
    val payDiamond: Long? = 0L,
    val currentWxPayType: Int?,
    val payTypeList: ArrayList<String>? = ArrayList(),
    val onlyPdd: Boolean? = false,
    val diamondBalance: Long? = 0
) : Serializable
