/*
 * Sends fire-and-forget event reports: each public method passes a fixed activeType code to one
 * private sender, which builds a JSON body and calls the service on GlobalScope. Callers get no
 * result, and any exception is printed and dropped.
 */
package com.calmevel.zuhaobao.common.manager

import com.calmevel.zuhaobao.common.api.MainApiService
import com.google.gson.JsonObject
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SDKReportManager {

    private fun sdkLogReport(price: Double?, activeType: Int) {
        GlobalScope.launch {
            try {
                val service = ApiRequest.getDefaultApiService(MainApiService::class.java)
                val params = JsonObject().apply {
                    addProperty("activeType", activeType)
                    // The amount property is left out when price is null, so reportRegister sends
                    // only activeType 2.
                    price?.let {
                        addProperty("amount", it)
                    }
                }
                service.mSdkLogReport(params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    fun reportRegister() {
        sdkLogReport(null, 2)
    }

    fun reportPay(price: Double) {
        sdkLogReport(price, 7)
    }



}
