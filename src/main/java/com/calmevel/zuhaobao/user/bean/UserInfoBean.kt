/*
 * Immutable parcelable user profile. Every field except shareInfo and countDownSecond has a
 * default, so callers must always pass those two.
 */
package com.calmevel.zuhaobao.user.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UserInfoBean(
    val balance: Int = 0,
    private val gender: Int = 0,
    val nickname: String = "",
    val phone: String = "",
    val unReadMsgNum: Int = 0,
    val userIcon: String = "",
    val userId: String = "",
    val pdd: Int = 0,
    val shareInfo: ShareInfoBean?,
    val countDownSecond:Long?
): Parcelable{
    /**
     * Gender is private and exposed only here. Only the value 1 gives true; the default 0 and any
     * other value give false.
     */
    fun isMale(): Boolean = gender == 1
}
