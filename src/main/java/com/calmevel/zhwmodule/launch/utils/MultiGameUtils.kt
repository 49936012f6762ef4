/*
 * Runs a chain of launch checks for an order and turns its pass or fail callbacks into a
 * suspending Boolean result. The sign and plugin checks take their settings from the system
 * config, which may be null. On failure, any non-empty reason is shown as a toast and tracked
 * before the caller resumes with false.
 */
package com.calmevel.zhwmodule.launch.utils

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.safety.check.SafetyCheck
import com.calmevel.safety.check.steps.FloatPermissionsCheckStep
import com.calmevel.safety.check.steps.GameInstallStatusCheckStep
import com.calmevel.safety.check.steps.GameLauncherInstallStatusCheckStep
import com.calmevel.safety.check.steps.GamePluginCheckStep
import com.calmevel.safety.check.steps.GameSignCheckStep
import com.calmevel.safety.check.steps.YiDunCheckStep
import com.vallario.expand.safeResume
import kotlinx.coroutines.suspendCancellableCoroutine

class MultiGameUtils {


    companion object {
        /**
         * Suspends the caller until the check chain calls onPass (true) or onNoPass (false); both
         * launcher infos go only to the first step.
         */
        suspend fun checkLaunchEnvironment(
            orderId: String, launcherInfoVo: LauncherGameInfo? = null,
            launcherGameInfo: LauncherGameInfo? = null
        ) = suspendCancellableCoroutine<Boolean> { continuation ->
            val safeCheckSignErrorShow =
                SystemConfigUtils.sysConfigBean?.safeCheckSignErrorShow
            val plugShow =SystemConfigUtils.sysConfigBean?.safeCheckPlugShow
            // The check is tied to whatever activity is on top when this is called, and carries
            // orderId with sourceType 1.
            SafetyCheck(ActivityUtils.getTopActivity()).addParams(
                "orderId",
                orderId
            ).addParams("sourceType",1)
                .addSteps(GameLauncherInstallStatusCheckStep(launcherInfoVo,launcherGameInfo, goLauncher = true))
                .addSteps(GameInstallStatusCheckStep())
                .addSteps(FloatPermissionsCheckStep()).addSteps(YiDunCheckStep(3))
                .addSteps(GameSignCheckStep(safeCheckSignErrorShow)).addSteps(GamePluginCheckStep(plugShow))
                .onPass {
                    continuation.safeResume(true)
                }.onNoPass { reason ->
                    if(reason.isNotEmpty()){
                        // An empty reason skips the toast but is still tracked.
                        ToastUtils.showShort(reason)
                    }
                    TrackUtils.launchGameFailure(reason)
                    continuation.safeResume( false)
                }.startCheck()
        }
    }
}
