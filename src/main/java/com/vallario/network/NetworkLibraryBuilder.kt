package com.vallario.network

import com.vallario.network.handler.BaseRequestResultHandler
import okhttp3.Interceptor

/**
 * Configures the network library once at start-up; init() hands the settings to NetworkLibrary.
 */
class NetworkLibraryBuilder {

    internal val hostUrls = LinkedHashMap<String, String>()
    internal val interceptors = ArrayList<Interceptor>()
    internal var resultHandler: BaseRequestResultHandler? = null
    internal var logOpen = false
    internal var logTag = "OkHttp"
    internal var curlLogOpen = false
    internal var curlLogTag = "Curl"
    internal var readTimeoutMs = 10_000L
    internal var writeTimeoutMs = 10_000L

    /** Registers the base URL of one host key; ApiRequest.getApiService(hostKey, ..) builds its services on it. */
    fun addBaseUrl(hostKey: String, baseUrl: String) = apply { hostUrls[hostKey] = baseUrl }

    fun addInterceptor(interceptor: Interceptor) = apply { interceptors.add(interceptor) }

    fun setOpenLog(open: Boolean) = apply { logOpen = open }

    fun setLogcatTag(tag: String) = apply { logTag = tag }

    fun setOpenCurlLog(open: Boolean) = apply { curlLogOpen = open }

    fun setCurlLogcatTag(tag: String) = apply { curlLogTag = tag }

    fun setReadTimeout(millis: Long) = apply { readTimeoutMs = millis }

    fun setWriteTimeout(millis: Long) = apply { writeTimeoutMs = millis }

    fun setRequestResultHandler(handler: BaseRequestResultHandler) = apply { resultHandler = handler }

    fun init() = NetworkLibrary.init(this)
}
