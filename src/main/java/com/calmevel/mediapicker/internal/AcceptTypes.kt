/*
 * Maps the accept strings of a system chooser request to one media type. Each string is split on
 * commas, trimmed and lowercased, and each token counts as image or video by MIME prefix or by a
 * dot-extension from the two sets; anything else counts as other.
 */
package com.calmevel.mediapicker.internal

import com.calmevel.mediapicker.PickMediaType

/** 把系统选择器的 accept 字符串映射为单一媒体类型；无法确定时返回 null。 */
internal object AcceptTypes {

    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")
    private val VIDEO_EXTENSIONS = setOf("mp4", "mov", "3gp", "3gpp", "webm", "mkv", "avi", "m4v")

    fun resolve(acceptTypes: Array<out String>): PickMediaType? {
        val tokens = acceptTypes
            .flatMap { it.split(',') }
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }

        var hasImage = false
        var hasVideo = false
        var hasOther = false

        for (token in tokens) {
            when {
                token.startsWith("image/") -> hasImage = true
                token.startsWith("video/") -> hasVideo = true
                token.startsWith(".") -> {
                    val ext = token.substring(1)
                    when {
                        ext in IMAGE_EXTENSIONS -> hasImage = true
                        ext in VIDEO_EXTENSIONS -> hasVideo = true
                        else -> hasOther = true
                    }
                }
                else -> hasOther = true
            }
        }

        if (hasOther) return null
        // Both flags set, as with "image/png, .mp4", or neither, as with empty input, also gives
        // null.
        return when {
            hasImage && !hasVideo -> PickMediaType.IMAGE
            hasVideo && !hasImage -> PickMediaType.VIDEO
            else -> null
        }
    }
}
