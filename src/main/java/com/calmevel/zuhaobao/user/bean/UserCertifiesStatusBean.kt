/*
 * Carries a user's identity-certification details and exposes its internal integer flags as
 * booleans.
 */
package com.calmevel.zuhaobao.user.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class UserCertifiesStatusBean(
    internal val agree: Int?,
    internal val authStatus: Int?,
    val authenticationTime: String?,
    val idcard: String?,
    internal val isEdit: Int?,
    val name: String?
) : Parcelable {
    /**
     * True only when the flag is exactly 1; null, 0 or any other number gives false, as in the two
     * getters below.
     */
    val canEdit get() = isEdit == 1
    val isAgree get() = agree == 1
    val isAuthStatus get() = authStatus == 1
}
