package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 *  Detail text bean
 */

@Keep
@Parcelize
data class HourDiscount(
        val backColor: String?,
        val color: String?,
        val content: String?,
        val borderColor: String?
) : Parcelable
