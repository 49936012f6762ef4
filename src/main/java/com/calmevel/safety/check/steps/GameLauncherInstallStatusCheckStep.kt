/*
 * Checks that a game app, and optionally its launcher app, are installed correctly. Each app's
 * package name, version and signature go to SafetyCheckUtils.checkIsInstallCorrect, with null
 * fields passed as empty strings. The step passes only if every check it runs passes. When it
 * fails, noPassOperation shows a GameLauncherDownloadDialog built from the same three constructor
 * values.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils

import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.dialog.GameLauncherDownloadDialog
import com.calmevel.safety.check.utils.SafetyCheckUtils

/**
 * ╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍
 * @Description: 游戏启动器安装状态监测
 * ╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍
 */
class GameLauncherInstallStatusCheckStep(
    var launcherInfo: LauncherGameInfo?,
    var launcherGameInfo: LauncherGameInfo?,
    var goLauncher: Boolean
) : BaseSafetyCheckSteps {

    override fun stepName(): String {
        return "检测游戏运行环境"
    }

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        // If either info object is null, nothing is checked and the step passes through the return
        // at the end.
        if (launcherInfo != null && launcherGameInfo != null) {
            var isLauncherInstalledSuccess = true
            // When goLauncher is false, the launcher result stays true, so the game check alone
            // decides the outcome.
            if (goLauncher) {
                // 需要检测启动器时，检测启动器安装状态
                isLauncherInstalledSuccess =
                    SafetyCheckUtils.checkIsInstallCorrect(
                        launcherInfo!!.packageName ?: "",
                        launcherInfo!!.version ?: "",
                        launcherInfo!!.appSign ?: "",
                        launcherInfo!!.isLauncher()
                    )
            }
            val isGameInstalledSuccess =
                SafetyCheckUtils.checkIsInstallCorrect(
                    launcherGameInfo!!.packageName ?: "",
                    launcherGameInfo!!.version ?: "",
                    launcherGameInfo!!.appSign ?: "",
                    launcherGameInfo!!.isLauncher()
                )
            // Both results must be true for the step to pass.
            return isLauncherInstalledSuccess && isGameInstalledSuccess
        }
        return true
    }

    override fun noPassTips(): String {
        return ""
    }

    override fun noPassOperation(context: Context) {
        // runOnUiThread posts the dialog to the main thread, so this method can be called from any
        // thread.
        ThreadUtils.runOnUiThread { GameLauncherDownloadDialog(context, launcherInfo, launcherGameInfo, goLauncher).showDialog() }
    }

}
