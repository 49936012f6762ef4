/*
 * Declares Retrofit suspend calls, most keyed by an order ID, that must run inside a coroutine and
 * return ResponseBean-wrapped payloads. Every parameter goes in the URL query, even on the POST
 * endpoints.
 */
package com.calmevel.zhwmodule.launch

import com.calmevel.common.network.ResponseBean
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.scan.code.bean.LoginGameConfigBean
import com.calmevel.scan.code.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GameLaunchApiService {

    @GET("/api/trade/getAccountCallStatusNew")
    suspend fun getLaunchGameStatus(@Query("orderId") orderId: String?): ResponseBean<LoginGameStatusBean>

    @GET("/api/order/startGame")
    suspend fun launchGameReport(@Query("id") orderId: String?): ResponseBean<Any>

    @POST("/api/trade/getLogTypeNew")
    suspend fun queryLaunchType(@Query("orderId") orderId: String): ResponseBean<GameLaunchModelBean>

    @GET("/api/trade/order/getLoginData")
    suspend fun queryLoginData(@Query("orderId") orderId: String?): ResponseBean<PassInfoBean>

    /**
     * The launch parameters arrive as a raw String, which the caller must parse.
     */
    @GET("/api/trade/selectGameStartParamNew")
    suspend fun queryScanLaunchParams(@Query("orderId") orderId: String?): ResponseBean<String>

    @GET("/api/trade/getScanLoginConf")
    suspend fun getScanLoginConf(@Query("orderId") orderId: String?): ResponseBean<LoginGameConfigBean>

    @POST("/api/plug/v")
    suspend fun getScanLoginCheckParams(@Query("data") data: String?): ResponseBean<String>

    @POST("/api/plug/x")
    suspend fun uploadScanLoginCheckResult(@Query("data") data: String?): ResponseBean<String>
}
