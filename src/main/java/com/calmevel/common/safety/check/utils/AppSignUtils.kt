/*
 * Scans every app that has a launcher entry and records its label, package, version, a lower-case
 * MD5 signature string, a system flag and a scaled size. It can narrow that list by package names,
 * by signatures or to non-system apps. Each filter method reruns the full scan on the IO
 * dispatcher first, so every call costs one complete pass over installed apps. The extension at
 * the end flattens the results into four strings, with nulls turned into empty strings.
 */
package com.calmevel.common.safety.check.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.p_2
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppSignUtils {

    suspend fun getAllInstallAppSign(context: Context): List<AppInfoV2> =
        withContext(Dispatchers.IO) {
            // Results come from launcher activities, not packages, so a package with two launcher
            // activities yields two entries.
            return@withContext context.packageManager.run {
                // 查询所有带启动入口的应用
                Intent(Intent.ACTION_MAIN, null).apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }.let { mainIntent ->
                    val resolveInfo = queryIntentActivities(mainIntent, PackageManager.MATCH_ALL)
                    resolveInfo.map { info ->
                        val packageName = info.activityInfo.packageName
                        val packageInfo = getPackageInfo(packageName, 0)
                        val appInfo = info.loadLabel(this).toString()
                        val packagePath = packageInfo.applicationInfo?.sourceDir ?: ""
                        var appSize: Long = p_2.i(packagePath)
                        // Non-positive values become 0, and positive ones are divided by 1000 with
                        // integer division, so 2500999 becomes 2500.
                        appSize = if (appSize > 0) appSize / 1000 else 0
                        val appVersion = packageInfo.versionName
                        // An app whose signature cannot be read still appears, with an empty
                        // appSign.
                        val signStr = getSign(this, packageName)
                        val isSystem = packageInfo.isSystemApp()
                        AppInfoV2(appInfo, packageName, appVersion, signStr, isSystem, appSize)
                    }
                }
            }
        }

    suspend fun getAllAppInfoByPackageNames(context: Context, packageNames: List<String>): List<AppInfoV2> {
        val installAppInfo = getAllInstallAppSign(context)
        // Matching is exact string equality on the package, and the result keeps the scan's order,
        // not the order of packageNames.
        return installAppInfo.filter {
            packageNames.contains(it.appPackage)
        }
    }

    suspend fun getAllAppInfoBySigns(context: Context, signs: List<String>): List<AppInfoV2> {
        val installAppInfo = getAllInstallAppSign(context)
        return installAppInfo.filter {
            // Signs must be in the form getSignMd5Str produces, lower case without colons, or
            // nothing matches.
            signs.contains(it.appSign)
        }
    }

    suspend fun getAllThirdAppInfo(context: Context): List<AppInfoV2> {
        val installAppInfo = getAllInstallAppSign(context)
        return installAppInfo.filter {
            // Updated system apps are excluded too, because isSystemApp counts them as system.
            !it.isSystemApp
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    fun getSign(packageManager: PackageManager, packageName: String): String {
        return getSignMd5Str(packageName) ?: ""
    }

    /**
     * 获取签名的MD5值
     * @param packageName 包名
     * @return 签名的MD5值
     */
    fun getSignMd5Str(packageName: String?): String? {
        // Only the first signature is used, with colons removed and letters lower-cased, so
        // AB:CD:EF becomes abcdef. A null result or an unknown package both give an empty string.
        return try {
            AppUtils.getAppSignaturesMD5(packageName).safeGet(0)
                ?.replace(":", "")
                ?.lowercase() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }


    private fun PackageInfo.isSystemApp(): Boolean {
        // A missing applicationInfo counts as not a system app.
        return applicationInfo?.run {
            ((flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) || ((flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        } ?: false
    }

    /**
     * iconUrl is the only mutable field and defaults to an empty string.
     */
    @Keep
    data class AppInfoV2(
        val appName: String?,
        val appPackage: String?,
        val appVersion: String?,
        val appSign: String?,
        val isSystemApp: Boolean,
        val apkSize: Long?,
        var iconUrl: String? = ""
    )

    @Keep
    data class UploadAppInfoV2(
        val n: String,
        val p: String,
        val v: String,
        val s: String,
    )

    /**
     * Fields are filled by position from name, package, version and signature, and apkSize,
     * isSystemApp and iconUrl are dropped.
     */
    fun List<AppInfoV2>.toUploadAppInfoList(): List<UploadAppInfoV2> {
        return this.map { rawAppInfoV2 ->
            UploadAppInfoV2(
                rawAppInfoV2.appName ?: "",
                rawAppInfoV2.appPackage ?: "",
                rawAppInfoV2.appVersion ?: "",
                rawAppInfoV2.appSign ?: ""
            )
        }
    }
}
