/*
 * Holds bitmap helpers that run on the IO dispatcher and swallow exceptions. Each prints the stack
 * trace and returns a fallback: the input bitmap, an empty string or null. They cover shrinking a
 * bitmap by JPEG re-encoding, building a PNG data URI and fetching a URL synchronously through
 * Glide.
 */
package com.calmevel.zhwmodule.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.bumptech.glide.Glide

class BitmapUtils {
    companion object {
        suspend fun compressBitmap(bitmap: Bitmap, targetSize: Long) = withContext(Dispatchers.IO) {
            try {
                val stream = ByteArrayOutputStream()
                var options = 100
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream)
                // Size uses integer KB. With a target of 200, a 205,000-byte result gives 200,
                // which is not above the target, so the loop stops. Quality falls by 10 down to 0
                // at most, so the result can still exceed the target.
                while (stream.toByteArray().size / 1024 > targetSize && options > 0) {
                    stream.reset()
                    options -= 10
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, stream)
                }
                val byteArrayInputStream = ByteArrayInputStream(stream.toByteArray())
                // The decoded copy has JPEG artifacts but the same dimensions. If decoding fails,
                // the original is returned.
                BitmapFactory.decodeStream(byteArrayInputStream, null, null) ?: bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                bitmap
            }
        }

        suspend fun toBase64(bitmap: Bitmap) = withContext(Dispatchers.IO) {
            try {
                val baos = ByteArrayOutputStream()
                // Flag 0 is Base64.DEFAULT, which wraps lines, and the replace calls strip those
                // newlines.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                "data:image/png;base64,${Base64.encodeToString(baos.toByteArray(), 0)}"
                    .replace(" ", "").replace("\n", "")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        suspend fun urlToBitmap(context: Context, url: String?) = withContext(Dispatchers.IO) {
            try {
                // get() blocks this IO thread until Glide finishes. A failed load ends in the
                // catch and gives null.
                Glide.with(context).asBitmap().load(url).submit().get() as Bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
