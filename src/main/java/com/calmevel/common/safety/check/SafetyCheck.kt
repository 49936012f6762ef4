/*
 * Runs an ordered queue of environment safety-check steps on a main-thread coroutine scope, shows
 * a loading message for each step, and reports the result through the pass and no-pass callbacks.
 * Callers chain addSteps, addParams, onPass and onNoPass, then start it with startCheck,
 * checkReport or forceCheck. startCheck first asks an encrypted config endpoint whether checking
 * is needed, then queries the server for user plugins, and only then works through the steps.
 * Steps and the config query share the params map. Steps are removed as they run, so a second
 * start on the same instance finds the queue empty and goes straight to the final pass path.
 */
package com.calmevel.common.safety.check

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.c0_2
import com.blankj.utilcode.util.q_2
import com.blankj.utilcode.util.v_2
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.bean.QueryCheckPluginBean
import com.calmevel.common.safety.check.bean.UserPluginBean
import com.calmevel.common.safety.check.dialog.PluginBannedDialog
import com.calmevel.common.safety.check.dialog.PluginWarningDialog
import com.calmevel.common.safety.check.expand.getParams
import com.calmevel.common.safety.check.network.ApiService
import com.calmevel.common.safety.check.utils.DataTransUtil
import com.calmevel.common.safety.check.utils.SafetyCheckUtils
import com.vallario.base.activity.BaseActivity
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.expand.safetyExecute
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.LinkedList

/**
 * 安全检测构建类
 *
 * @param context 上下文
 */
class SafetyCheck(private val context: Context) {
    private val scope = MainScope()
    private val steps = LinkedList<BaseSafetyCheckSteps>()
    private val params = hashMapOf<String, Any?>()
    private var onPassCallback: (() -> Unit)? = null
    private var onNotPassCallback: ((String) -> Unit)? = null
    /**
     * When true, an empty queue triggers one more server plugin query before onPass runs.
     * checkReport sets it to false, so onPass is called directly.
     */
    private var isAgainCheck = true            //是否需要服务端再检测

    /**
     * 再到服务端检测一遍
     */
    private fun checkBannedStatus(onPass: (() -> Unit)? = null) {
        val apiService = ApiRequest.getDefaultApiService(ApiService::class.java)
        ApiRequest.safeApiRequest<List<UserPluginBean>> {
            api = { apiService.getUserPlugin() }
            // A non-empty list means the server still reports a plugin: only the first entry gets
            // a dialog and onPass is not called. A null or empty list counts as a pass.
            onSuccessEmptyData { data ->
                if (data.isNullOrEmpty().not()) {
                    v_2.w(TAG, "服务端安全检测不通过")
                    data
                        .safeGet(0)
                        ?.let { handlerPlugin(it) }
                    ThreadUtils.l { dismissLoading() }
                } else {
                    onPass?.invoke()
                    v_2.w(TAG, "服务端安全检测通过")
                }
            }
        }
    }

    private fun dismissLoading() {
        (context as? BaseActivity)?.dismissLoading()
    }

    /**
     * 报备检测
     *
     */
    fun checkReport() {
        // Unlike startCheck, this shows no loading message and skips the config query, the
        // authType check and the first server query.
        isAgainCheck = false
        scope.launch {
            handlerSteps()
        }
    }

    /**
     * 开始检测
     *
     */
    fun startCheck() {
        scope.launch {
            showLoading("检测运行环境")
            val sourceType = getParams<Int>(
                params = params,
                key = "sourceType",
                default = 0
            )
            // This query runs before the authType test, so its upload values are written into
            // params even when authType 2 ends the check.
            val checkPlug = queryCheckPlugin(sourceType)
            val authType = getParams(params, "authType", 0)
            // authType 2 passes without running any step or server query. An absent key reads as
            // 0.
            if (authType == 2) {
                onPassCallback?.invoke()
                dismissLoading()
                return@launch
            }
            if (checkPlug.not()) {
                onPassCallback?.invoke()
                dismissLoading()
                return@launch
            } else {
                // The steps run only if the server returns no plugins. Otherwise a dialog is shown
                // and neither callback runs.
                checkBannedStatus {
                    scope.launch {
                        handlerSteps()
                    }
                }
            }
        }
    }

    /**
     * 中软威提示
     *
     * @param bean
     */
    private fun handlerPlugin(bean: UserPluginBean) {
        // Levels 1 to 3 warn and levels 4 and above ban; 0 or a negative level shows nothing. For
        // example, level 5 opens the banned dialog.
        when (bean.plugBannedLevel) {
            1, 2, 3 -> {
                PluginWarningDialog(context, bean).showDialog()
            }

            in 4..Int.MAX_VALUE -> {
                PluginBannedDialog(context, bean).showDialog()
            }

            else -> {

            }
        }
    }

