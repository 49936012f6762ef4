/*
 * Polls the server's charge status for one trade through ApiRequest.repeatOperate, by default 5
 * times 1000 ms apart. It reports through the callback with true and an empty message, or with
 * false and a retry message.
 */
package com.calmevel.pay.utils

import com.calmevel.pay.network.PayApiService
import com.vallario.network.request.ApiRequest

class PayStatusUtils {
    companion object {
        fun checkPayStatus(
            tradeNo: String?,
            repeatCount: Int = 5,
            delay: Long = 1000L,
            callback: (isPaySuc: Boolean, errorMsg: String) -> Unit
        ) {
            val apiService = ApiRequest.getDefaultApiService(PayApiService::class.java)

            ApiRequest.repeatOperate(repeatCount, delay) {
                onExecute {
                    val resp = ApiRequest.safeApiRequestAwait {
                        apiService.chargeStatus(tradeNo)
                    }
                    // Only a status of 1 counts as paid; any other value yields false.
                    resp == 1
                }
                onComplete {
                    callback.invoke(true, "")
                }
                onEnd { requestData, isComplete ->
                    if (!isComplete) {
                        callback.invoke(false, "未查询到支付结果，请稍后再试")
                    }
                }
            }
        }
    }
}
