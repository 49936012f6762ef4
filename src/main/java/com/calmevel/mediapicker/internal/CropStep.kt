/*
 * Crops one local image with UCrop into a timestamped JPEG in the MediaFiles directory. start
 * rejects sources that are not content or file, builds the UCrop intent from CropOptions via
 * buildCrop and buildOptions, and launches it through OneShotResult. On return it yields an Output
 * only for RESULT_OK with a non-empty output file; otherwise it deletes that file and reports
 * null.
 */
package com.calmevel.mediapicker.internal

import android.app.Activity
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.calmevel.mediapicker.CropOptions
import com.calmevel.mediapicker.PickedMedia
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 内部单图裁剪步，基于 UCrop。只接受本地（content / file）源，
 * 裁剪结果以 JPEG 写入 [MediaFiles] 的输出目录。
 */
internal object CropStep {

    private const val TAG = "MediaPicker"

    /** 裁剪产物。 */
    internal class Output(
        val file: File,
        val width: Int,
        val height: Int,
    ) {
        /**
         * The MIME type is fixed to JPEG because buildOptions always sets JPEG compression.
         */
        fun toPickedMedia(): PickedMedia = PickedMedia(
            uri = Uri.fromFile(file),
            path = file.absolutePath,
            file = file,
            mimeType = "image/jpeg",
            width = width,
            height = height,
            size = file.length(),
            isCropped = true,
        )
    }

    fun start(activity: FragmentActivity, source: Uri, options: CropOptions, onDone: (Output?) -> Unit) {
        val scheme = source.scheme
        // A null scheme also lands here, so a bare path string is refused.
        if (scheme != ContentResolver.SCHEME_CONTENT && scheme != ContentResolver.SCHEME_FILE) {
            Log.w(TAG, "裁剪只支持本地图片（content/file），收到：$source") // 不支持的源：回调 null
            onDone(null)
            return
        }

        // 裁剪输出文件；取消/失败时清理
        val output = File(MediaFiles.dir(activity), "crop_${System.currentTimeMillis()}.jpg")
        // The output File is only a path until UCrop writes it, so a failure here leaves nothing
        // to delete.
        val request = try {
            val destination = Uri.fromFile(output)
            // A Throwable from building the options or intent is reported as null instead of being
            // thrown to the caller.
            buildCrop(source, destination, options).getIntent(activity)
        } catch (t: Throwable) {
            Log.e(TAG, "构建裁剪参数失败", t)
            onDone(null)
            return
        }

        OneShotResult.launch(activity, "mp_crop", request) { result ->
            val data = result?.data
            var out: Output? = null
            when {
                // A null result falls through with out still null, so the file is deleted and null
                // is reported.
                result == null -> Unit
                result.resultCode == Activity.RESULT_OK && data != null -> {
                    // Output is accepted only when UCrop's returned path is a non-empty file;
                    // missing width or height extras become -1.
                    UCrop.getOutput(data)?.path?.let { File(it) }
                        ?.takeIf { f -> f.isFile && f.length() > 0 }
                        ?.let { f ->
                            out = Output(f, data.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, -1), data.getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, -1))
                        }
                    if (out == null) Log.w(TAG, "裁剪成功但未找到输出文件") // 输出缺失：回调 null
                }
                result.resultCode == UCrop.RESULT_ERROR -> // 裁剪库返回错误，记录
                    Log.e(TAG, "裁剪失败", if (data != null) UCrop.getError(data) else null)
            }
            if (out == null) output.delete() // 失败/取消：清理可能残留的空输出文件
            onDone(out)
        }
    }

    private fun buildCrop(source: Uri, destination: Uri, options: CropOptions): UCrop {
        var crop = UCrop.of(source, destination)
            .withOptions(buildOptions(options))
        // 仅在给定有效比例时固定宽高比
        if (options.aspectX > 0f && options.aspectY > 0f) {
            crop = crop.withAspectRatio(options.aspectX, options.aspectY)
        }
        // 未指定最大宽高时使用 UNBOUNDED 作为上限
        return crop.withMaxResultSize(
            if (options.maxWidth > 0) options.maxWidth else UNBOUNDED,
            if (options.maxHeight > 0) options.maxHeight else UNBOUNDED,
        )
    }

    private fun buildOptions(options: CropOptions): UCrop.Options = UCrop.Options().apply {
        // 输出固定压缩为 JPEG（质量由 quality 决定）；隐藏库自带底部控件。
        setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // Out-of-range quality is clamped, so 0 becomes 1 and 150 becomes 100.
        setCompressionQuality(options.quality.coerceIn(1, 100))
        setHideBottomControls(true)
        // 未传比例走自由裁剪；传了比例走固定比例
        setFreeStyleCropEnabled(options.aspectX <= 0f || options.aspectY <= 0f)
        // 圆形：蒙版变圆，并隐藏裁剪框与网格
        setCircleDimmedLayer(options.circle)
        setShowCropFrame(!options.circle)
        setShowCropGrid(!options.circle)
        // 浅色主题：白底 + 黑字
        setToolbarColor(Color.WHITE)
        setStatusBarColor(Color.WHITE)
        setToolbarWidgetColor(Color.BLACK)
    }

    /** 未指定最大宽高时传给 withMaxResultSize 的上限。 */
    private const val UNBOUNDED = 8192
}
