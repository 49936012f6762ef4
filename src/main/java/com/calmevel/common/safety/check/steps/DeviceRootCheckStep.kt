/*
 * Runs a root check as one safety check step, reports rooted devices to the server and decides
 * from the params map whether root blocks the flow. onHandler reads rootIsIntercept, orderId and
 * sourceType, using false, empty and 0 when a key is absent. It then asks RootChecker and calls
 * uploadRoot only on a rooted device before computing the result. noPassTips returns the tips
 * given to the constructor.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import rootcheck.RootChecker
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.network.ApiService
import com.calmevel.common.safety.check.utils.DataTransUtil
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Description: 检测是否是root设备
 */
class DeviceRootCheckStep(val tips: String) : BaseSafetyCheckSteps {
    override fun stepName() = "检测运行环境"

    override suspend fun onHandler(
        context: Context,
        params: HashMap<String, Any>
    ): Boolean {
        return try {
            //拦截
            val isIntercept = if (params.containsKey("rootIsIntercept")) params["rootIsIntercept"] as Boolean else false
            val orderId = if (params.containsKey("orderId")) params["orderId"] as String else ""
            val sourceType = if (params.containsKey("sourceType")) params["sourceType"] as Int else 0
            val isRooted = RootChecker(context).isRooted
            //如果root了，上报
            if (isRooted) {
                uploadRoot(orderId, sourceType)
            }
            //如果没有root，提交订单通过， 如果root了，看是否拦截了，如果拦截了那么提交订单也不通过，如果没拦截，直接提交通过
            !(isIntercept && isRooted);
        } catch (e: Exception) {
            // Any exception fails the step, for example a params value of the wrong type failing
            // its cast.
            false
        }
    }

    private suspend fun uploadRoot(orderId: String, type: Int) {
        // Runs on the IO dispatcher and prints its own errors, so a failed report never changes
        // the step result.
        withContext(Dispatchers.IO) {
            try {
                val apiService = ApiRequest.getDefaultApiService(ApiService::class.java)
                val sb = JSONObject().apply {
                    put("orderId", orderId)
                    put("type", type)
                }
                val paramsBody = DataTransUtil.encrypt(sb.toString())
                ApiRequest.safeApiRequestAwait {
                    apiService.uploadRootHit(paramsBody)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun noPassTips() = tips

    override fun noPassOperation(context: Context) {

    }
}
