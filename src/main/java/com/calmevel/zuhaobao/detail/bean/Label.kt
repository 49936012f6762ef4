package com.calmevel.zuhaobao.detail.bean

import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * One tag of an account: its text, text colour, border colour and an optional icon.
 */
@Keep
@Parcelize
data class Label(
    val content: String?,
    val color: String?,
    val borderColor: String?,
    val icon: String?
) : Parcelable, Serializable
