/*
 * Checks the installed game's signature against a LocalSignBean parsed from the JSON given at
 * construction, without any network call. The step fails when parsing throws or when
 * SafetyCheckUtils.checkSign reports a mismatch.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.bean.LocalSignBean
import com.calmevel.common.safety.check.utils.SafetyCheckUtils
import com.vallario.expand.fromJson

/**
 * 通过传入的签名信息检测游戏签名
 * @param desc 检测未通过时的提示信息
 * @param sign 签名信息（JSON）
 */
class GameSignCheckStepByLocalSign(private val desc: String?, val sign: String?) : BaseSafetyCheckSteps {

    private var mContext: Context? = null

    override fun noPassTips(): String {
        return desc ?: "「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」"
    }

    override suspend fun onHandler(context: Context, params: HashMap<String, Any?>): Boolean {
        this.mContext = context
        try {
            // A null sign yields a null bean, so checkSign receives a null signature and a null
            // package name.
            val result: LocalSignBean? = if (sign == null) {
                null
            } else {
                sign.fromJson(LocalSignBean::class.java)
            }

            //检查 应用签名
            if (!SafetyCheckUtils.checkSign(context, result?.appSign, result?.packageName)) {
                return false
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun noPassOperation(context: Context) {
    }

    override fun stepName(): String {
        return "检查游戏签名"
    }
}
