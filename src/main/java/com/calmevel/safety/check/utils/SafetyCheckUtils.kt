/*
 * Decides whether apps on the device pass the checks a flow needs: installed or not, first signing
 * MD5 equal to an expected value, or version name at least a minimum. The batch checks loop over
 * checkIsInstallApp and checkSign, both signature checks rely on getSignMd5, and
 * checkIsInstallCorrect picks either the version path or the signature path. Two suspend functions
 * talk to the server on the IO dispatcher: one fetches and decrypts the blacklisted plugin list,
 * the other uploads an installed plugin's icon, name and order context. Failures are caught and
 * turned into a fixed result instead of being thrown.
 */
package com.calmevel.safety.check.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.common.expand.uploadOssAwait
import com.calmevel.safety.check.api.SafetyCheckModelApiService
import com.calmevel.safety.check.bean.AppSignBean
import com.calmevel.safety.check.bean.BlackPlugBean
import com.google.gson.reflect.TypeToken
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.network.request.ApiRequest
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafetyCheckUtils {

    companion object {

        private var BLACK_PLUGS = "black_plugs"

        /**
         * 校验:[packageName]的apk是否安装
         * 签名校验
         */
        fun checkGameIsInstallAndSign(packageName: String?, appSign: String?): Boolean {
            try {
                if (!AppUtils.isAppInstalled(packageName)) {
                    return false
                }
                val signs = AppUtils.getAppSignaturesMD5(packageName)
                // Each signature has its colons dropped and is lowercased, so "AB:CD" matches an
                // expected "abcd". The app passes if any one of its signatures matches.
                val signStr = signs.find {
                    if (null != it) {
                        it.replace(":", "").lowercase()
                    } else {
                        null
                    } == appSign
                }
                return signStr != null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }


        /**
         * 是否安装了对应应用
         */
        fun checkIsInstallApp(packageName: String?): Boolean {
            if (TextUtils.isEmpty(packageName)) {
                return false
            }
            return try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // and the catch turns that into false.
                val info =
                    Utils.getApp().packageManager.getPackageInfo(packageName ?: "", 0)
                null != info
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * 批量判断是否安装了对应应用
         */
        fun checkMultipleIsInstallApp(data: List<AppSignBean>): Boolean {
            var count = 0
            data.forEach {
                if (checkIsInstallApp(it.packageName)) {
                    count++
                }
            }
            // The result is true if at least one listed app is installed, and false for an empty
            // list.
            return count > 0
        }

        /**
         * 批量判断是否对应签名规则
         */
        fun checkMultipleSign(context: Context?, data: List<AppSignBean>): Boolean {
            var count = 0
            data.forEach {
                // Apps that are not installed are skipped, so only installed apps with a
                // mismatching signature count as failures.
                if (checkIsInstallApp(it.packageName)) {
                    when {
                        !checkSign(context, it.appSign, it.packageName) -> {
                            count++
                        }
                    }
                }
            }

            // The result is true when no installed app failed, which includes an empty list or one
            // where no app is installed.
            return count <= 0
        }

        /**
         * 判断签名规则
         */
        fun checkSign(context: Context?, appSign: String?, packageName: String?): Boolean {
            // An empty expected signature passes. Otherwise it must exactly equal the normalised
            // first signature, so an empty result from getSignMd5 fails.
            return if (appSign.isNullOrEmpty()) {
                true
            } else {
                val signMd5 = getSignMd5(context, packageName)
                appSign == signMd5
            }
        }

        /**
         * 判断签名规则，获取到的签名为空时视为通过
         */
        fun checkSignNotEmpty(context: Context?, appSign: String?, packageName: String?): Boolean {
            if (!appSign.isNullOrEmpty()) {
                val signMd5 = getSignMd5(context, packageName)
                // Unlike checkSign, an empty actual signature also passes. Only a non-empty
                // signature that differs from the expected one fails.
                if (!TextUtils.isEmpty(signMd5) && appSign != signMd5) {
                    return false
                }
            }
            return true
        }

        /**
         * 校验:[packageName]的apk是否安装[appSign]不为空时
         */
        fun checkIsInstallCorrect(packageName: String?, version: String?,appSign: String?,isLauncher: Boolean): Boolean {
            // Launcher apps are checked by minimum version only and appSign is ignored. Other apps
            // are checked by signature only and version is ignored.
            return if(isLauncher){
                checkLauncherIsInstallAndVersion(packageName, version)
            }else {
                checkGameIsInstallAndSign(packageName, appSign)
            }
        }




        private fun checkLauncherIsInstallAndVersion(packageName: String?, version: String?): Boolean {
            try {
                return if (AppUtils.isAppInstalled(packageName)) {
                    val realAppVersion = AppUtils.getAppVersionName(packageName)
                    realAppVersion.let {
                        // A null version becomes an empty target, which fails to parse in
                        // isVersionEligible and so passes.
                        isVersionEligible(it, version ?: "")
                    }
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 判断当前版本是否满足要求的版本 [targetVersion]
         *
         * @param currentVersion 当前版本号
         * @param targetVersion 目标版本号
         * @return 如果当前版本大于或等于目标版本，返回 true；否则返回 false
         */
        private fun isVersionEligible(currentVersion: String, targetVersion: String): Boolean {
            return try {
                // A segment that is not an integer throws here, and the catch turns that into
                // true.
                val current = currentVersion.split(Regex("\\.")).map { it.toInt() }
                val target = targetVersion.split(Regex("\\.")).map { it.toInt() }

                // Missing segments count as zero, so "1.2" against "1.2.0" is equal and passes.
                // "1.10" against "1.9" returns true at the second segment, since 10 > 9.
                for (i in 0 until maxOf(current.size, target.size)) {
                    val currentPart = current.getOrElse(i) { 0 }
                    val targetPart = target.getOrElse(i) { 0 }
                    when {
                        currentPart < targetPart -> return false
                        currentPart > targetPart -> return true
                    }
                }
                true // 当前版本大于或等于目标版本
            } catch (e: Exception) {
                e.printStackTrace()
                true // 如果解析失败，返回 true
            }
        }


        /**
         * 获取签名信息
         */
        fun getSignMd5(context: Context?, packageName: String?): String? {
            return try {
                // Only the first signature is used, with colons removed and letters lowercased. An
                // empty string is returned when there is none.
                val signs = AppUtils.getAppSignaturesMD5(packageName)
                val signStr = signs.safeGet(0)
                signStr?.replace(":", "")?.lowercase() ?: ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * 获取黑名单插件列表
         */
        suspend fun getBlackPlugsList(): List<BlackPlugBean> {
            val service =
                ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)

            return withContext(Dispatchers.IO) {
                try {
                    val result = ApiRequest.safeApiRequestAwait {
                        service.getPluginConfig()
                    }
                    // The response body goes through AesUtils.decrypt before being parsed as a
                    // JSON list of BlackPlugBean.
                    val pluginConfigStr = AesUtils.decrypt(result)
                    val type = object : TypeToken<MutableList<BlackPlugBean>>() {}.type
                    val array: MutableList<BlackPlugBean>? = GsonUtils.fromJson(pluginConfigStr, type)
                    // A null parse result or any exception yields an empty list, so an empty
                    // blacklist and a failed fetch look the same to callers.
                    array ?: mutableListOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableListOf()
                }
            }
        }


        /**
         * 插件上传
         */
        suspend fun uploadPlugin(
            context: Context,
            plugs: BlackPlugBean,
            packageInfo: PackageInfo,
            params: HashMap<String, Any>
        ) {
            withContext(Dispatchers.IO) {
                // uId is "0" and serves both as the upload owner and as the fallback plugId.
                val uId = "0"
                try {
                    val service =
                        ApiRequest.getDefaultApiService(SafetyCheckModelApiService::class.java)
                    // The plugin's icon is drawn to a bitmap and uploaded with uploadOssAwait. The
                    // string it returns is sent as plugPic.
                    val iconBit = ImageUtils.drawable2Bitmap(packageInfo.applicationInfo!!.loadIcon(context.packageManager))
                    val plugsPic = iconBit!!.uploadOssAwait(uId)
                    val packName = AppUtils.getAppName(packageInfo.packageName)
                    // orderId and sourceType are taken from params via toString and default to "0"
                    // when the key is absent.
                    val orderId = if (params.containsKey("orderId")) params["orderId"].toString() else "0"
                    val sourceType = if (params.containsKey("sourceType")) params["sourceType"].toString() else "0"
                    val map = HashMap<String, String>()
                    map["orderId"] = orderId
                    map["plugId"] = plugs.plugId ?: uId
                    map["plugName"] = packName
                    map["plugPic"] = plugsPic
                    map["sourceType"] = sourceType
                    ApiRequest.safeApiRequestAwait {
                        // The map is serialised to JSON and passed through AesUtils.encrypt before
                        // upload, and the response is not used.
                        service.pluginUpload(AesUtils.encrypt(GsonUtils.toJson(map)))
                    }
                } catch (e: Exception) {
                    // Any exception, including one from the non-null assertions on applicationInfo
                    // or the bitmap, is printed and dropped, so the caller gets no failure signal.
                    e.printStackTrace()
                }
            }
        }


    }
}
