/*
 * Holds one game's details parsed by Gson, where the JSON key "downloadUrl" fills
 * originalDownloadUrl and the derived downloadUrl and launcher check come from the package name.
 */
package com.calmevel.basemodule.bean

import androidx.annotation.Keep

import com.calmevel.basemodule.utils.formatDownloadUrl
import com.calmevel.basemodule.utils.isLauncher
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Keeps the field names from being shrunk or renamed, because Gson matches the JSON keys to them
 * by reflection.
 */
@Keep
data class LauncherGameInfo(
    val appSign: String?,
    val gameIcon: String?,
    val gameId: String?,
    val longSize: Long?,
    val name: String?,
    var version: String?,
    val packageName: String?,
    val size: String?,
    @SerializedName("downloadUrl")
    val originalDownloadUrl: String?,
    val route: String?,
    val desc: String?,
    val agreement:String?,
    val developer:String?,
) : Serializable {
     /**
      * Recomputed on every read, so a changed version is picked up; a null original URL is
      * formatted as an empty string.
      */
     val downloadUrl: String
        get() = (originalDownloadUrl ?: "").formatDownloadUrl(version, packageName.isLauncher())
    
     /**
      * Uses the same package-name test that downloadUrl passes to formatDownloadUrl.
      */
     fun isLauncher(): Boolean {
        return packageName.isLauncher()
    }
}
