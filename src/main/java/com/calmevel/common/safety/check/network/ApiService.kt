/*
 * Declares the safety-check HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * calling code from the annotations. Each method is a suspend function, so it must be called from
 * a coroutine, and it returns a nullable ResponseBean whose type argument gives the payload type.
 * Most plugin and check calls send their input as a single string named data, either as a query
 * parameter or as a multipart part. The package upload instead sends its metadata as headers and
 * its content as a raw request body.
 */
package com.calmevel.common.safety.check.network

import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.bean.UserPluginBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root of the base URL
     * and drops any path the base URL carries. Both order-parameter queries below hit the same
     * path and differ only in the query key. Retrofit omits null query values, so
     * getOrderParamsByGameType(null, 1) sends only fromType=1.
     */
    @GET("/api/plug/configV1")
    suspend fun getPluginConfig(): ResponseBean<String>?

    @POST("/api/plug/plugMatch")
    suspend fun plugMatch(@Query("data") data: String): ResponseBean<Any?>?

    @POST("/api/plug/rootHitV1")
    suspend fun uploadRootHit(@Query("data") data: String): ResponseBean<Any?>?

    @GET("/api/plug/plugKeyword")
    suspend fun plugKeyword(): ResponseBean<String?>?

    @Multipart
    @POST("/api/plug/hitV1")
    suspend fun pluginUpload(@Part("data") data: String): ResponseBean<Any?>?

    @GET("/api/plug/checkPlugV1")
    suspend fun queryCheckPlugin(@Query("data") data: String): ResponseBean<String?>?

    @POST("/api/sdk/dunCheck")
    suspend fun dunCheck(@Query("data") data: String): ResponseBean<String>?

    @Multipart
    @POST("/api/common/uploadImage")
    suspend fun uploadFile(@Part("type") type: RequestBody, @Part file: MultipartBody.Part): ResponseBean<String>?

    @POST("/api/sdk/v2/package")
    suspend fun uploadPackageInfoV2(
        @Header("x-time") time: String,
        @Header("x-sdk-version") sdkVersion: String,
        @Header("x-app-version") appVersion: String,
        @Header("x-package-name") packageName: String,
        @Header("x-deviceId") deviceId: String,
        @Header("x-system-version") systemVersion: String,
        @Header("x-dtoken") deviceToken: String,
        @Header("from-type") formType: Int,
        @Body requestBody: RequestBody
    ): ResponseBean<Any?>?

    @GET("/api/trade/selectGameParam")
    suspend fun getOrderParamsByGameType(
        @Query("gameType") gameType: String?,
        @Query("fromType") fromType: Int
    ): ResponseBean<OrderParamsBean?>?

    @GET("/api/trade/selectGameParam")
    suspend fun getOrderParamsByOrderId(
        @Query("orderId") orderId: String?,
        @Query("fromType") fromType: Int
    ): ResponseBean<OrderParamsBean?>?

    @GET("/api/plug/getUserHit")
    suspend fun getUserPlugin(): ResponseBean<List<UserPluginBean>?>?

    @POST("/api/plug/uninstall")
    suspend fun applyUnlock(@Query("hitId") hitId: Long): ResponseBean<Any?>?

    @POST("/api/plug/finePay")
    suspend fun payFine(@Query("hitId") hitId: Long): ResponseBean<Any?>?
}
