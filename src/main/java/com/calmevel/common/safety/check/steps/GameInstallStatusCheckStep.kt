/*
 * Checks that the game client for an order is installed, using package details fetched from the
 * server. onHandler requests the order params by orderId when it is non-empty, and otherwise by
 * gameType. It then checks the single packageName, or, when appSignArray has entries, the whole
 * array through SafetyCheckUtils. The packageName field keeps the last name looked up; a null
 * request result passes the step, and any exception fails it.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import android.text.TextUtils
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.bean.OrderParamsBean
import com.calmevel.common.safety.check.network.ApiService
import com.calmevel.common.safety.check.utils.SafetyCheckUtils
import com.vallario.network.request.ApiRequest

/**
 * Description: 检测游戏安装状态
 */
class GameInstallStatusCheckStep : BaseSafetyCheckSteps {
    private var packageName : String ? = ""
    override fun stepName(): String ="检测运行环境"

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
       return try {
           //网络请求
            val orderId = if (params.containsKey("orderId")) params["orderId"].toString() else ""
            val gameType = if (params.containsKey("gameType")) params["gameType"].toString() else ""
            val apiService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
            // A null response returns true early, so an order with no params from the server skips
            // the install check.
            val orderParams: OrderParamsBean? = ApiRequest.safeApiRequestAwait {
                if (!TextUtils.isEmpty(orderId))
                    apiService.getOrderParamsByOrderId(orderId, 2)
                else
                    apiService.getOrderParamsByGameType(gameType, 2)
            }?:return true
            packageName = orderParams?.packageName ?: ""
            val multipleGamePackageName = orderParams?.appSignArray
            if (multipleGamePackageName.isNullOrEmpty()) {
                SafetyCheckUtils.checkIsInstallApp(packageName ?: "")
            } else {
                SafetyCheckUtils.checkMultipleIsInstallApp(multipleGamePackageName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun noPassOperation(context: Context) {

    }

    override fun noPassTips(): String = "请安装最新版的游戏客户端"
}
