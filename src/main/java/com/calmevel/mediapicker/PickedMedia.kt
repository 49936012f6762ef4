/*
 * Holds one picked media item's URI, path, optional file, MIME type, dimensions, size and crop
 * flag.
 */
package com.calmevel.mediapicker

import android.net.Uri

import java.io.File

data class PickedMedia(
    val uri: Uri,
    val path: String,
    val file: File?,
    val mimeType: String,
    val width: Int,
    val height: Int,
    val size: Long,
    val isCropped: Boolean
)
