/*
 * Runs an environment safety check made of a server-side plugin ban query and a queue of local
 * check steps, and reports the result through the pass and not-pass callbacks. startCheck queries
 * the server first and only starts the local steps when the server returns no plugin. handlerSteps
 * then takes steps off the queue one at a time on the IO dispatcher, recursing after each step
 * that passes. When the queue is empty it passes, after a second server query unless checkReport
 * turned that off. Parameters, steps and callbacks must be registered before starting, and the
 * queue is used up by a run.
 */
package com.calmevel.safety.check

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.common.view.LoadingView
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.UserPluginBean
import com.calmevel.safety.check.dialog.PluginBannedDialog
import com.calmevel.safety.check.dialog.PluginWarningDialog
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.expand.safetyExecute
import com.vallario.network.request.ApiRequest
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SafetyCheck(private val context: Context) {

    companion object {
        const val TAG = "SafetyCheck"
        const val PLUGIN_TAG = "PluginTag"
    }

    private val scope = MainScope()
    /**
     * Steps are removed by poll as they run, so a second run on the same instance finds an empty
     * queue and goes straight to the final pass branch.
     */
    private val steps = LinkedList<BaseSafetyCheckSteps>()
    private val params = HashMap<String, Any>()
    private val loadingView by lazy {
        LoadingView(context)
    }
    private var onNotPassCallback: ((errorMsg: String) -> Unit)? = null
    private var onPassCallback: (() -> Unit)? = null
    /**
     * Stays false for the rest of this instance's life once checkReport sets it.
     */
    private var isAgainCheck: Boolean = true // 是否需要再次检测

    /**
     * 添加参数
     */
    fun addParams(key: String, value: Any?): SafetyCheck {
        // A null value is stored as an empty string, so lookups never see null.
        params[key] = value ?: ""
        return this
    }

    /**
     * 添加步骤
     */
    fun addSteps(step: BaseSafetyCheckSteps): SafetyCheck {
        steps.add(step)
        return this
    }

    /**
     * 检测不通过回调
     */
    fun onNoPass(onNoPass: ((errorMsg: String) -> Unit)): SafetyCheck {
        onNotPassCallback = onNoPass
        return this
    }

    /**
     * 检测通过回调
     */
    fun onPass(onPass: (() -> Unit)): SafetyCheck {
        onPassCallback = onPass
        return this
    }

    /**
     * 服务端封禁状态检测
     */
    private fun checkBannedStatus(onPass: (() -> Unit)? = null) {
        val api = ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)
        // A non-empty plugin list counts as a failure; only the first entry decides which dialog
        // is shown, and onPass is not called.
        ApiRequest.safeApiRequest<List<UserPluginBean>> {
            setApi { api.getUserPlugin() }
            onSuccessEmptyData { data ->
                if (!data.isNullOrEmpty()) {
                    LogUtils.w(TAG, "服务端安全检测不通过")
                    data.safeGet(0)?.let { bean ->
                        // 展示弹窗
                        handlerPlugin(bean)
                    }
                    ThreadUtils.runOnUiThread {
                        // 关闭loading
                        loadingView.dismiss()
                    }
                } else {
                    onPass?.invoke()
                    LogUtils.w(TAG, "服务端安全检测通过")
                }
            }
        }
    }

    /**
     * 执行检测
     */
    fun startCheck() {
        // The value is compared through toString, so addParams("authType", 2) and
        // addParams("authType", "2") both skip every check and pass at once.
        val authType = if (params.containsKey("authType")) params["authType"].toString() else ""
        if (authType == "2") {
            onPassCallback?.invoke()
            return
        }
        loadingView.setMsg("检查环境安全...")
        loadingView.show()
        // Local steps start only if the server returns an empty or null plugin list; otherwise the
        // loading view is dismissed and no callback runs.
        checkBannedStatus {
            // 服务端安全检测通过后 执行本地安全检测
            scope.launch {
                handlerSteps()
            }
        }
    }

    /**
     * 单独检测
     */
    fun checkReport() {
        // Skips the server query both before and after the local steps.
        isAgainCheck = false
        scope.launch {
            handlerSteps()
        }
    }

    /**
     * 处理步骤
     */
    private suspend fun handlerSteps(): Unit = withContext(Dispatchers.IO) {
        try {
            val step = steps.poll()
            if (step == null) {
                if (isAgainCheck) {
                    checkBannedStatus {
                        // 本地检测通过后再进行服务端检测
                        ThreadUtils.runOnUiThread { onPassCallback?.invoke() }
                        LogUtils.w(TAG, "安全检测通过")
                    }
                } else {
                    // 无需再次检测，直接通过
                    ThreadUtils.runOnUiThread { onPassCallback?.invoke() }
                    LogUtils.w(TAG, "安全检测通过")
                }
            } else {
                ThreadUtils.runOnUiThread {
                    loadingView.setMsg(step.stepName() + "...")
                }
                // Each passing step calls handlerSteps again, so the steps run in the order they
                // were added and stop at the first failure.
                if (step.onHandler(context, params)) {
                    handlerSteps()
                } else {
                    // 检测不通过
                    step.noPassOperation(context)
                    val tips = step.noPassTips()
                    ThreadUtils.runOnUiThread { onNotPassCallback?.invoke(tips) }
                    LogUtils.w(TAG, "安全检测不通过:${step.noPassTips()}")
                    // 执行服务端安全检测
                    checkBannedStatus {}
                }
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            ThreadUtils.runOnUiThread { onNotPassCallback?.invoke(throwable.message.orEmpty()) }
        } finally {
            // This finally block runs at every recursion level, so the dismiss is posted once per
            // step that was processed.
            ThreadUtils.runOnUiThread {
                // If the context is not a live Activity, the dismiss goes through safetyExecute
                // instead.
                if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                    loadingView.dismiss()
                } else {
                    safetyExecute {
                        loadingView.dismiss()
                    }
                }
            }
        }
    }

    private fun handlerPlugin(data: UserPluginBean) {
        // Worked cases: level 2 shows the warning dialog, level 5 shows the banned dialog, and 0
        // or a negative level shows nothing.
        when (data.plugBannedLevel) {
            1, 2, 3 -> { // 警告提示
                PluginWarningDialog(context, data).showDialog()
            }

            in 4..Int.MAX_VALUE -> { // 封禁提示
                PluginBannedDialog(context, data).showDialog()
            }

            else -> { // 返回 null 和 0 都是正常提示

            }
        }
    }

    // 拉取最新插件黑名单配置
    fun loadLatestPluginConfig() {
        // Any failure while fetching is only printed, leaving the previously saved list in place.
        scope.launch {
            try {
                val blackPlugsList = SafetyCheckUtils.getBlackPlugsList()
                // The blacklist is saved as JSON in the default SharedPreferences under
                // PLUGIN_TAG.
                SPStaticUtils.put(PLUGIN_TAG, GsonUtils.toJson(blackPlugsList))
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }
        }
    }

}
