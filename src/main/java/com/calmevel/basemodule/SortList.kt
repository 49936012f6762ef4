/*
 * A Parcelable sort option that pairs a numeric sortType with its display name, so it can be
 * passed in Bundles.
 */
package com.calmevel.basemodule

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelClassLoader")
@Keep
@Parcelize
data class SortList(val sortType: Int, val sortTypeName: String) : Parcelable
