package com.vallario.widget.image.transformation

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs the bitmap with a box blur of the given radius in px, run horizontally then vertically on
 * each colour channel.
 */
class BlurTransformation(context: Context, private val blurRadius: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val radius = blurRadius.toInt()
        if (radius < 1) return toTransform
        val width = toTransform.width
        val height = toTransform.height
        val pixels = IntArray(width * height)
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height)
        val blurred = IntArray(pixels.size)
        blurPass(pixels, blurred, width, height, radius, 1, width)
        blurPass(blurred, pixels, height, width, radius, width, 1)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction: step apart
     * within a line, lineStep apart between lines.
     */
    private fun blurPass(src: IntArray, dst: IntArray, length: Int, lines: Int, radius: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var count = 0
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val c = src[base + k * step]
                    a += c ushr 24; r += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF
                    count++
                }
                dst[base + i * step] = (a / count shl 24) or (r / count shl 16) or (g / count shl 8) or (b / count)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$blurRadius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.blurRadius == blurRadius

    override fun hashCode(): Int = ID.hashCode() + blurRadius.hashCode()

    private companion object {
        const val ID = "com.vallario.widget.image.transformation.BlurTransformation"
    }
}
