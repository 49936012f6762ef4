/*
 * Obtains a list of blacklisted plugins on the IO dispatcher, and passes the environment check
 * only when that list is non-empty. The list is the PluginTag value parsed as JSON.
 * SafetyCheckUtils.getBlackPlugsList supplies it instead when that value is empty or reading it
 * throws.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.c0_2
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.bean.BlackPlugBean
import com.calmevel.common.safety.check.utils.SafetyCheckUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PluginBlackListCheckStep : BaseSafetyCheckSteps {

    override fun noPassTips(): String {
        return "上号环境异常，请重启应用后再试"
    }

    override suspend fun onHandler(context: Context, params: HashMap<String, Any?>): Boolean =
        getBlackPlugsList().isNotEmpty()

    override fun noPassOperation(context: Context) {
    }

    override fun stepName() = "检测运行环境"

    // 优先使用本地缓存的 PluginTag，否则从接口获取
    private suspend fun getBlackPlugsList(): List<BlackPlugBean> = withContext(Dispatchers.IO) {
        try {
            val tag = c0_2.h("PluginTag", "")
            // A non-empty value that fails to parse yields an empty list rather than falling back
            // to SafetyCheckUtils, so the step then fails.
            if (!TextUtils.isEmpty(tag)) {
                try {
                    // The anonymous TypeToken subclass keeps the generic List<BlackPlugBean> type
                    // for Gson.
                    val typeToken = object : TypeToken<List<BlackPlugBean>>() {
                    }.type
                    Gson().fromJson(tag, typeToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ArrayList()
                }
            } else {
                SafetyCheckUtils.getBlackPlugsList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SafetyCheckUtils.getBlackPlugsList()
        }
    }
}
