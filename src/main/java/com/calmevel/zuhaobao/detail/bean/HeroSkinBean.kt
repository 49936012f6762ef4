/*
 * Parcelable named group of prop details with an image; @Parcelize generates its parceling, and
 * every field is nullable.
 */
package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class HeroSkinBean(
        val items: List<PropDetailBean>?,
        val name: String?,
        val propImg: String?
) : Parcelable
