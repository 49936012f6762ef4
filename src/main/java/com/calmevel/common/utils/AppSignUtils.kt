/*
 * Lists the apps that show in the launcher, with name, package, version, signing-certificate MD5
 * and a system-app flag, and reduces them to compact records for upload. getAllInstallAppSign runs
 * the scan on the IO dispatcher. Each of the three filter functions runs a fresh full scan and
 * then selects from its result. Signature strings come from getSignMd5Str, and toUploadAppInfoList
 * turns null fields into empty strings.
 */
package com.calmevel.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import androidx.annotation.Keep

import com.blankj.utilcode.util.AppUtils
import com.calmevel.zuhaobao.common.widget.utils.safeGet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppSignUtils {

    /**
     * 获取当前安装的所有App 非系统App
     */
    suspend fun getAllThirdAppInfo(context: Context): List<AppInfoV2> {
        // Keeps entries whose isSystemApp is false, so updated system apps are dropped as well.
        return getAllInstallAppSign(context).filter { !it.isSystemApp }
    }

    /**
     * 获取中包名中包括的app 包括系统App
     */
    suspend fun getAllAppInfoByPackageNames(context: Context, packageNames: List<String>): List<AppInfoV2> {
        return getAllInstallAppSign(context).filter { packageNames.contains(it.appPackage) }
    }

    /**
     * 获取签名在列表中的app信息
     */
    suspend fun getAllAppInfoBySigns(context: Context, signs: List<String>): List<AppInfoV2> {
        return getAllInstallAppSign(context).filter { signs.contains(it.appSign) }
    }

    /**
     * 获取手机中安装的所有app sign
     */
    suspend fun getAllInstallAppSign(context: Context): List<AppInfoV2> {
        // Package queries and label loading block the thread, so the scan runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val pm = context.packageManager
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            val installedAppList = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL)
            val newInstalledAppList = mutableListOf<ResolveInfo>()
            installedAppList.forEach {
                // Drops only entries whose flags equal exactly 1; an app with FLAG_SYSTEM plus
                // other bits passes here and is marked later by isSystemApp.
                if (it.activityInfo.applicationInfo.flags != 1) {
                    newInstalledAppList.add(it)
                }
            }
            // Builds one record per resolved launcher activity, so a package with two launcher
            // activities appears twice.
            newInstalledAppList.map {
                val packageName = it.activityInfo.packageName
                val packageInfo = pm.getPackageInfo(packageName, 0)
                val appName = it.loadLabel(pm).toString()
                val versionName = packageInfo.versionName
                val appSign = getSign(pm, packageName)
                val isSystemApp = isSystemApp(packageInfo)

                AppInfoV2(
                    appName,
                    packageName,
                    versionName,
                    appSign,
                    isSystemApp
                )
            }
        }
    }

    /**
     * Empty strings replace nulls so every upload field is non-null.
     */
    fun List<AppInfoV2>.toUploadAppInfoList(): List<UploadAppInfoV2> {
        return map {
            UploadAppInfoV2(
                it.appName ?: "",
                it.appPackage ?: "",
                it.appVersion ?: "",
                it.appSign ?: ""
            )
        }
    }

    /**
     * pm is not used; the lookup goes through getSignMd5Str by package name alone.
     */
    fun getSign(pm: PackageManager, packageName: String): String {
        return getSignMd5Str(packageName) ?: ""
    }

    private fun isSystemApp(pi: PackageInfo): Boolean {
        // Infix and binds tighter than ==, so this tests (flags and FLAG_SYSTEM) == 1, which holds
        // because FLAG_SYSTEM is the lowest bit.
        var isSysApp =
            (pi.applicationInfo != null && pi.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM == 1)
        // An updated system app also counts as a system app.
        isSysApp =
            isSysApp or (pi.applicationInfo != null && pi.applicationInfo!!.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0)
        return isSysApp
    }

    fun getSignMd5Str(packageName: String?): String? {
        return try {
            // Takes the first MD5 signature, strips colons and lowercases it, e.g. "AB:CD:12"
            // becomes "abcd12"; a null result becomes "".
            AppUtils.getAppSignaturesMD5(packageName).safeGet(0)?.replace(":", "")?.lowercase() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    @Keep
    data class AppInfoV2(
        val appName: String?,
        val appPackage: String?,
        val appVersion: String?,
        val appSign: String?,
        val isSystemApp: Boolean
    )

    /**
     * 上传用的精简字段: n 名称, p 包名, v 版本, s 签名
     */
    @Keep
    data class UploadAppInfoV2(
        val n: String,
        val p: String,
        val v: String,
        val s: String
    )
}
