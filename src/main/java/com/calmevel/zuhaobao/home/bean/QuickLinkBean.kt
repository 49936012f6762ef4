package com.calmevel.zuhaobao.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 首页快捷入口。type 1 打开快捷入口账号列表，2 按 route 跳转；subLinks 为其下的子入口。
 */
@Keep
@Parcelize
data class QuickLinkBean(
    var id: String?,
    var name: String?,
    var aliasName: String?,
    var pic: String?,
    var route: String?,
    var subLinks: ArrayList<QuickLinkBean>?,
    var isSelected: Boolean = false,
    var type: Int? = null,
    var needAuth: Boolean? = null
) : Parcelable
