/*
 * Parcelable pairing of a numeric sort type with its display name.
 */
package com.calmevel.zuhaobao.home.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SortList(
    val sortType: Int,
    val sortTypeName: String
) : Parcelable
