/*
 * Declares the Retrofit endpoints the cloud-game client calls as suspend functions; each sends its
 * arguments as query parameters, and every one except startReported returns a NetworkData wrapper
 * around its payload type. Calls are tied together by shared identifiers: orderId links
 * preRenewal, renewal, queryOrderStatus and getRentLicense, while dataId links getAuthLicense,
 * saveAccountAuth, startReported and checkAuthorizeStatus.
 */
package com.calmevel.cloud.game.api

import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.bean.NetworkData
import com.calmevel.cloud.game.bean.VpnConfigBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudApiService {
    @GET("/api/qq/cloudGame")
    suspend fun getVpnConfig(): NetworkData<VpnConfigBean>

    /**
     * 云端获取续租信息
     */
    @GET("/api/trade/order/preRenew")
    suspend fun preRenewal(
        @Query("orderId") orderId: String, @Query("type") type: Int
    ): NetworkData<Any>


    @GET("/api/hmy/getAuthLicense")
    suspend fun getAuthLicense(
        @Query("dataId") id: String, @Query("type") type: Int
    ): NetworkData<CloudGameConfigBean>

    /**
     * accountNo is nullable, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("/api/hmy/getTrustConfig")
    suspend fun getTrustConfig(@Query("accountNo") accountNo: String?): NetworkData<CloudGameConfigBean>

    /**
     * 云端获取订单状态
     */
    @GET("/api/hmy/getOrderStatus")
    suspend fun queryOrderStatus(
        @Query("orderId") orderId: String, @Query("token") token: String
    ): NetworkData<Int>


    /**
     * Although this is a POST, its three arguments travel as query parameters, not in a request
     * body.
     */
    @POST("/api/trade/saveAccountAuth")
    suspend fun saveAccountAuth(
        @Query("authType") authType: String,
        @Query("dataId") dataId: String,
        @Query("hmyAuthStatus") status: Boolean,
    ): NetworkData<CloudGameConfigBean>

    /**
     * 上报开机信息
     */
    @GET("/api/hmy/startReported")
    suspend fun startReported(
        @Query("cid") cid: String,
        @Query("dataId") dataId: String,
        @Query("token") token: String,
        @Query("type") type: Int,
        @Query("orderId") orderId: String?
    )

    /**
     * Like saveAccountAuth, this POST carries authCode and cid as query parameters.
     */
    @POST("/api/hmy/saveCode")
    suspend fun uploadAuthCode(
        @Query("authCode") authCode: String, @Query("cid") cid: String
    ): NetworkData<Any>

    /**
     * 云端获取授权状态信息
     */
    @GET("/api/hmy/checkErrorRelieve")
    suspend fun checkAuthorizeStatus(
        @Query("dataId") dataId: String, @Query("token") token: String
    ): NetworkData<Any>

    @GET("/api/trade/order/renew")
    suspend fun renewal(@Query("orderId") orderId: String): NetworkData<Any>

    /**
     * Returns the same CloudGameConfigBean type as getAuthLicense, but is keyed by an order id
     * alone rather than by dataId and type.
     */
    @GET("/api/hmy/getRentLicenseV2")
    suspend fun getRentLicense(@Query("orderId") id: String): NetworkData<CloudGameConfigBean>
}
