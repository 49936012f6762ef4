/*
 * Holds an app update record that Gson fills from JSON and Android can parcel; url is recomputed
 * from the stored link on every read.
 */
package com.calmevel.basemodule

import android.os.Parcelable
import androidx.annotation.Keep
import com.calmevel.basemodule.utils.formatDownloadUrl
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AppUpdateBean(
    var appVersion: String?,
    var content: String?,
    var size: String?,
    var title: String?,
    var updateType: Int?,
    @SerializedName("url")
    val originalDownloadUrl: String?
) : Parcelable {
    val url: String
        get() {
            // A null link becomes empty before formatting.
            val url = originalDownloadUrl ?: ""
            return url.formatDownloadUrl(appVersion, true)
        }
}
