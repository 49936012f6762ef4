package com.calmevel.safety.check.api

import com.calmevel.common.network.ResponseBean
import com.calmevel.safety.check.bean.BindInfoBean
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.bean.UserPluginBean
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The safety-check endpoints; payloads named data are AES-encrypted JSON (AesUtils). */
interface SafetyCheckModelApiService {

    /** The plugin blacklist, encrypted. */
    @GET("/api/plug/configV1")
    suspend fun getPluginConfig(): ResponseBean<String>?

    @POST("/api/plug/rootHitV1")
    suspend fun uploadRootHit(@Query("data") data: String): ResponseBean<Any>?

    @Multipart
    @POST("/api/plug/hitV1")
    suspend fun pluginUpload(@Part("data") data: String): ResponseBean<Any>?

    /** YiDun token check; data carries the token and fromType. */
    @POST("/api/sdk/dunCheck")
    suspend fun dunCheck(@Query("data") data: String): ResponseBean<String>?

    @GET("/api/trade/selectGameParam")
    suspend fun getOrderParams(@Query("orderId") orderId: String): ResponseBean<OrderParamsBean>?

    /** The plugin hits held against the user; empty when there are none. */
    @GET("/api/plug/getUserHit")
    suspend fun getUserPlugin(): ResponseBean<List<UserPluginBean>>?

    @POST("/api/plug/uninstall")
    suspend fun applyUnlock(@Query("hitId") hitId: Long): ResponseBean<Any>?

    @POST("/api/plug/finePay")
    suspend fun payFine(@Query("hitId") hitId: Long): ResponseBean<Any>?

    @GET("/api/account/getBindInfo")
    suspend fun getBindInfo(): ResponseBean<BindInfoBean>?
}
