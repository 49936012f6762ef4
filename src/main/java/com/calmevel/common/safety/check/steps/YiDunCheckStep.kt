/*
 * Runs the YiDunSDK environment check as a suspending step, passing the constructor's fromType and
 * an order number taken from params. The SDK callback stores its message in errorTips and resumes
 * the coroutine with its success flag. As a result, noPassTips returns the message from the most
 * recent check.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.sdk.YiDunSDK
import com.vallario.expand.safeResume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 *
 * <p>
 * 检测易盾环境
 *</p>
 */
class YiDunCheckStep(private val fromType: Int) : BaseSafetyCheckSteps {
    override fun stepName(): String {
        return "检测运行环境"
    }

    /**
     * Stays empty until a check completes, and is overwritten on every callback, whether it
     * succeeds or fails.
     */
    private var errorTips: String = ""

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean? {
        // An empty order number is sent when params lacks an "orderId" key or maps it to null.
        return checkEvn(if (params.containsKey("orderId")) params["orderId"]?.toString() ?: "" else "")
    }

    private suspend fun checkEvn(orderId: String) = suspendCancellableCoroutine {
        YiDunSDK.checkEnvironment(
            fromType = fromType,
            orderNo = orderId
        ) { isSuccess, errorMsg, _ ->
            errorTips = errorMsg
            it.safeResume(isSuccess)
        }
    }

    override fun noPassTips(): String {
        return errorTips
    }

    override fun noPassOperation(context: Context) {
    }
}
