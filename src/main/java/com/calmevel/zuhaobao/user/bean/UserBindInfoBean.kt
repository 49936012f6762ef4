/*
 * Carries a user's phone, identity and QQ/WeChat binding details as a Parcelable value that can be
 * passed between Android components.
 */
package com.calmevel.zuhaobao.user.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so any field may be absent.
 */
@Keep
@Parcelize
data class UserBindInfoBean(
    val authStatus: Int?,
    // 是否提示二次确认
    val confirmUnBind: Int?,
    val idcard: String?,
    val name: String?,
    val phone: String?,
    val qqName: String?,
    val qqOpenId: String?,
    val unBindTips: String?,
    val userId: Int?,
    val wechatName: String?,
    val wechatOpenId: String?
) : Parcelable
