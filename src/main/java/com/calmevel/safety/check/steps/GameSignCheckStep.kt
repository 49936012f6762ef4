/*
 * Checks that the installed game's signing matches what the server expects for an order, as one
 * step in a safety-check sequence. onHandler first fetches order parameters from the remote
 * service, then checks either a list of accepted signatures or a single signature with its package
 * name. An exception in either phase fails the step. noPassTips returns the constructor message,
 * or a default prompt when that is null.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.vallario.network.request.ApiRequest

class GameSignCheckStep(private val desc: String?) : BaseSafetyCheckSteps {
    private var mContext: Context? = null

    override fun noPassTips(): String {
        return desc ?: "「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」"
    }

    override fun noPassOperation(context: Context) {

    }

    override fun stepName(): String {
        return "游戏启动中"
    }

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        mContext = context
        var orderParamsBean: OrderParamsBean? = null
        try {
            // A missing orderId key falls back to "0", so the request is still sent.
            val orderId = if (params.containsKey("orderId")) params["orderId"].toString() else "0"
            val apiService = ApiRequest.getApiService(
                "ZHW_HOST",
                SafetyCheckModelApiService::class.java
            )
            orderParamsBean =
                ApiRequest.safeApiRequestAwait {
                    apiService.getOrderParams(orderId)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed request fails the step instead of skipping verification.
            return false
        }
        try {
            // No order parameters returned: nothing to verify
            if (orderParamsBean != null) {
                // A non-empty signature list takes priority; appSign with packageName is checked
                // only when the list is null or empty.
                if (!(orderParamsBean.appSignArray.isNullOrEmpty())) {
                    if (!SafetyCheckUtils.checkMultipleSign(
                            context,
                            orderParamsBean.appSignArray ?: arrayListOf()
                        )
                    ) {
                        //包签名不一致
                        return false
                    }
                } else if (!SafetyCheckUtils.checkSign(
                        context,
                        orderParamsBean.appSign,
                        orderParamsBean.packageName
                    )
                ) {
                    //包签名不一致
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }
}
