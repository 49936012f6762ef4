package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * One hero category with its skins on the hero detail page.
 */
@Keep
@Parcelize
data class PropHeroCategoryBean(
    val heroSkins: MutableList<HeroSkinBean>?
) : Parcelable
