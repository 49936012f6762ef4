/*
 * Launches the system camera to take a photo or record a video into a timestamped file in the
 * MediaFiles directory, handing the camera a FileProvider Uri for it. start sends the capture
 * intent through OneShotResult and turns the result into an Output: our file if it has content,
 * else a Uri the camera returned, else null. toPickedMedia then prefers the file over the Uri.
 */
package com.calmevel.mediapicker.internal

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.calmevel.mediapicker.PickMediaType
import com.calmevel.mediapicker.PickedMedia
import java.io.File

/**
 * 调起系统相机拍照 / 拍视频。输出写入应用私有目录并通过 FileProvider 提供 Uri，
 * 拍摄后回调 [Output]；取消或失败则回调 null。
 */
internal object CameraStep {

    private const val TAG = "MediaPicker"

    /** 拍摄产物。[file] 为 null 表示输出未落到我们提供的文件（例如部分相机仅返回 Uri）。 */
    internal class Output(
        val file: File?,
        val contentUri: Uri,
        val mimeType: String,
        val width: Int,
        val height: Int,
    ) {
        /**
         * Without a file, path falls back to the Uri string and size to 0.
         */
        fun toPickedMedia(): PickedMedia {
            val uri = file?.let { Uri.fromFile(it) } ?: contentUri
            val path = file?.absolutePath ?: contentUri.toString()
            return PickedMedia(
                uri = uri,
                path = path,
                file = file,
                mimeType = mimeType,
                width = width,
                height = height,
                size = file?.length() ?: 0L,
                isCropped = false,
            )
        }
    }

    /** 该类型是否有可用的相机应用。 */
    fun canCapture(context: Context, mediaType: PickMediaType): Boolean {
        return try {
            // Returns true when some activity answers the capture action for this type.
            Intent(actionOf(mediaType)).resolveActivity(context.packageManager) != null
        } catch (t: Throwable) {
            // 探测异常时视为可用，不因探测异常阻塞流程
            true
        }
    }

    fun start(activity: FragmentActivity, mediaType: PickMediaType, onDone: (Output?) -> Unit) {
        val isVideo = mediaType == PickMediaType.VIDEO
        val dir = MediaFiles.dir(activity)
        // The millisecond timestamp keeps names distinct across calls, and the extension follows
        // the requested type.
        val file = File(dir, "camera_${System.currentTimeMillis()}.${if (isVideo) "mp4" else "jpg"}")
        val uri = try {
            FileProvider.getUriForFile(
                activity,
                MediaPickerFileProvider.authority(activity),
                file,
            )
        } catch (t: Throwable) {
            Log.e(TAG, "生成拍照输出 Uri 失败", t) // 记录后回调 null
            onDone(null)
            return
        }

        val request = Intent(actionOf(mediaType)).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Putting the Uri in clipData lets the grant flags below reach the camera app for
            // EXTRA_OUTPUT, which an extra alone does not carry.
            clipData = ClipData.newRawUri("", uri)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        OneShotResult.launch(activity, "mp_camera", request) { result ->
            val ok = result?.resultCode == Activity.RESULT_OK
            // 部分相机会把图片写到 data 的 Uri 而非我们提供的输出位置
            val returnedUri = result?.data?.data
            // Order matters: a non-OK or missing result gives null first, then our file if it is
            // non-empty, then the returned Uri with 0 width and height and a MIME type taken from
            // the request.
            val produced = when {
                !ok -> null
                file.isFile && file.length() > 0 -> outputOf(file, uri, isVideo)
                returnedUri != null -> Output(null, returnedUri, mimeOf(isVideo), 0, 0)
                else -> {
                    Log.w(TAG, "相机返回成功但没有输出") // 回调 null
                    null
                }
            }
            // 失败/取消时清理可能产生的空文件
            if (produced?.file == null) file.delete()
            onDone(produced)
        }
    }

    private fun outputOf(file: File, uri: Uri, isVideo: Boolean): Output {
        // Video dimensions are not read, so both are 0.
        if (isVideo) return Output(file, uri, MIME_VIDEO, 0, 0)
        // inJustDecodeBounds reads only the header; if decoding fails, outWidth and outHeight are
        // -1, which coerceAtLeast turns into 0.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            BitmapFactory.decodeFile(file.absolutePath, bounds)
        } catch (t: Throwable) {
            // 读不出尺寸也不影响拿到文件；宽高给 0
        }
        return Output(
            file = file,
            contentUri = uri,
            mimeType = MIME_IMAGE,
            width = bounds.outWidth.coerceAtLeast(0),
            height = bounds.outHeight.coerceAtLeast(0),
        )
    }

    private fun actionOf(mediaType: PickMediaType): String =
        if (mediaType == PickMediaType.VIDEO) {
            MediaStore.ACTION_VIDEO_CAPTURE
        } else {
            MediaStore.ACTION_IMAGE_CAPTURE
        }

    private fun mimeOf(isVideo: Boolean): String =
        if (isVideo) MIME_VIDEO else MIME_IMAGE

    private const val MIME_IMAGE = "image/jpeg"
    private const val MIME_VIDEO = "video/mp4"
}
