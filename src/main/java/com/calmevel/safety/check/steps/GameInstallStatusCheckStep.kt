/*
 * Decides whether the game for an order is installed by fetching the order's parameters from the
 * server. onHandler requests them by order id and stores the package name in a field. It then
 * checks installation against the returned signature list or, when that list is empty, against the
 * package name alone. noPassTips reads the stored package name, so it can name the game only after
 * onHandler has run.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import android.text.TextUtils

import com.calmevel.common.expand.gamePackageName2GameName
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.vallario.network.request.ApiRequest

//判断游戏是否安装
class GameInstallStatusCheckStep : BaseSafetyCheckSteps {
    override fun stepName(): String = "检测运行环境"

    private var packageName: String? = ""

    //关键方法返回true 继续 false不继续
    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        try {
            // A missing orderId falls back to the string "0", and a present value is converted
            // with toString rather than cast.
            val orderId = if (params.containsKey("orderId")) params["orderId"].toString() else "0"
            val apiService =
                ApiRequest.getApiService("ZHW_HOST", SafetyCheckModelApiService::class.java)
            val data = ApiRequest.safeApiRequestAwait {
                apiService.getOrderParams(orderId)
            } as OrderParamsBean?
            if (data != null) {
                packageName = data.packageName ?: ""
                val arrayList = data.appSignArray
                if (!arrayList.isNullOrEmpty()) {
                    val checkMultipleIsInstallApp =
                        SafetyCheckUtils.checkMultipleIsInstallApp(arrayList)
                    return if (checkMultipleIsInstallApp) {
                        //安全检测 已安装
                        true
                    } else {
                        //安全检测 未安装
                        false
                    }
                } else {
                    val checkIsInstallApp =
                        SafetyCheckUtils.checkIsInstallApp(data.packageName ?: "")
                    return if (checkIsInstallApp) {
                        //安全检测 已安装
                        true
                    } else {
                        //安全检测 未安装
                        false
                    }
                }
            } else {
                // With no order data returned, the step passes rather than blocking.
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as a network or cast error, makes the step fail.
            return false
        }
    }

    override fun noPassOperation(context: Context) {
    }

    override fun noPassTips(): String {
        // Falls back to a generic game prompt when no name is mapped for the package.
        return if (TextUtils.isEmpty(packageName?.gamePackageName2GameName())) {
            "请安装最新版的游戏"
        } else {
            "请安装最新版的${packageName?.gamePackageName2GameName()}"
        }
    }
}
