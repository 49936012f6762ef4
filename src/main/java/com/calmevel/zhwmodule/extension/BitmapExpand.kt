/*
 * Decodes a QR code from a bitmap on the IO dispatcher. It first tries the local CodeUtils parser.
 * If that gives an empty string, it uploads a half-scale Base64 copy to the server's parseQR call,
 * sent as a multipart form built by the private helper.
 */
package com.calmevel.zhwmodule.extension

import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.zhwmodule.utils.BitmapUtils
import com.uuzuche.lib_zxing.activity.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.network.RetrofitManager

suspend fun Bitmap.toQRCOde(): String = withContext(Dispatchers.IO) {
    var result = ""
    try {
        result = CodeUtils.parseQRcode(this@toQRCOde)
        if (!TextUtils.isEmpty(result)) return@withContext result
        // Local decoding failed: scale the bitmap down and let the server parse it
        val lotBitmap = ImageUtils.scale(this@toQRCOde, 0.5f, 0.5f)
        val base64 = BitmapUtils.toBase64(lotBitmap)
        val netService = RetrofitManager.getInstance().createService(ZhwApiServiceKt::class.java)
        val response = netService.parseQR(createBase64RequestBody(base64))
        // A null data field becomes an empty string, so callers never receive null from the server
        // path.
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
 * Puts the Base64 text in a multipart/form-data body as its only part, named "base64".
 */
private fun createBase64RequestBody(base64: String): RequestBody {
    return MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("base64", base64)
        .build()
}
