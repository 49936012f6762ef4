/*
 * Verifies the installed game's signature against values fetched from the server for an order or a
 * game type, as one step in a sequence of safety checks. onHandler builds the request from params
 * and awaits it through ApiRequest. It then checks either a signature array, or a single signature
 * with its package name, through SafetyCheckUtils.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import android.text.TextUtils
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.network.ApiService
import com.calmevel.common.safety.check.utils.SafetyCheckUtils
import com.vallario.network.request.ApiRequest

class GameSignCheckStep(private val desc: String?) : BaseSafetyCheckSteps {

    private var mContext: Context? = null

    override fun noPassTips(): String {
        return desc ?: "「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」"
    }

    override suspend fun onHandler(context: Context, params: HashMap<String, Any?>): Boolean {
        this.mContext = context
        try {
            // A missing key becomes an empty string, while a key present with a null value becomes
            // the text "null", because toString is called on it.
            val orderId = if (params.containsKey("orderId")) params["orderId"].toString() else ""
            val gameType = if (params.containsKey("gameType")) params["gameType"].toString() else ""
            val apiService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
            val result = ApiRequest.safeApiRequestAwait {
                // A non-empty orderId takes precedence; otherwise gameType is sent, even when it
                // is empty.
                val requestApi = if (!TextUtils.isEmpty(orderId)) {
                    //传订单号
                    apiService.getOrderParamsByOrderId(orderId, 2)
                } else {
                    //传游戏类型
                    apiService.getOrderParamsByGameType(gameType, 2)
                }
                return@safeApiRequestAwait requestApi
            } ?: return true
            // A non-empty signature array wins over the single appSign and packageName pair.
            if (!result.appSignArray.isNullOrEmpty()) {
                //检查 应用签名，签名数组
                if (!SafetyCheckUtils.checkMultipleSign(context, result.appSignArray ?: ArrayList())) {
                    return false
                }

            } else {
                //检查 应用签名
                if (!SafetyCheckUtils.checkSign(context, result.appSign, result.packageName)) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun noPassOperation(context: Context) {
    }

    override fun stepName(): String {
        return "游戏启动中"
    }
}
