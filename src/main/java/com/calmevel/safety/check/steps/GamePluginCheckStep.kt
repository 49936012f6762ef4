/*
 * Scans the device for installed apps that appear in a blacklist of plugins. The list is read as
 * JSON from SPStaticUtils under "PluginTag", and SafetyCheckUtils.getBlackPlugsList() is used when
 * nothing is stored there. For each entry it looks up the installed package, then decides a hit by
 * signature and APK size. On the first hit it calls SafetyCheckUtils.uploadPlugin and stops
 * scanning. onHandler passes only when no entry hits, and noPassTips gives the message shown on
 * failure.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.bean.BlackPlugBean
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.lang.reflect.Type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍
 * @Description: 外挂app安装状态监测
 * ╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍╍
 */
class GamePluginCheckStep(val desc: String?) : BaseSafetyCheckSteps {
    /**
     * Set in onHandler before the scan runs, because the signature comparison reads it instead of
     * the context parameter.
     */
    private var mContext: Context? = null
    override fun stepName(): String {
        return "检测运行环境"
    }

    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        mContext = context
        Log.i("SafetyCheck", "onHandler")
        return !isInstallBlackPlugin(context, params)
    }

    override fun noPassTips(): String {
        // A null or empty desc falls back to the built-in ban message.
        return if (!TextUtils.isEmpty(desc)) {
            desc ?: ""
        } else {
            "「检测到设备存在违规插件，您已被禁止租号，如有疑问请联系客服」"
        }
    }

    override fun noPassOperation(context: Context) {

    }


    /**
     * 判断外挂库当中是否存在插件app
     */
    private suspend fun isInstallBlackPlugin(
        context: Context,
        params: HashMap<String, Any>
    ): Boolean {
        // The package lookups and file reads run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val pluglist = getBlackPlugsList()
            val all = pluglist
            LogUtils.w("SafetyCheck", "外挂库:" + GsonUtils.toJson(all))
            for (plugin in all) {
                // Entries whose package is not installed, or whose package name is empty, are
                // skipped.
                val packageInfo = getPackageInfoSafety(context, plugin.packageName) ?: continue
                LogUtils.w("SafetyCheck", "获取到应用信息:" + GsonUtils.toJson(plugin))
                //服务端没有配置签名，只要匹配到包名即可，不考虑大小
                if (TextUtils.isEmpty(plugin.appSign)) {
                    SafetyCheckUtils.uploadPlugin(context, plugin, packageInfo, params)
                    LogUtils.w("SafetyCheck", "命中外挂 签名:" + GsonUtils.toJson(plugin))
                    return@withContext true
                }
                //服务端配置了签名，只要签名一致，但没有配置包路径大小，则为命中
                if (plugin.appSign == SafetyCheckUtils.getSignMd5(mContext, plugin.packageName)) {
                    val size = getApkSize(packageInfo)
                    val minSize = plugin.apkMiniSize ?: 0L
                    val maxSize = plugin.apkMaxSize ?: 0L
                    // If either size bound is missing or non-positive, or the APK size reads as 0,
                    // a signature match alone counts as a hit.
                    if (minSize <= 0 || maxSize <= 0 || size <=0) {
                        SafetyCheckUtils.uploadPlugin(context, plugin, packageInfo, params)
                        LogUtils.w("SafetyCheck", "命中外挂 未配置包大小:" + GsonUtils.toJson(plugin))
                        return@withContext true
                    }
                    // minSize + 1 <= size < maxSize
                    if (minSize + 1 > size || size >= maxSize){
                        continue
                    }
                    SafetyCheckUtils.uploadPlugin(context, plugin, packageInfo, params)
                    LogUtils.w("SafetyCheck", "命中外挂 大小:" + GsonUtils.toJson(plugin))
                    return@withContext true
                }
            }
            return@withContext false
        }
    }

    /**
     * Returns null for an empty name or on any exception, such as a package that is not installed.
     */
    private fun getPackageInfoSafety(context: Context, packageName: String?): PackageInfo? {
        try {
            if (!TextUtils.isEmpty(packageName)) {
                return context.packageManager.getPackageInfo(
                    packageName ?: "",
                    PackageManager.GET_ACTIVITIES
                )
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    private fun getApkSize(info: PackageInfo): Long {
        return try {
            // File.length() returns 0 for a missing file or an empty path, and the caller treats 0
            // as an unknown size.
            File(info.applicationInfo?.sourceDir ?: "").length()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * 获取黑名单
     */
    private suspend fun getBlackPlugsList(): List<BlackPlugBean> {
        return withContext(Dispatchers.IO) {
            try {
                val key = "PluginTag"
                // A stored non-empty JSON string takes priority over the list from
                // SafetyCheckUtils.
                val res = SPStaticUtils.getString(key, "")
                if (!TextUtils.isEmpty(res)) {
                    try {
                        // The TypeToken keeps the generic List<BlackPlugBean> type so Gson can
                        // build typed elements.
                        val type: Type? = object : TypeToken<List<BlackPlugBean?>?>() {}.getType()
                        val gson = Gson()
                        return@withContext gson.fromJson<List<BlackPlugBean>>(res, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Stored JSON that cannot be parsed yields an empty list, so the scan
                        // finds nothing and SafetyCheckUtils's list is not used.
                        return@withContext ArrayList()
                    }
                }
                // Both the no-stored-value path and the outer catch fall back to the list from
                // SafetyCheckUtils.
                SafetyCheckUtils.getBlackPlugsList()
            } catch (e: Exception) {
                e.printStackTrace()
                SafetyCheckUtils.getBlackPlugsList()
            }
        }
    }

}
