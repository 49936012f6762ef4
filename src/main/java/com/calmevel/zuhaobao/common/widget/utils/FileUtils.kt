package com.calmevel.zuhaobao.common.widget.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.calmevel.zuhaobao.MainApplication
import java.io.File

/**
 * Files of the app: the cache folder for compressed pictures, saving a bitmap to the gallery, and
 * a view drawn into a bitmap.
 */
object FileUtils {

    /** The folder compressed pictures are written to (created when missing). */
    fun getCacheImagePath(): String {
        val dir = File(MainApplication.mContext.cacheDir, "images")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /** Saves the bitmap as a PNG into the gallery (Pictures); true when it was written. */
    fun saveBitmapToGallery(bitmap: Bitmap?): Boolean {
        bitmap ?: return false
        val resolver = MainApplication.mContext.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        return try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Draws the view into a bitmap of its size on the given background colour (0: white). */
    fun view2bitmap2(view: View, backgroundColor: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(if (backgroundColor == 0) Color.WHITE else backgroundColor)
        view.draw(canvas)
        return bitmap
    }
}
