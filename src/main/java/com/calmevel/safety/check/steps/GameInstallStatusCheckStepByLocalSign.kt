/*
 * Checks that a game is installed using a package name parsed from a JSON sign string passed to
 * the constructor, with no server call. onHandler parses sign into LocalSignBean and keeps its
 * package name for noPassTips. The step passes only if that package is installed.
 */
package com.calmevel.safety.check.steps

import android.content.Context

import com.calmevel.common.expand.gamePackageName2GameName
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.LocalSignBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.vallario.expand.fromJson

//判断游戏是否安装
class GameInstallStatusCheckStepByLocalSign(val sign: String?) : BaseSafetyCheckSteps {
    override fun stepName(): String = "检测运行环境"

    private var packageName: String? = ""

    //关键方法返回true 继续 false不继续
    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        try {
            // A null sign leaves packageName null, so the install check runs on an empty string
            // and the tip falls back to the generic word for game.
            val safetyCheckRuleRsp = sign?.fromJson(LocalSignBean::class.java)
            packageName = safetyCheckRuleRsp?.packageName
            val checkIsInstallApp =
                SafetyCheckUtils.checkIsInstallApp(safetyCheckRuleRsp?.packageName ?: "")
            return if (checkIsInstallApp) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun noPassOperation(context: Context) {
    }

    override fun noPassTips(): String {
        return "请安装最新版的${packageName?.gamePackageName2GameName()?:"游戏"}"
    }
}
