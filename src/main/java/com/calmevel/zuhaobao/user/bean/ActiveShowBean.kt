/*
 * Holds the settings for an activity tab button: whether to show it, its normal and selected
 * icons, and the page it opens. The bean can be written to a Parcel.
 */
package com.calmevel.zuhaobao.user.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class ActiveShowBean(var isShowTabActivity: Int?,//是否顶部显示活动按钮
                          var tabActivityImg: String?,//详情页面icon地址
                          var tabActivitySelectedImg: String?,//详情页面icon地址 选中状态
                          var tabActivityWebUrl: String?//详情页面跳转地址
) : Parcelable {
    /**
     * Two beans are equal only when all four fields are equal; anything that is not an
     * ActiveShowBean, including null, is unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (o is ActiveShowBean) {
            val b = o as ActiveShowBean
            return (b.isShowTabActivity == isShowTabActivity && b.tabActivityImg == tabActivityImg && b.tabActivitySelectedImg == tabActivitySelectedImg && b.tabActivityWebUrl == tabActivityWebUrl)
        }
        return false
    }
}
