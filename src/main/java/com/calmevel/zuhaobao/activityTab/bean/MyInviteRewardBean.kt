/*
 * Holds one invite reward's coupon face value and its received flag, and is parcelable so it can
 * be passed between components.
 */
package com.calmevel.zuhaobao.activityTab.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MyInviteRewardBean(
    /**
     * 卡券面值
     */
    val couponFee:String?,
    /**
     * 是否领取卡券(0-未领取 1-已领取)
     */
    var receive:Int?,
):Parcelable
