/*
 * Parcelable price with a description; unlike the other beans, both fields are non-null strings.
 */
package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class LongPrice(
        val price: String,
        val priceDesc: String
) : Parcelable
