package com.vallario.network

import android.util.Log
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import com.vallario.network.handler.BaseRequestResultHandler
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds the shared OkHttp client and one Retrofit per host key.
 *
 * The base URL of a host key is the one registered with NetworkLibraryBuilder.addBaseUrl, unless a
 * setting points it elsewhere: the system property "vallario.network.baseUrl.KEY" for one key, or
 * "vallario.network.baseUrl" for every key (runs and tests set these to the loopback server).
 */
object NetworkLibrary {

    const val DEFAULT_HOST = "DEFAULT_HOST"
    const val BASE_URL_PROPERTY = "vallario.network.baseUrl"

    private var config = NetworkLibraryBuilder()
    private var okHttpClient: OkHttpClient? = null
    private val retrofits = HashMap<String, Retrofit>()

    @Synchronized
    internal fun init(builder: NetworkLibraryBuilder) {
        config = builder
        okHttpClient = null
        retrofits.clear()
    }

    @JvmStatic
    @Synchronized
    fun getOkhttpClient(): OkHttpClient = okHttpClient ?: buildClient().also { okHttpClient = it }

    @JvmStatic
    fun getRequestResultHandler(): BaseRequestResultHandler? = config.resultHandler

    /** The base URL a host key resolves to now; an unknown key without a setting throws. */
    @JvmStatic
    fun getBaseUrl(hostKey: String): String =
        System.getProperty("$BASE_URL_PROPERTY.$hostKey")
            ?: System.getProperty(BASE_URL_PROPERTY)
            ?: config.hostUrls[hostKey]
            ?: throw IllegalArgumentException("No base URL registered for host key $hostKey")

    @JvmStatic
    @Synchronized
    fun <T> getApiService(hostKey: String, clazz: Class<T>): T {
        val baseUrl = getBaseUrl(hostKey).let { if (it.endsWith("/")) it else "$it/" }
        val retrofit = retrofits.getOrPut(baseUrl) {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkhttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit.create(clazz)
    }

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(config.readTimeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(config.writeTimeoutMs, TimeUnit.MILLISECONDS)
        config.interceptors.forEach { builder.addInterceptor(it) }
        if (config.logOpen) {
            val tag = config.logTag
            builder.addInterceptor { chain ->
                val request = chain.request()
                Log.d(tag, "--> ${request.method} ${request.url}")
                val start = System.nanoTime()
                val response = chain.proceed(request)
                Log.d(tag, "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000}ms)")
                response
            }
        }
        if (config.curlLogOpen) {
            val tag = config.curlLogTag
            builder.addInterceptor(CurlInterceptor(object : Logger {
                override fun log(message: String) {
                    Log.d(tag, message)
                }
            }))
        }
        return builder.build()
    }
}
