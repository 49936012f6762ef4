/*
 * Streams a bitmap as an OkHttp request body. It compresses the bitmap straight into the sink and
 * declares a media type that matches the chosen format, which defaults to PNG.
 */
package com.calmevel.zhwmodule.utils

import android.graphics.Bitmap

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class BitmapRequestBody(private val bitmap: Bitmap, private val format: Bitmap.CompressFormat= Bitmap.CompressFormat.PNG) : RequestBody() {

    /**
     * Any format other than WEBP (lossy or lossless) or PNG is labelled JPEG.
     */
    override fun contentType(): MediaType? = when (format) {
        Bitmap.CompressFormat.WEBP,
        Bitmap.CompressFormat.WEBP_LOSSY,
        Bitmap.CompressFormat.WEBP_LOSSLESS -> "image/webp"
        Bitmap.CompressFormat.PNG -> "image/png"
        else -> "image/jpeg"
    }.let {
        it.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        // Quality 80 applies only to lossy formats; PNG ignores it. No length is declared before
        // writing.
        bitmap.compress(format, 80, sink.outputStream())
    }
}
