/*
 * Decides whether the device passes the environment check by looking for installed packages that
 * appear on a blacklist. The blacklist comes from the PluginTag JSON when it is present, and
 * otherwise from SafetyCheckUtils. Each entry is looked up through PackageManager, then matched by
 * signature and, when configured, by APK size. The first match is reported through
 * SafetyCheckUtils.uploadPlugin and fails the step. onHandler stores the context that the
 * signature lookup later reads, so it must run before the matching.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.blankj.utilcode.util.c0_2
import com.blankj.utilcode.util.q_2
import com.blankj.utilcode.util.v_2
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.bean.BlackPlugBean
import com.calmevel.common.safety.check.utils.SafetyCheckUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GamePluginCheckStep (val desc: String?) :
    BaseSafetyCheckSteps {

    override fun stepName() = "检测运行环境"

    private var mContext: Context? = null

    /**
     * A non-empty PluginTag is parsed as the list, and a parse error yields an empty list rather
     * than the default list. An empty tag, or an exception outside parsing, falls back to
     * SafetyCheckUtils.getBlackPlugsList.
     */
    private suspend fun getBlackPlugsList(): List<BlackPlugBean> =
        withContext(Dispatchers.IO) {
            try {
                val pluginTag = c0_2.h("PluginTag", "")
                return@withContext if (!TextUtils.isEmpty(pluginTag)) {
                    // 创建一个 TypeToken 对象来指定 List<BlackPlugBean> 的泛型类型
                    val listType = object : TypeToken<List<BlackPlugBean>?>() {}.type

                    try {
                        Gson().fromJson(pluginTag, listType)
                    } catch (e: Exception) {
                        // 解析错误时捕获异常并执行相应操作
                        e.printStackTrace()
                        ArrayList<BlackPlugBean>()
                    }
                } else {
                    SafetyCheckUtils.getBlackPlugsList()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                SafetyCheckUtils.getBlackPlugsList()
            }
        }

    /**
     * Returns true, meaning passed, only when no blacklisted plugin matched. mContext is set first
     * because isInstallBlackPlugin passes it to getSignMd5.
     */
    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        mContext = context
        return !isInstallBlackPlugin(context = context, params = params)
    }

    /**
     * A null or empty desc falls back to the built-in message.
     */
    override fun noPassTips(): String {
        return if (TextUtils.isEmpty(desc)) {
            "「检测到设备存在违规插件，您已被禁止租号，如有疑问请联系客服」"
        } else {
            desc ?: ""
        }

    }

    override fun noPassOperation(context: Context) {}

    /**
     * A null sourceDir becomes File(""), whose length is 0, so the size rule below is not applied.
     */
    private fun getApkSize(info: PackageInfo): Long {
        try {
            val sourceDir = info.applicationInfo?.sourceDir
            val applicationFile = File(sourceDir ?: "")
            return applicationFile.length()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns null for an empty name or when the lookup throws, for example when the package is
     * not installed.
     */
    private fun getPackageInfoSafety(context: Context, packageName: String?): PackageInfo? {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                val packageManager = context.packageManager
                return packageManager.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
            }
        } catch (ignore: Exception) {

        }
        return null
    }

    private suspend fun isInstallBlackPlugin(
        context: Context,
        params: HashMap<String, Any>
    ): Boolean =
        withContext(Dispatchers.IO) {
            val blackPlugsList = getBlackPlugsList()
            blackPlugsList.forEach { p ->
                getPackageInfoSafety(context, p.packageName)?.let { packageInfo ->
                    v_2.w("SafetyCheck", "获取到应用信息:${q_2.i(p)}")
                    // Entries without a signature match on the package being present alone.
                    if (TextUtils.isEmpty(p.appSign)) {
                        SafetyCheckUtils.uploadPlugin(context, p, packageInfo, params)
                        v_2.w("SafetyCheck", "命中外挂 签名:${q_2.i(p)}")
                        return@withContext true
                    }

                    if (p.appSign == SafetyCheckUtils.getSignMd5(mContext, p.packageName)) {
                        val apkSize = getApkSize(packageInfo)
                        val apkMiniSize: Long = p.apkMiniSize ?: 0
                        val apkMaxSize: Long = p.apkMaxSize ?: 0

                        //若配置了apk大小，未在区间内则跳过
                        if (apkMiniSize > 0 && apkMaxSize > 0 && apkSize > 0) {
                            // Both bounds are exclusive: with min 100 and max 200, a size of 150
                            // matches, while 100 or 200 moves on to the next entry.
                            if (apkSize in (apkMiniSize + 1) until apkMaxSize) {
                                SafetyCheckUtils.uploadPlugin(context, p, packageInfo, params)
                                v_2.w("SafetyCheck", "命中外挂 大小:${q_2.i(p)}")
                                return@withContext true
                            }
                        } else {
                            SafetyCheckUtils.uploadPlugin(context, p, packageInfo, params)
                            v_2.w("SafetyCheck", "命中外挂 未配置包大小:${q_2.i(p)}")
                            return@withContext true
                        }
                    }
                }
            }
            // Reached only when no entry matched.
            return@withContext false
        }

}