    /**
     * 查询中软威的配置信息
     *
     * @param sourceType 来源类型
     * @return true：需要检测 false：不需要检测
     */
    private suspend fun queryCheckPlugin(sourceType: Int) = withContext(Dispatchers.IO) {
        // Starts as true so that any failure in the request, decryption or parsing still leads to
        // a full check.
        var check = true
        try {
            val apiService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
            val body = JSONObject()
            body.put("type", sourceType)
            // The body is the JSON object {"type": sourceType}. It is encrypted before sending,
            // and the reply is decrypted before parsing.
            val encrypt = DataTransUtil.encrypt(body.toString())
            val result = ApiRequest.safeApiRequestAwait {
                apiService.queryCheckPlugin(encrypt)
            }
            val data =
                q_2.d(DataTransUtil.decrypt(result), QueryCheckPluginBean::class.java)
            // Missing fields are stored as 0 or "" so that later steps reading params find a
            // value.
            params["uploadType"] = data?.uploadType ?: 0
            params["uploadPackage"] = data?.uploadPackage ?: ""
            params["uploadSign"] = data?.uploadSign ?: ""
            check = data?.checkPlug ?: true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext check
    }

    private suspend fun handlerSteps(): Unit = withContext(Dispatchers.IO) {
        try {
            // poll removes the head step, so each step runs at most once per instance. It returns
            // null when the queue is empty.
            val poll = steps.poll()
            if (poll == null) {
                if (isAgainCheck) {
                    checkBannedStatus {
                        onPassCallback?.invoke()
                        v_2.w(TAG, "安全检测通过")
                    }
                } else {
                    withContext(Dispatchers.Main) { onPassCallback?.invoke() }
                    v_2.w(TAG, "安全检测通过")
                }
                return@withContext
            }

            ThreadUtils.l {
                updateLoadingMessage("${poll.stepName()}...")
            }

            // The step runs on the IO dispatcher. A true result recurses to the next step, so
            // nesting depth equals the number of steps.
            val handler = poll.onHandler(context, params)
            if (handler) {
                handlerSteps()
            } else {
                // After a failure, the remaining steps stay queued and do not run. The step's own
                // handling and the no-pass callback run on the main thread.
                withContext(Dispatchers.Main) {
                    poll.noPassOperation(context)
                    onNotPassCallback?.invoke(poll.noPassTips())
                }
                v_2.w(TAG, "安全检测不通过:${poll.noPassTips()}")
                // The pass callback here is empty. A reported plugin still gets its dialog, but an
                // empty result does nothing more.
                checkBannedStatus {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Each recursion level has its own finally block, so this runs once per executed step.
            ThreadUtils.l {
                //非可用的Activity时保护执行关闭弹框
                if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                    dismissLoading()
                } else {
                    safetyExecute { dismissLoading() }
                }

            }
        }
    }

    private fun showLoading(msg: String) {
        (context as? BaseActivity)?.showLoading(msg)
    }

    private fun updateLoadingMessage(msg: String) {
        (context as? BaseActivity)?.loadingView?.setMessage(msg)
    }

    /**
     * 设置所有项都通过的回调
     *
     * @param onPass 所有项都通过的回调
     */
    infix fun onPass(onPass: () -> Unit): SafetyCheck {
        onPassCallback = onPass
        return this
    }

    /**
     * 设置检测项有不通过的回调
     *
     * @param onNoPass 检测项不通过的回调
     */
    infix fun onNoPass(onNoPass: (String) -> Unit): SafetyCheck {
        onNotPassCallback = onNoPass
        return this
    }

    fun addSteps(step: BaseSafetyCheckSteps): SafetyCheck {
        steps.add(step)
        return this
    }

    /**
     * 检测过程中需要的参数
     *
     * @param key 键
     * @param value 值
     */
    fun addParams(key: String, value: Any?): SafetyCheck {
        // Null values are stored as "", so keys set here never hold null.
        params[key] = value ?: ""
        return this
    }

    /**
     * Skips the config query, the authType check and the first server query, and runs the queued
     * steps directly.
     */
    fun forceCheck() {
        scope.launch {
            showLoading("检测运行环境")
            handlerSteps()
        }
    }

    /** 加载最新的插件黑名单配置  */
    fun loadLatestPluginConfig() {
        scope.launch {
            try {
                // The fetched blacklist is converted with q_2.i and passed to c0_2.l under
                // PLUGIN_TAG. Any exception is printed and otherwise ignored.
                val blackPlugsList = SafetyCheckUtils.getBlackPlugsList()
                c0_2.l(PLUGIN_TAG, q_2.i(blackPlugsList))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val TAG = "SafetyCheck"
        const val PLUGIN_TAG = "PluginTag"
    }
}
