package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * @name：王者国服封神英雄model
 * @pkg ：com.calmevel.zuhaobao.detail.bean
 */
@Parcelize
@Keep
data class WzNationalHeroes(
    var name: String?,
    var pic: String?,
    var bgPic: String?
) : Parcelable
