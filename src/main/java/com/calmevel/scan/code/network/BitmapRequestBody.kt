/*
 * Wraps a Bitmap as an OkHttp request body so it can be posted without first building a byte
 * array. The media type follows the compression format, and the bytes are produced by compressing
 * straight into the sink whenever OkHttp writes the request.
 */
package com.calmevel.scan.code.network

import android.graphics.Bitmap
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class BitmapRequestBody(
    private val bitmap: Bitmap,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG
) : RequestBody() {
    /**
     * Any format not listed, such as JPEG, is labelled image/jpeg.
     */
    override fun contentType(): MediaType? =
        when (format) {
            Bitmap.CompressFormat.WEBP,
            Bitmap.CompressFormat.WEBP_LOSSY,
            Bitmap.CompressFormat.WEBP_LOSSLESS -> "image/webp"
            Bitmap.CompressFormat.PNG -> "image/png"
            else -> "image/jpeg"
        }.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        // Each write compresses again, so a retried request re-encodes the image. The quality of
        // 80 has no effect for PNG.
        bitmap.compress(format, 80, sink.outputStream())
    }
}
