/*
 * Checks whether apps named by package are installed and whether their signing certificate MD5
 * matches an expected value, and reports blacklisted plugins to a server. The signature helpers
 * build on each other: getSignMd5 normalizes the digest, checkSign and checkSignNotEmpty compare
 * against it, and the multi-app checks loop over AppSignBean lists calling checkIsInstallApp and
 * checkSign. getBlackPlugsList fetches and decrypts the plugin list on the IO dispatcher, and
 * uploadPlugin sends one matched plugin's name, icon and size, then may start
 * UploadPackageInfoService. The companion functions keep no state between calls.
 */
package com.calmevel.common.safety.check.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.common.safety.check.bean.AppSignBean
import com.calmevel.common.safety.check.bean.BlackPlugBean
import com.calmevel.common.safety.check.expand.getParams
import com.calmevel.common.safety.check.expand.uploadOssAwait
import com.calmevel.common.safety.check.network.ApiService
import com.calmevel.common.safety.check.service.UploadPackageInfoService
import com.google.gson.reflect.TypeToken
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType

class SafetyCheckUtils {
    companion object {
        private var BLACK_PLUGS = "black_plugs"


        /**
         * Takes the first MD5 signature of the package, strips colons and lowercases it, so
         * "AB:CD:12" becomes "abcd12". If no signature is read, the result stays the empty string
         * and is never null. The context argument is not used.
         */
        fun getSignMd5(context: Context?, packageName: String?): String? {
            var appSign = ""
            try {
                val pppSignArray = AppUtils.getAppSignaturesMD5(packageName)
                val sign = pppSignArray.safeGet(0)
                sign?.let { appSign = it.replace(":", "").lowercase() }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appSign
        }

        //校验包名和签名是否一致
        fun checkGameIsInstallAndSign(packageName: String?, appSign: String?): Boolean {
            try {
                if (!AppUtils.isAppInstalled(packageName)) {
                    return false
                }
                val pppSignArray = AppUtils.getAppSignaturesMD5(packageName)
                // A match on any of the package's signatures is enough, each normalized like
                // getSignMd5, so appSign must already be colon-free and lowercase to compare
                // equal. Any exception gives false.
                var sign = pppSignArray.firstOrNull { it.replace(":", "").lowercase() == appSign }
                return sign != null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 检查是否安装App
         */
        fun checkIsInstallApp(packageName: String?): Boolean {
            // Null or empty names return false without querying the package manager. A package
            // that is not found throws, and the method falls through to false.
            if (TextUtils.isEmpty(packageName)) {
                return false
            }
            try {
                val packageInfo =
                    Utils.getApp().packageManager.getPackageInfo(
                        packageName ?: "",
                        0
                    )
                if (packageInfo != null) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 检测多个包名是否安装成功
         */
        fun checkMultipleIsInstallApp(data: List<AppSignBean>): Boolean {
            // An entry counts when its expected signature is empty or its package is installed. So
            // a list with one signature-less entry passes even if nothing is installed, while an
            // empty list returns false.
            var install = 0
            data.forEach {
                if (TextUtils.isEmpty(it.appSign) || checkIsInstallApp(it.packageName)) {
                    install++
                }
            }
            return install > 0
        }

        /**
         * 检测多个包名签名是否正确
         */
        fun checkMultipleSign(mContext: Context?, data: List<AppSignBean>): Boolean {
            // Counts installed packages whose signature does not match and skips packages that are
            // not installed. So an empty list, or one with no installed apps, returns true.
            var sign = 0
            data.forEach {
                if (checkIsInstallApp(it.packageName) && !checkSign(
                        mContext,
                        it.appSign,
                        it.packageName
                    )
                ) {
                    sign++
                }
            }
            return sign <= 0
        }

        /**
         * 校验签名
         */
        fun checkSign(mContext: Context?, appSign: String?, packageName: String?): Boolean {
            // An empty expected signature always passes. Otherwise the normalized MD5 must equal
            // it exactly, so an unreadable signature, which comes back as an empty string, fails.
            if (appSign.isNullOrEmpty()) {
                return true
            }
            val signMd5 = getSignMd5(mContext, packageName)
            return appSign == signMd5
        }

        /**
         * 校验签名，读取不到签名时视为通过
         */
        fun checkSignNotEmpty(mContext: Context?, appSign: String?, packageName: String?): Boolean {
            if (appSign.isNullOrEmpty()) {
                return true
            }
            val signMd5 = getSignMd5(mContext, packageName)
            // Unlike checkSign, an unreadable signature passes here. Only a readable digest that
            // differs from appSign fails.
            if (!TextUtils.isEmpty(signMd5) && appSign != signMd5) {
                return false
            }
            return true
        }

        /**
         * 获取黑插件列表
         */
        suspend fun getBlackPlugsList(): List<BlackPlugBean> {
            val apiRetrofitService = ApiRequest.getDefaultApiService(
                ApiService::class.java
            )
            return withContext(Dispatchers.IO) {
                try {
                    // The response is cast to String and decrypted before Gson parses it as a
                    // list. A failed cast, decryption or parse is caught and gives an empty list,
                    // and so does a null parse result.
                    val try_request = ApiRequest.safeApiRequestAwait {
                        apiRetrofitService.getPluginConfig()
                    }
                    val type = object : TypeToken<List<BlackPlugBean?>?>() {}.type
                    val parseObject = GsonUtils.fromJson<List<BlackPlugBean>>(
                        DataTransUtil.decrypt(try_request as String), type
                    )
                    parseObject ?: arrayListOf()
                } catch (e: Exception) {
                    e.printStackTrace()
                    arrayListOf()
                }
            }
        }

        suspend fun uploadPlugin(
            context: Context,
            plugs: BlackPlugBean,
            packageInfo: PackageInfo,
            params: java.util.HashMap<String, Any>
        ) {
            withContext(Dispatchers.IO) {
                try {
                    val apiRetrofitService = ApiRequest.getDefaultApiService(
                        ApiService::class.java
                    )
                    // The icon is loaded, converted to a bitmap and uploaded before the request is
                    // built. A null bitmap makes the !! throw, so the method ends in the catch
                    // below without sending anything.
                    val drawable = packageInfo.applicationInfo?.loadIcon(context.packageManager)
                    val bitmap = ImageUtils.drawable2Bitmap(drawable)
                    val plugPic = uploadOssAwait(bitmap!!, "15")
                    val appName = AppUtils.getAppName(packageInfo.packageName)
                    val plugSize =
                        FileUtils.getFileLength(packageInfo.applicationInfo?.sourceDir ?: "")
                    // Divides the APK file length in bytes by 1000 with integer division, so
                    // 2,345,678 bytes is sent as 2345. A non-positive length is sent as 0.
                    val size = if (plugSize > 0) plugSize / 1000 else 0
                    // Missing orderId or sourceType keys default to the string "0", and present
                    // values are sent through toString.
                    val orderId = if (params.containsKey("orderId")) params["orderId"].toString() else "0"
                    val sourceType = if (params.containsKey("sourceType")) params["sourceType"].toString() else "0"
                    "text/plain".toMediaType()
                    val requestData = HashMap<String, Any>()
                    requestData["orderId"] = orderId
                    requestData["plugId"] = plugs.plugId ?: "0"
                    requestData["plugName"] = appName
                    requestData["plugPic"] = plugPic
                    requestData["sourceType"] = sourceType
                    requestData["plugSize"] = size.toString()
                    // The map is serialized to JSON and encrypted before it is sent. The response
                    // is not used.
                    ApiRequest.safeApiRequestAwait { apiRetrofitService.pluginUpload(DataTransUtil.encrypt(GsonUtils.toJson(requestData))) }
                    // A non-zero uploadType from params starts UploadPackageInfoService with
                    // sourceType fixed at 0 and passes uploadPackage and uploadSign along.
                    if (getParams(params, "uploadType", 0) as Int != 0) {
                        UploadPackageInfoService.start(
                            context = context,
                            sourceType= 0,
                            uploadType = getParams(params, "uploadType", 0) as Int,
                            uploadPackage = getParams(params, "uploadPackage", ""),
                            uploadSign =  getParams(params, "uploadSign", "")
                        )
                    }
                } catch (e: Exception) {
                    // Every failure in this block is only printed, so callers get no signal that
                    // the report was not sent.
                    e.printStackTrace()
                }
            }
        }
    }
}
