/*
 * A Parcelable holder of a nullable name, icon and route, so instances can travel through Intents
 * or Bundles.
 */
package com.calmevel.basemodule

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelClassLoader")
@Keep
@Parcelize
data class CommonPropVo(
    var name: String?,
    var icon: String?,
    var route: String?
) : Parcelable
