package com.calmevel.zuhaobao.user.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.calmevel.zuhaobao.detail.bean.Label
import kotlinx.android.parcel.Parcelize

/**
 * The order a fine belongs to (PunishBean.orderInfo).
 */
@Keep
@Parcelize
data class OrderInfo(
    val orderNo: String?,
    val accountId: String?,
    val accountTitle: String?,
    val serverName: String?,
    val collectPicUrl: String?,
    val labels: MutableList<Label>?
) : Parcelable {
    fun accountServerName(): String? = serverName
}
