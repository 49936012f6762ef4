/*
 * Holds splash-ad settings as a parcelable data class whose fields are all nullable, so any may be
 * absent.
 */
package com.calmevel.basemodule

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SplashAdConfig(
    val adLocation: String?,
    val adLocationName: String?,
    val newDownloadFirstShow: Int?,
    val numGap: Int?,
    val onOff: Int?,
    val timeGap: Int?
) : Parcelable
