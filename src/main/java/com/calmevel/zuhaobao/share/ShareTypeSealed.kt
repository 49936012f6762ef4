/*
 * Describes what is being shared as a parcelable sealed type, so that it fits in fragment
 * arguments.
 */
package com.calmevel.zuhaobao.share

import android.os.Parcelable
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean
import com.vallario.expand.getDp
import kotlinx.android.parcel.Parcelize

sealed class ShareTypeSealed : Parcelable {
    // 有账号详情信息时使用
    @Parcelize
    class AccountShare(val accountDetail: AccountDetailBean, var shareInfo: ShareInfoBean?) : ShareTypeSealed()

    // 其他时候使用
    @Parcelize
    class AppShare(val shareInfo: ShareInfoBean, val type: String? = null) : ShareTypeSealed()

    /**
     * Gives callers one way to read the share info, so share() needs no branching. It returns the
     * fetched value or null for an account share, and the required value for an app share.
     */
    val commonShareInfo: ShareInfoBean?
        get() {
            return when (this) {
                is AccountShare -> {
                    shareInfo
                }
                is AppShare -> {
                    shareInfo
                }
            }
        }
    /**
     * Returns a height that depends on the variant: 576.getDp() for an account share and
     * 639.getDp() for an app share.
     */
    fun height(): Int {
        return when (this) {
            is AccountShare -> {
                576.getDp()
            }
            is AppShare -> {
                639.getDp()
            }
        }
    }
    /**
     * Both variants use the same factor, about two thirds.
     */
    fun scale() = 0.6666667f
}
