package transformation

import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rotates the image by [degrees] (clockwise) about its centre.
 */
class RotateTransformation(private val degrees: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RotateTransformation($degrees)".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RotateTransformation && other.degrees == degrees

    override fun hashCode(): Int = "RotateTransformation".hashCode() + degrees.hashCode()
}
