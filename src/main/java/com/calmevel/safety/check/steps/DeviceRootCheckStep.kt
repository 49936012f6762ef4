/*
 * Checks whether the device is rooted as one step of the safety check chain, reporting any root
 * hit to the server before deciding. onHandler reads optional flags from params and asks
 * RootChecker. On a rooted device it awaits uploadRoot, which builds a JSON object with the order
 * id and source type, encrypts it and sends it on the IO dispatcher. The step then fails only when
 * interception was requested.
 */
package com.calmevel.safety.check.steps

import android.content.Context

import rootcheck.RootChecker

import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.utils.AesUtils
import com.vallario.network.request.ApiRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

//Root环境检测
class DeviceRootCheckStep(val tips: String) : BaseSafetyCheckSteps {
    override fun stepName(): String = "检测运行环境"

    //关键方法返回true 继续 false不继续
    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        try {
            // A missing key falls back to its default, while a value of another type throws
            // ClassCastException, which the catch below turns into a false result.
            val rootIsIntercept = if (params.containsKey("rootIsIntercept")) params["rootIsIntercept"] as Boolean else false
            val orderId = if (params.containsKey("orderId")) params["orderId"] as String else ""
            val sourceType = if (params.containsKey("sourceType")) params["sourceType"] as Int else 0
            val isRoot = RootChecker(context).isRooted
            //已Root时上报，仅在需要拦截时不通过
            return if (isRoot) {
                uploadRoot(orderId, sourceType)
                // Example: a rooted device with rootIsIntercept false passes after reporting, and
                // with it true the step fails.
                return !(rootIsIntercept && isRoot)
            } else {
                true
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun noPassOperation(context: Context) {
    }

    override fun noPassTips(): String {
        return tips
    }

    private suspend fun uploadRoot(orderId: String, type: Int) {
        withContext(Dispatchers.IO) {
            try {
                val apiService = ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)
                val data = JSONObject()
                data.put("orderId", orderId)
                data.put("type", type)
                val paramsBody = AesUtils.encrypt(data.toString())
                ApiRequest.safeApiRequestAwait {
                    apiService.uploadRootHit(paramsBody)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
