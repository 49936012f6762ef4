/*
 * Converts picker output into PickedMedia values. Both path strings from LocalMedia and bare
 * content Uris become a Uri plus path, and a File is attached only when a real local file exists.
 */
package com.calmevel.mediapicker.internal

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.calmevel.mediapicker.PickedMedia
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

internal fun String.toMediaUri(): Uri = when {
    startsWith("content://") || startsWith("file://") -> Uri.parse(this)
    else -> Uri.fromFile(File(this))
}

internal fun LocalMedia.toPickedMedia(): PickedMedia? {
    // A null or empty path returns null, so callers can skip that entry.
    val path = availablePath?.takeIf { it.isNotEmpty() } ?: return null
    val uri = path.toMediaUri()
    val realFile = when {
        path.startsWith("content://") -> null
        path.startsWith("file://") -> uri.path?.let(::File)
        else -> File(path)
    }
    return PickedMedia(
        uri = uri,
        path = path,
        file = realFile?.takeIf { it.isFile },
        mimeType = mimeType.orEmpty(),
        width = width,
        height = height,
        size = size,
        isCropped = false
    )
}

internal fun Uri.toPickedMedia(context: Context): PickedMedia {
    val resolver = context.contentResolver
    // A failed type or size lookup falls back to an empty mime type or size 0. Width and height
    // are unknown here, so they stay 0.
    val mime = runCatching { resolver.getType(this) }.getOrNull().orEmpty()
    val size = runCatching {
        resolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
            } ?: 0L
    }.getOrDefault(0L)
    return PickedMedia(
        uri = this,
        path = toString(),
        file = null,
        mimeType = mime,
        width = 0,
        height = 0,
        size = size,
        isCropped = false
    )
}
