package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * What a share sends: title, description, the link and the thumbnail image URL.
 */
@Keep
@Parcelize
data class ShareInfoBean(
    val title: String?,
    val description: String?,
    val link: String?,
    val thumbData: String?
) : Parcelable
