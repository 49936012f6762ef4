/*
 * Environment-check step that turns YiDunSDK's callback API into a suspend call, resuming with the
 * callback's pass flag and keeping its message for noPassTips.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.sdk.YiDunSDK
import com.vallario.expand.safeResume
import kotlinx.coroutines.suspendCancellableCoroutine

class YiDunCheckStep(private val fromType: Int) : BaseSafetyCheckSteps {

    private var errorTips: String = ""

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        return checkEvn()
    }

    private suspend fun checkEvn(): Boolean = suspendCancellableCoroutine { continuation ->
        YiDunSDK.checkEnvironment(
            fromType
        ) { isPass, errMessage, _ ->
            errorTips = errMessage
            // errorTips is written before resuming, so noPassTips after a failed onHandler sees
            // this run's message; before any callback it is empty.
            continuation.safeResume(isPass)
        }
    }

    override fun noPassOperation(context: Context) {

    }

    override fun noPassTips(): String {
        return errorTips
    }

    override fun stepName(): String {
        return "检测运行环境"
    }

}
