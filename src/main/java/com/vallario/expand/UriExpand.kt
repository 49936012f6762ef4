/*
 * Copies the content behind a Uri into app-private files, the cache directory or the shared
 * Downloads collection, deletes Uris through the content resolver, grants other apps access to a
 * Uri, and builds Uris for new files. Each copy or delete has a suspend form that runs on
 * Dispatchers.IO and returns null or false after any exception, and a callback form that launches
 * the suspend form so the callback runs on the main thread. Copies take their file name from the
 * last segment of the source Uri path, so two sources ending in the same name overwrite each
 * other. Cache and private Uris come from FileProvider with authority "<packageName>.provider",
 * which the manifest must declare.
 */
package com.vallario.expand

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 拷贝App文件到Download目录下
 */
fun Uri.copyToDownload(context: Context, callback: ((Uri?) -> Unit)?) {
    // A new MainScope is made on every call, and the work is not tied to any lifecycle.
    MainScope().launch { callback?.invoke(copyToDownload(context)) }
}

/**
 * 拷贝APP文件到沙盒中
 */
fun Uri.copy2sandbox(context: Context, callback: (String?) -> Unit) {
    MainScope().launch { callback(copy2sandbox(context)) }
}

/**
 * 拷贝App文件到Cache目录下
 */
fun Uri.copyToCacheDir(context: Context, callback: ((Uri?) -> Unit)?) {
    MainScope().launch { callback?.invoke(copyToCacheDir(context)) }
}

/**
 * 删除一个文件
 */
fun Uri.delete(context: Context, callback: ((Boolean) -> Unit)?) {
    MainScope().launch { callback?.invoke(delete(context)) }
}


/**
 * 给目标app设置出入Uri的权限
 *
 * @param this uri
 * @param context   上下文
 * @param intent    intent
 */
fun Uri.authorize(context: Context, intent: Intent) {
    try {
        // Only activities that match the intent under MATCH_DEFAULT_ONLY get the grant, and each
        // matching package gets both read and write; failures are printed and swallowed.
        context.packageManager?.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )?.forEach {
            context.grantUriPermission(
                it.activityInfo.packageName,
                this,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 获取一个私有缓存uri
 * @param context   上下文
 * @param mimeType      文件类型
 * @param fileName   文件名字
 */
fun getPrivateCacheUri(
    context: Context,
    mimeType: String,
    fileName: String?
): Uri? {
    return try {
        // With no fileName, a timestamped name ending in .jpg is used whatever the mimeType, e.g.
        // temp_1700000000000.jpg.
        val file = File(
            context.cacheDir, fileName ?: "temp_${System.currentTimeMillis()}.jpg"
        )
        // createNewFile leaves an existing file untouched, so a cached file of the same name keeps
        // its old content.
        file.createNewFile()

        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 获取一个公开的下载目录uri
 * @param context   上下文
 * @param mimeType  文件类型
 * @param fileName  文件名字
 */
fun getPublicDownloadUri(
    context: Context,
    mimeType: String,
    fileName: String?
): Uri? {
    return try {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        val uri = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                FileProvider.getUriForFile(
                    context, "${context.packageName}.provider",
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString(), fileName ?: ""
                    )
                )
            }

            else -> {
                Uri.fromFile(
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString(), fileName ?: ""
                    )
                )
            }
        }
        uri
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 拷贝文件到APP私有files目录下面,返回文件路径
 */
suspend fun Uri.copy2sandbox(context: Context) = withContext(Dispatchers.IO) {
    try {
        val descriptor = context.contentResolver.openFileDescriptor(this@copy2sandbox, "r")
        // For a path such as /files/docs/a.pdf the name is a.pdf, giving filesDir/a.pdf, which
        // replaces any existing file; the returned value is that file's path string.
        val sourceFile = File(File(this@copy2sandbox.path ?: "").name)
        val targetFile = File(context.filesDir, sourceFile.name)
        // If openFileDescriptor returns null, building the FileInputStream throws and the catch
        // returns null.
        descriptor.use {
            FileInputStream(descriptor?.fileDescriptor).use { fis ->
                FileOutputStream(targetFile).use { fos ->
                    fis.copyTo(fos)
                }
            }
        }
        targetFile.path
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 拷贝文件到Download目录下面
 */
suspend fun Uri.copyToDownload(context: Context): Uri? = withContext(Dispatchers.IO) {
    // Below API 29 the original Uri is returned and nothing is copied.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return@withContext this@copyToDownload
    try {
        val ips = context.contentResolver.openInputStream(this@copyToDownload)
        if (ips != null) ips.use { inputStream ->
            val type = context.contentResolver.getType(this@copyToDownload)
            val fileName = File(File(this@copyToDownload.path ?: "").name).name
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type)
            // IS_PENDING set to 1 keeps the new entry hidden from other apps until it is cleared
            // after the bytes are written.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)

            val url = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                }

                else -> {
                    Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
                }
            }

            if (url == null) return@withContext null

            // A failed insert returns null, and use still closes the input stream.
            val uri = context.contentResolver.insert(url, contentValues) ?: return@withContext null
            try {
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (inputStream.read(buffer).also { length = it } != -1) {
                        outputStream.write(buffer, 0, length)
                    }
                }
            } catch (e: Exception) {
                // A partly written entry is removed before rethrowing, so the outer catch returns
                // null and no half-written download is left behind.
                context.contentResolver.delete(uri, null, null)
                throw e
            }
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)
            return@withContext uri
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return@withContext null
    }
    // Reached only when openInputStream returns null.
    return@withContext null
}

/**
 * 拷贝文件到APP缓存目录下面
 */
suspend fun Uri.copyToCacheDir(context: Context): Uri? = withContext(Dispatchers.IO) {
    try {
        val ips = context.contentResolver.openInputStream(this@copyToCacheDir)

        // 复制文件内容
        val fileName = File(this@copyToCacheDir.path ?: "").name
        val newFile = File(context.cacheDir, fileName)
        // When the input stream is null nothing is written, yet a Uri for the cache file is still
        // returned.
        ips?.use { inputStream ->
            newFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        // 使用 FileProvider 创建 Uri
        FileProvider.getUriForFile(context, "${context.packageName}.provider", newFile)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 删除一个文件
 */
suspend fun Uri.delete(context: Context): Boolean = withContext(Dispatchers.IO) {
    return@withContext try {
        // The result is true only when exactly one row is deleted; zero rows or several rows give
        // false.
        context.contentResolver.delete(this@delete, null, null) == 1
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
