/*
 * Checks that a game package is installed with an expected signature, reading the package name,
 * signature and download address from the params map. onHandler stores the download address so
 * that noPassOperation can later show a dialog whose positive button opens that address with an
 * ACTION_VIEW intent.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.utils.SafetyCheckUtils
import com.calmevel.common.dialog.AppDialog

class SandBoxInstallStatusCheckStep : BaseSafetyCheckSteps {
    override fun stepName(): String {
        return "检测游戏运行环境"
    }

    /**
     * Holds an empty string until onHandler runs, so the dialog's download button depends on
     * onHandler having been called first.
     */
    private var downloadUrl: String? = ""
    override fun noPassTips(): String {
        // Returns no tip text, so this step's failure message comes only from the dialog in
        // noPassOperation.
        return ""
    }

    override suspend fun onHandler(
        context: Context,
        params: HashMap<String, Any>
    ): Boolean? {
        // Missing or null entries become empty strings before they reach SafetyCheckUtils.
        val pkg = params["packageName"]?.toString() ?: ""
        val sign = params["appSign"]?.toString() ?: ""
        downloadUrl = params["downloadUrl"]?.toString() ?: ""
        return SafetyCheckUtils.checkGameIsInstallAndSign(pkg, sign)
    }

    override fun noPassOperation(context: Context) {
        AppDialog.Builder(context).asCenter().setTitle("温馨提示")
            .setMessage("未检测到此游戏官服，请确认安装完成后重试")
            .setPositiveButton("下载游戏") {
                // Open the game's download page
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                context.startActivity(intent)
            }
            .setNegativeButton("取消").create()
    }

}
