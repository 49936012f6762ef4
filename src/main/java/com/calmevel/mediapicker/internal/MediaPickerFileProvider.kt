/*
 * Supplies the library's FileProvider and builds its authority from the host package name.
 */
package com.calmevel.mediapicker.internal

import android.content.Context
import androidx.core.content.FileProvider

/** 库内 FileProvider，authority 为包名加 .mediapicker.fileprovider。 */
class MediaPickerFileProvider : FileProvider() {
    companion object {
        fun authority(context: Context): String =
            "${context.packageName}.mediapicker.fileprovider"
    }
}
