/*
 * Builds two Retrofit clients with the same OkHttp settings, one for the main host and one for the
 * games host, plus a separate download client builder. A header interceptor adds device, version,
 * channel and token headers to every request, and the curl and log interceptors then record it.
 * The token comes from UserDao for main-host URLs and from monkeyToken otherwise, and it is read
 * on each request. getApiService creates main-host service proxies and caches them by interface
 * class in cacheMap.
 */
package com.calmevel.httpmodule

import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.calmevel.basemodule.CacheHelper
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.utils.ChannelUtils
import com.calmevel.basemodule.utils.CustomRomHelper
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import java.net.Proxy
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 单例模式
 */
public object HttpManager {

    /**
     * 默认超时时间
     */
    private const val DEFAULT_TIME = 10L

    /**
     * Base URLs of the main and the games host. A run or test points them at another server with
     * the system properties "httpmodule.baseUrl.main" / "httpmodule.baseUrl.games", or both with
     * "vallario.network.baseUrl" (the setting the NetworkLibrary hosts read too).
     */
    val MAIN_HOST: String = System.getProperty("httpmodule.baseUrl.main")
        ?: System.getProperty("vallario.network.baseUrl") ?: "https://api.main.example"
    /**
     * Both hosts are declared above init because Kotlin initializes object members in text order,
     * and init passes them to Retrofit. If only vallario.network.baseUrl is set, both hosts are
     * equal and every request is treated as a main-host request.
     */
    val GAMES_HOST: String = System.getProperty("httpmodule.baseUrl.games")
        ?: System.getProperty("vallario.network.baseUrl") ?: "https://api.games.example"

    /**
     * This is the only Retrofit that getApiService uses.
     */
    val sRetrofit: Retrofit

    val sZHWRetrofit: Retrofit

    /**
     * 缓存Retrofit解析后的ApiService
     */
    var cacheMap: ConcurrentHashMap<Class<*>, Any>

    init {
        cacheMap = ConcurrentHashMap()

        // It is added before the curl and log interceptors, so they see its headers.
        val builder = Interceptor.Companion.invoke { chain ->
            val isToken = UserDao.isAgreePrivacyAgreement
            // All four stay empty strings until the privacy agreement is accepted, but their
            // headers are still sent, blank.
            var systemVersion = ""
            var model = ""
            var deviceBrand = ""
            var token = ""
            if (isToken) {
                systemVersion = Build.VERSION.RELEASE
                model = Build.MODEL
                deviceBrand = Build.BRAND
                // This is a prefix match on the full URL. For example, MAIN_HOST plus /user gets
                // UserDao.token, and a GAMES_HOST URL gets monkeyToken.
                token = if (chain.request().url.toString().startsWith(MAIN_HOST)) {
                    UserDao.token
                } else {
                    // monkeyToken starts empty and is read at request time, so a new value applies
                    // from the next request on.
                    monkeyToken
                }
            }
            var channel = "mainapp"
            // Requests to any other host keep the channel mainapp.
            if (chain.request().url.toString().startsWith(MAIN_HOST)) {
                channel = ChannelUtils.getChannel()
            }
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("X-versionCode", AppUtils.getAppVersionName())
                    .addHeader("deviceBrand", deviceBrand)
                    .addHeader("model", model)
                    .addHeader("systemVersion", systemVersion)
                    .addHeader("packageName", AppUtils.getAppPackageName())
                    .addHeader("androidId", CacheHelper.androidId)
                    .addHeader("token", token)
                    .addHeader("deviceId", UserDao.deviceId)
                    .addHeader("User-Agent", App.sUserAgent)
                    .addHeader("X-channel", channel)
                    .addHeader("vendorSystemVersion", CustomRomHelper.getCustomRomInfo())
                    .build()
            )
        }


        // Each timeout is 10 seconds, and retries are off, so a failed connection fails the call
        // instead of being retried by OkHttp.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
            .addInterceptor(builder)
            .addInterceptor(CurlInterceptor(object : Logger {
                override fun log(message: String) {
                    Log.d("LargeCurl", message)
                }
            }))
            .addInterceptor(LoggingInterceptor.Builder().setLevel(Level.BASIC).log(Log.VERBOSE).tag("OkHttp").build())
            .retryOnConnectionFailure(false)
        // A null factory leaves OkHttp with its default platform TLS setup.
        val sslSocketFactory = createSSLSocketFactory()
        // OkHttp is given a trust manager of the same kind as the one inside the SSLContext.
        sslSocketFactory?.let {
            okHttpClient.sslSocketFactory(it, TrustAllCerts())
        }
        sRetrofit = Retrofit.Builder()
            .baseUrl(MAIN_HOST)
            .client(okHttpClient.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        sZHWRetrofit = Retrofit.Builder()
            .baseUrl(GAMES_HOST)
            .client(okHttpClient.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    }

    /**
     * 其他接口请求使用的token
     */
    var monkeyToken :String = ""

    /**
     * Returns a TLS socket factory whose checks go through TrustAllCerts. It returns null, after
     * printing the stack trace, if the context cannot be created or initialized. No key managers
     * are given, so no client certificate is offered.
     */
    @JvmStatic
    fun createSSLSocketFactory(): SSLSocketFactory? {
        var ssfFactory: SSLSocketFactory? = null
        try {
            val sc: SSLContext = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf<TrustManager>(TrustAllCerts()), SecureRandom())
            ssfFactory = sc.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ssfFactory
    }

    /**
     * Despite the name, each check is passed to the platform's default X509 trust manager, so
     * chains are judged as the system would judge them.
     */
    class TrustAllCerts : X509TrustManager {
        // 交由系统默认的证书校验处理
        private val systemTrustManager: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).let { factory ->
                factory.init(null as KeyStore?)
                // A null KeyStore selects the system default CA store. first throws
                // NoSuchElementException if no X509 manager is present.
                factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            }

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            systemTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            systemTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return systemTrustManager.acceptedIssuers
        }
    }

    /**
     * Returns the cached proxy or creates one with sRetrofit and stores it. Services for
     * GAMES_HOST must instead be created from sZHWRetrofit.
     */
    fun <T> getApiService(aClass: Class<T>): T {
        var apiService: T? = cacheMap[aClass] as T?
        if (apiService == null) {
            apiService = sRetrofit.create(aClass)!!.also {
                cacheMap[aClass] = it!!
            }
        }
        return apiService
    }

    /**
     * Returns a new, unbuilt builder for downloads so callers can add settings: 60-second
     * timeouts, retry on connection failure, Proxy.NO_PROXY even when the system sets a proxy, and
     * the same TLS setup as the API clients.
     */
    fun getDownloadHttpBuild(): OkHttpClient.Builder{
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.retryOnConnectionFailure(true)
        okHttpClient.connectTimeout(60, TimeUnit.SECONDS)
        okHttpClient.readTimeout(60, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(60, TimeUnit.SECONDS)
        okHttpClient.proxy(Proxy.NO_PROXY)
        val sslSocketFactory = createSSLSocketFactory()
        if (sslSocketFactory != null) {
            okHttpClient.sslSocketFactory(sslSocketFactory, TrustAllCerts())
        }
        return okHttpClient
    }
}
