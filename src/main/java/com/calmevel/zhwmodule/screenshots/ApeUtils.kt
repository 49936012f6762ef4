package com.calmevel.zhwmodule.screenshots

import android.graphics.Bitmap
import android.graphics.Matrix
import com.blankj.utilcode.util.EncryptUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * QR decoding of the captured screen: each rotation of the picture is tried in turn.
 */
object ApeUtils {

    fun rotationBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Decodes a QR code from the picture, scaled down by 2^sampleSize first. The first value tells
     * whether a code was found, the second is its text.
     */
    fun startDecode(bitmap: Bitmap, sampleSize: Int, hints: Map<DecodeHintType, Any>?): Pair<Boolean, String?> {
        return try {
            val scale = 1 shl sampleSize
            val source = if (scale > 1) {
                Bitmap.createScaledBitmap(bitmap, bitmap.width / scale, bitmap.height / scale, true)
            } else bitmap
            val pixels = IntArray(source.width * source.height)
            source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(source.width, source.height, pixels)))
            val result = MultiFormatReader().decode(binaryBitmap, hints ?: mapOf(DecodeHintType.TRY_HARDER to true))
            Pair(true, result.text)
        } catch (e: Exception) {
            Pair(false, null)
        }
    }

    /**
     * The MD5 of the link's last path segment, kept for a decoded picture.
     */
    fun getMd5LastLink(link: String): String = link.substringAfterLast('/').md5Sign()
}

fun String.md5Sign(): String = EncryptUtils.encryptMD5ToString(this)

fun ByteArray.md5Sign(): String = EncryptUtils.encryptMD5ToString(this)
