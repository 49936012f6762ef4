/*
 * Owns the cacheDir/media_picker directory for camera and crop output. dir creates it and removes
 * files older than one day on each call, and isOwned tells whether a file sits directly inside it.
 */
package com.calmevel.mediapicker.internal

import android.content.Context
import java.io.File

/**
 * 应用私有媒体文件的集中管理：拍照/裁剪输出统一写入 `cacheDir/media_picker`，
 * 取输出目录时顺手清理陈旧文件。
 */
object MediaFiles {

    private const val DIR = "media_picker"

    // 超过此时长的陈旧输出会被顺手清理。
    private const val STALE_MILLIS = 24L * 60 * 60 * 1000

    /** 取输出目录并顺手清理陈旧文件。 */
    fun dir(context: Context): File {
        val dir = File(context.cacheDir, DIR)
        dir.mkdirs()
        val threshold = System.currentTimeMillis() - STALE_MILLIS
        dir.listFiles()?.forEach { file ->
            if (file.lastModified() < threshold) file.delete()
        }
        return dir
    }

    /** 该文件是否直接位于我们的输出目录内；出错时视为否。 */
    fun isOwned(context: Context, file: File): Boolean {
        return try {
            // Canonical paths resolve ".." and symlinks before the parents are compared.
            file.canonicalFile.parentFile == File(context.cacheDir, DIR).canonicalFile
        } catch (t: Throwable) {
            false
        }
    }
}
