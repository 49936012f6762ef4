package com.vallario.widget.image.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Leaves the bitmap as it is; keeps a transformation list non-empty.
 */
class EmptyTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        toTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is EmptyTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.vallario.widget.image.transformation.EmptyTransformation"
    }
}
