/*
 * Carries the latest ad reward message and the gem reward amount, both nullable.
 */
package com.calmevel.zuhaobao.user.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AdRewardBean(
    val msg: String?, // 广告的最新奖励发放消息
    val reward: Int? // 宝石
) : Parcelable
