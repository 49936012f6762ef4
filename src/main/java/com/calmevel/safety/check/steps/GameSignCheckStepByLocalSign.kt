/*
 * A safety-check step that parses the JSON in sign into a LocalSignBean and passes its appSign and
 * packageName to SafetyCheckUtils.checkSign. The step passes only when that call returns true;
 * otherwise noPassTips gives desc, or a built-in message when desc is null.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.LocalSignBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.vallario.expand.fromJson

class GameSignCheckStepByLocalSign(private val desc: String?, val sign: String?) :
    BaseSafetyCheckSteps {
    private var mContext: Context? = null
    override fun stepName(): String {
        return "检查游戏签名"
    }

    override fun noPassOperation(context: Context) {
    }

    override fun noPassTips(): String {
        return desc ?: "「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」"
    }

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        mContext = context
        // Any exception from parsing or checking counts as a failed step. A null sign yields a
        // null bean, so checkSign then receives nulls for both values.
        try {
            val localSignBean=sign?.fromJson(LocalSignBean::class.java)
            if (SafetyCheckUtils.checkSign(context, localSignBean?.appSign, localSignBean?.packageName)) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }
}
