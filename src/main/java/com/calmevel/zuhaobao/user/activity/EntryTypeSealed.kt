/*
 * Sealed, parcelable set of phone-binding entry kinds, each with its own payload (QQ token and
 * openid, a WeChat code, or none) and an integer code.
 */
package com.calmevel.zuhaobao.user.activity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
sealed interface EntryTypeSealed : Parcelable{
    /**
     * Defaults are 1 for BindPhone, 2 for WeChat and 3 for QQ, but a caller can pass a different
     * value.
     */
    val rawValue:Int

    @Parcelize
    data class BindQQPhone(val accessToken:String,val openid:String,override val rawValue: Int = 3) :
        EntryTypeSealed

    @Parcelize
    data class BindWeChatPhone(val wxCode:String,override val rawValue: Int = 2) :
        EntryTypeSealed

    @Parcelize
    data class BindPhone(override val rawValue: Int = 1) : EntryTypeSealed
}
