package com.calmevel.zuhaobao.activityTab.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Fee amounts arrive as strings in cents. rewardList may be null, but
 * UserInviteCouponProgressView.config needs a non-null list.
 */
@Keep
@Parcelize
data class UserInviteBean(
    val activateTime: String?,
    /**
     * 领卡倒计时
     */
    var countDownSecond: Long?,
    val endDesc: String?,
    val nickname: String?,
    /**
     * 交易金额 (分 )
     */
    val orderRealFee: String?,
    /**
     * 不满足 0 未完成  满足 1 已完成
     */
    val status: Int?,
    /**
     * 不满足 未完成  满足  已完成
     */
    val statusStr: String?,
    /**
     * 总奖励金额 (分)
     */
    val totalCouponFee: String?,
    val userIcon: String?,
    val userId: String?,
    val rewardList: List<MyInviteRewardBean>?
):Parcelable
