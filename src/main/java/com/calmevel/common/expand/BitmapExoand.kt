/*
 * Converts bitmaps to and from PNG data URIs and uploads them as multipart files. Each task has
 * two forms: one runs on a pooled IO thread or coroutine and reports through a callback, the other
 * suspends on Dispatchers.IO and returns the value. None of them throws. Encoding and upload
 * report an empty string on failure, while decoding returns null or simply never calls back.
 * Decoding treats the text after the first comma as the Base64 payload, which matches the prefix
 * that the encoders write.
 */
package com.calmevel.common.expand

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ImageUtils
import com.calmevel.common.api.CommonApiService
import com.vallario.network.data.BaseResponseBean
import com.vallario.network.request.ApiRequest

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * bitmap ext
 */


fun Bitmap.toBase64(result: ((String) -> Unit)) {
    ThreadUtils.getIoPool().execute {
        try {
            val outputStream = ByteArrayOutputStream()
            compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val imageBytes = outputStream.toByteArray()
            // The DEFAULT flag inserts line breaks, so spaces and newlines are stripped to keep
            // the URI on one line; result is invoked on the pool thread.
            result("""data:image/png;base64,${Base64.encodeToString(imageBytes, Base64.DEFAULT)}""".replace(" ", "").replace("\n", ""))
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure is reported as an empty string, so callers must treat "" as no image.
            result("")
        }
    }
}

suspend fun Bitmap.toBase64Await(): String {
    return withContext(Dispatchers.IO) {
        try {
            val outputStream = ByteArrayOutputStream()
            compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val imageBytes = outputStream.toByteArray()
            return@withContext """data:image/png;base64,${Base64.encodeToString(imageBytes, Base64.DEFAULT)}""".replace(" ", "").replace("\n", "")
        } catch (e: Exception) {
            ""
        }
    }
}

fun String.toBitmap(result: ((Bitmap) -> Unit)) {
    ThreadUtils.getIoPool().execute {
        //执行异步操作
        try {
            // For "data:image/png;base64,abc" this takes "abc"; input without a comma throws, is
            // caught below, and the callback never runs.
            val decodedString = Base64.decode(split(",")[1], Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            // decodeByteArray returns null for bytes that are not an image, in which case no
            // callback is made.
            if (decodedByte != null) {
                // Only this variant posts its result to the UI thread.
                ThreadUtils.runOnUiThread {
                    result(decodedByte)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

suspend fun String.toBitmapAwait(): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            val decodedString = Base64.decode(split(",")[1], Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            // null covers both a missing comma and bytes that cannot be decoded.
            null
        }
    }
}

fun Bitmap.uploadOss(type: String, callback: ((String) -> Unit)) {
    val apiService = ApiRequest.getDefaultApiService(CommonApiService::class.java)
    ApiRequest.getDefaultScope().launch {
        try {
            val requestFile: RequestBody = ImageUtils.bitmap2Bytes(this@uploadOss).toRequestBody("image/jpg".toMediaType())
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", "image.png", requestFile)
            // The type string travels as its own form part beside the file part.
            val description: RequestBody = type.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val baseResponseBean: BaseResponseBean<String>? = ApiRequest.safeRequestAwait { apiService.uploadFile(description, body) }

            // The body is passed on only when the response exists, is marked succeeded and carries
            // a body; every other outcome, exceptions included, yields "".
            if (baseResponseBean != null && baseResponseBean.isSucceed && baseResponseBean.body != null) {
                callback(baseResponseBean.body ?: "")
            } else {
                callback("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback("")
        }
    }
}

/**
 * Suspending counterpart of uploadOss that applies the same success rule but returns the string
 * instead of calling back.
 */
suspend fun Bitmap.uploadOssAwait(type: String): String {
    return withContext(Dispatchers.IO) {
        try {
            val apiService = ApiRequest.getDefaultApiService(CommonApiService::class.java)
            val requestFile: RequestBody = ImageUtils.bitmap2Bytes(this@uploadOssAwait).toRequestBody("image/jpg".toMediaType())
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", "image.png", requestFile)
            val description: RequestBody = type.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val baseResponseBean: BaseResponseBean<String>? = ApiRequest.safeRequestAwait { apiService.uploadFile(description, body) }
            if (baseResponseBean != null && baseResponseBean.isSucceed && baseResponseBean.body != null) {
                baseResponseBean.body ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
