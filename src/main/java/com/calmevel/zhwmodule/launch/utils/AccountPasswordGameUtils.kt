package com.calmevel.zhwmodule.launch.utils

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.safety.check.SafetyCheck
import com.calmevel.safety.check.steps.DeviceRootCheckStep
import com.calmevel.safety.check.steps.GameInstallStatusCheckStep
import com.calmevel.safety.check.steps.GamePluginCheckStep
import com.calmevel.safety.check.steps.GameSignCheckStep
import com.calmevel.safety.check.steps.YiDunCheckStep
import com.vallario.expand.safeResume
import kotlinx.coroutines.suspendCancellableCoroutine

object AccountPasswordGameUtils {

    /**
     * Checks this device before the account and password of an order are handed out: the game is
     * installed, YiDun's environment check, root (blocking when the system config says so), the
     * game's signature and plugins. Resumes with true when every step passes;
     * LocalContextSafetyFailure reports a failure and resumes false.
     */
    suspend fun checkLocalContextSafety(orderId: String?) = suspendCancellableCoroutine<Boolean> { continuation ->
        val sysConfig = SystemConfigUtils.sysConfigBean
        SafetyCheck(ActivityUtils.getTopActivity())
            .addParams("orderId", orderId ?: "")
            .addParams("sourceType", 1)
            .addParams("rootIsIntercept", sysConfig?.isSafeCheckRootIntercept == 1)
            .addSteps(GameInstallStatusCheckStep())
            .addSteps(YiDunCheckStep(3))
            .addSteps(DeviceRootCheckStep(sysConfig?.safeCheckRootShow.orEmpty()))
            .addSteps(GameSignCheckStep(sysConfig?.safeCheckSignErrorShow))
            .addSteps(GamePluginCheckStep(sysConfig?.safeCheckPlugShow))
            .onPass {
                continuation.safeResume(true)
            }
            .onNoPass(LocalContextSafetyFailure(continuation))
            .startCheck()
    }
}
