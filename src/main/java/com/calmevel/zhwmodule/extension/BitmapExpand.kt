package com.calmevel.zhwmodule.extension

import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.r_2
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.zhwmodule.utils.BitmapUtils
import com.uuzuche.lib_zxing.activity.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import x3.e_2

/**
 * Runs on the IO dispatcher. It returns the local decode result if it is non-empty, otherwise the
 * server's answer, and "" when neither yields text. Exceptions are printed and swallowed.
 */
suspend fun Bitmap.toQRCOde(): String = withContext(Dispatchers.IO) {
    var result = ""
    try {
        result = a_2.a(this@toQRCOde)
        if (!TextUtils.isEmpty(result)) return@withContext result
        // Local decoding failed: scale the bitmap down and let the server parse it
        val lotBitmap = r_2.c(this@toQRCOde, 0.5f, 0.5f)
        val base64 = BitmapUtils.toBase64(lotBitmap)
        val netService = e_2.d().e(ZhwApiServiceKt::class.java)
        val response = netService.parseQR(createBase64RequestBody(base64))
        // A null data field becomes "", so callers never receive null.
        result = response.data ?: ""
        if (!lotBitmap.isRecycled) {
            lotBitmap.recycle()
        }
        result
    } catch (e: Exception) {
        e.printStackTrace()
        result
    }
}

/**
 * Sends the encoded image as a multipart form field named "base64".
 */
private fun createBase64RequestBody(base64: String): RequestBody {
    return MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("base64", base64)
        .build()
}
