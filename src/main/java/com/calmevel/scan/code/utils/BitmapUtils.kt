/*
 * Bitmap helpers that run on the IO dispatcher. One shrinks an image by re-encoding it as JPEG at
 * falling quality, one encodes it as a single-line PNG data URI, and one fetches a bitmap from a
 * URL through Glide. Each function catches exceptions and prints the stack trace. It then returns
 * a fallback instead of throwing.
 */
package com.calmevel.scan.code.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.bumptech.glide.Glide
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapUtils {
    companion object {
        /**
         * Tries quality 100, then 90, 80 and so on down to 0, stopping once the size in whole KB
         * is at most targetSize. The size uses integer division, so 200.9 KB counts as 200.
         * Example with targetSize 100: 300 KB at 100, then 150 KB at 90, then 95 KB at 80, so it
         * stops after quality 80. If even quality 0 is too large, options reaches -10 and the
         * quality-0 data is decoded anyway. If decoding fails, the input bitmap is returned.
         */
        suspend fun compressBitmap(bitmap: Bitmap, targetSize: Long): Bitmap {
            return withContext(Dispatchers.IO) {
                try {
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    var options = 90

                    // 循环判断压缩后图片是否大于目标大小(kb)，大于继续压缩
                    while (baos.toByteArray().size / 1024 > targetSize && options >= 0) {
                        // 重置baos即清空baos
                        baos.reset()
                        // 每次都减少10
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                        // 这里压缩options%，把压缩后的数据存放到baos中
                        options -= 10
                    }
                    // 把压缩后的数据baos存放到ByteArrayInputStream中
                    val isBm = ByteArrayInputStream(baos.toByteArray())
                    // 把ByteArrayInputStream数据生成图片
                    BitmapFactory.decodeStream(isBm, null, null) ?: bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    bitmap
                }
            }
        }

        suspend fun toBase64(bitmap: Bitmap): String {
            return withContext(Dispatchers.IO) {
                try {
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    var base64Str =
                        "data:image/png;base64,${Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)}"
                    // Base64.DEFAULT wraps its output with line breaks, so these replace calls
                    // strip them to keep the data URI on one line.
                    base64Str = base64Str.replace(" ", "").replace("\n", "")
                    base64Str
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }

        /**
         * A null context returns null without switching threads. submit().get() blocks until Glide
         * finishes loading, which is why the call runs on Dispatchers.IO.
         */
        suspend fun urlToBitmap(context: Context?, url: String?): Bitmap? {
            context?.let { context ->
                return withContext(Dispatchers.IO) {
                    try {
                        Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .submit()
                            .get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            return null
        }
    }
}
