package com.library.screenshot.utils

import android.graphics.Bitmap
import android.media.Image

object ScreenshotUtils {

    /**
     * Copies an RGBA_8888 frame of the ImageReader into a bitmap of the frame's size. Rows may be
     * padded (rowStride > width * pixelStride), so the copy is as wide as the padded row and is
     * then cropped. Returns null when the frame has no plane.
     */
    fun imageToBitmap(image: Image): Bitmap? {
        val plane = image.planes?.firstOrNull() ?: return null
        val width = image.width
        val height = image.height
        val pixelStride = plane.pixelStride
        val rowPadding = plane.rowStride - pixelStride * width
        val padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888)
        padded.copyPixelsFromBuffer(plane.buffer)
        if (padded.width == width) return padded
        val bitmap = Bitmap.createBitmap(padded, 0, 0, width, height)
        padded.recycle()
        return bitmap
    }
}
