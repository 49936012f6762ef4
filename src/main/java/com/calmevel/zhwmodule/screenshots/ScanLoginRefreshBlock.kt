/*
 * Fetches a refreshed QR login link for an order. It derives a client with longer timeouts from
 * the one it is given, builds a Retrofit service over that client and calls refeshQRLogLink.
 * viewModel.qrCodeUrl is read only at call time, so uploadQrCodeInfo must have stored it before
 * this block runs.
 */
package com.calmevel.zhwmodule.screenshots

import com.calmevel.common.network.ResponseBean
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.vallario.network.NetworkLibrary
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class ScanLoginRefreshBlock(
    private val orderId: String,
    private val viewModel: ScreenshotsActivityViewModel,
    //是一个三方链接。（看看需不需要处理原始连接）
    private val link: String?,
    private val number: Int,
    private val rotation: Int
) : suspend (OkHttpClient) -> ResponseBean<String?> {
    /**
     * newBuilder keeps the passed client's connection pool and interceptors, and the 40-second
     * connect, read and write timeouts apply only to this derived client.
     */
    override suspend fun invoke(it: OkHttpClient): ResponseBean<String?> {
        //刷新二维码登录链接
        val create = it.newBuilder()
            .connectTimeout(40, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .build().let {
                // Scalars is registered before Gson, so plain string bodies go to it and Retrofit
                // falls back to Gson only for other types.
                return@let Retrofit.Builder()
                    // Runs and tests point this host at the loopback server with NetworkLibrary's setting.
                    .baseUrl(System.getProperty(NetworkLibrary.BASE_URL_PROPERTY, "https://api-game.example"))
                    .client(it)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ZhwApiServiceKt::class.java)
            }
        // A null link is sent as an empty string.
        return create.refeshQRLogLink(orderId, viewModel.qrCodeUrl, link ?: "", number, rotation)
    }
}
