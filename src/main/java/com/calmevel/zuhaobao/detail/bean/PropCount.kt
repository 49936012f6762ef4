package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * One count cell of an account: upContent over downContent, upColor colours the upper text.
 */
@Keep
@Parcelize
data class PropCount(
    val upContent: String?,
    val upColor: String?,
    val downContent: String?
) : Parcelable, Serializable
