/*
 * Carries the content of the purchase confirmation popup. It implements both Parcelable and
 * Serializable, so it can travel in a Bundle or Intent either way, and the nested item type does
 * the same.
 */
package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

/**
 * 确认购买提示弹窗
 * [com.calmevel.zuhaobao.detail.bean.ServerPropsInfoBean.confirmPop]
 */
@Keep
@Parcelize
data class ConfirmPoBean(
    val confirmHeadPic: String?,

    val desc: String?,
    val descList: List<Desc>?,
    val remark:String?,
    //标题文案
    val title: String?
): Parcelable,Serializable {

    /**
     * Items must also be Parcelable and Serializable, or parceling or serializing the outer list
     * would fail.
     */
    @Keep
    @Parcelize
    data class Desc(
        val desc:String?,
        val icon:String?,
    ):Parcelable,Serializable
}
