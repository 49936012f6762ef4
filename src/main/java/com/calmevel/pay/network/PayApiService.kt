package com.calmevel.pay.network

import com.calmevel.pay.bean.ResponseBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Pay接口
 */
interface PayApiService {

    /**
     * 查询充值状态
     */
    @GET("/api/wallet/chargeStatus")
    suspend fun chargeStatus(@Query("tradeNo") tradeNo: String?): ResponseBean<Int>
}
