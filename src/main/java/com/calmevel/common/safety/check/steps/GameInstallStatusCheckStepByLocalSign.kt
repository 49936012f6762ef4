/*
 * Checks that the game client is installed, using a package name parsed from the JSON sign string
 * given to the constructor rather than a server request. A null sign or a missing packageName
 * passes an empty name to checkIsInstallApp, and a parse exception fails the step.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.bean.LocalSignBean
import com.calmevel.common.safety.check.utils.SafetyCheckUtils
import com.vallario.expand.fromJson

/**
 * Description: 检测游戏安装状态
 */
class GameInstallStatusCheckStepByLocalSign(val sign: String?) : BaseSafetyCheckSteps {
    private var packageName: String? = ""
    override fun stepName(): String = "检测运行环境"

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        return try {
            val orderParams = sign?.fromJson(LocalSignBean::class.java)
            val packageName = orderParams?.packageName ?: ""

            SafetyCheckUtils.checkIsInstallApp(packageName ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun noPassOperation(context: Context) {

    }

    override fun noPassTips(): String = "请安装最新版的游戏客户端"
}
