/*
 * Carries one penalty record's prices, status, order and payment details, and can be passed
 * between Android components as a Parcelable.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class PunishBean(
    val createTime: String?,
    val id: Int?,
    val message: String?,
    val punishNo: String?,
    val punishPrice: Float?,
    val refundPrice: Float?,
    val status: Int?,
    val statusDesc: String?,
    val userId: String?, //违约用户的id
    val orderInfo: OrderInfo?,
    val balance: String?,
    var punishPayInfo: PunishPayInfo? = null,
    val onlyPdd: Boolean? = false
) : Parcelable
