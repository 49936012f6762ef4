/*
 * Uploads a Bitmap as a multipart image on the IO dispatcher and returns the server's data as a
 * string. It returns an empty string when the request is rejected or throws.
 */
package com.calmevel.zhwmodule.repo

import android.graphics.Bitmap

import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.zhwmodule.utils.BitmapRequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.network.RetrofitManager

object FileRepos {

    suspend fun uploadImageByBitmap(bitmap: Bitmap, type: Int): String = withContext(Dispatchers.IO) {
        try {
            val f: RequestBody = BitmapRequestBody(bitmap)
            // The file name joins the monkey user id, an underscore and the current milliseconds,
            // which keeps it distinct between uploads.
            val fileName: String = MonkeyDataManager.getMonkeyUserId() + "_" + System.currentTimeMillis()
            val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", fileName, f)
            // The type number is sent as text, so type 2 becomes the part value "2".
            val body: RequestBody = "$type".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            RetrofitManager.getInstance().createService(ZhwApiServiceKt::class.java).uploadImage(body, part).let {
                if (it.isSucceed) {
                    // On success with null data the result is also an empty string.
                    it.data?.toString() ?: ""
                } else {
                    ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
