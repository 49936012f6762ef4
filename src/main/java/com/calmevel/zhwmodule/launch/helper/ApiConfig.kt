package com.calmevel.zhwmodule.launch.helper

import com.vallario.network.NetworkLibrary
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The hosts the launch requests go to: the game server (ZHW_API_URL) and the app's own server
 * (DEFAULT_HOST), as registered with NetworkLibrary in ZhwApp.
 */
object ApiConfig {

    fun baseUrl(): String = NetworkLibrary.getBaseUrl("ZHW_API_URL")

    fun appBaseUrl(): String = NetworkLibrary.getBaseUrl(NetworkLibrary.DEFAULT_HOST)
}

/**
 * A Retrofit service on baseUrl. With sharedClient the network library's client is used (its
 * interceptors add the common parameters); otherwise a plain client.
 */
internal fun <T> createService(clazz: Class<T>, baseUrl: String, sharedClient: Boolean): T {
    val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
    return Retrofit.Builder()
        .baseUrl(url)
        .client(if (sharedClient) NetworkLibrary.getOkhttpClient() else OkHttpClient())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(clazz)
}
