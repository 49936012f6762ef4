/*
 * Fetches a URL's body as text on the IO dispatcher, using the OkHttp client from NetworkLibrary,
 * and returns an empty string for any failure.
 */
package com.calmevel.common.utils

import com.vallario.network.NetworkLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class HttpUtils {

    companion object{
        suspend fun requestGet(url: String?): String = withContext(Dispatchers.IO) {
            return@withContext try {
                val httpClient = NetworkLibrary.getOkhttpClient()
                val request = Request.Builder().url(url ?: "").build()
                httpClient.newCall(request).execute().use { response ->
                    if (response.code == 200) {
                        response.body?.string() ?: ""
                    } else ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
