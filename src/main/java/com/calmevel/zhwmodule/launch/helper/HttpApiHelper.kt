package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.d
import com.calmevel.safety.check.utils.AesUtils
import com.calmevel.zhwmodule.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.LoginGameConfigBean
import com.calmevel.zhwmodule.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.bean.ScanLaunchParamsBean
import com.calmevel.zhwmodule.bean.ScanLoginCheckParams
import com.calmevel.zhwmodule.launch.GameLaunchApiService
import com.google.gson.Gson
import com.vallario.network.request.ApiRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class HttpApiHelper {

    /**
     * Both services use the same interface against different base URLs; being lazy, neither is
     * built until first use.
     */
    private val apiService: GameLaunchApiService by lazy {
        createService(GameLaunchApiService::class.java, ApiConfig.baseUrl(), true)
    }

    private val appApiService: GameLaunchApiService by lazy {
        createService(GameLaunchApiService::class.java, ApiConfig.appBaseUrl(), true)
    }

    /**
     * Any exception from the request becomes null, so callers cannot tell a failure from an empty
     * result.
     */
    suspend fun queryLaunchType(orderId: String): GameLaunchModelBean? {
        return withContext(Dispatchers.IO) {
            try {
                val request = ApiRequest.safeApiRequestAwait {
                    apiService.queryGameLaunchModel(orderId = orderId)
                }
                request
            } catch ( e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * A failure resumes with null instead of throwing; the code and message are dropped.
     */
    suspend fun getLaunchGameStatus(orderId: String?): LoginGameStatusBean? =
        suspendCancellableCoroutine { cancellableContinuation ->
            ApiRequest.safeApiRequest<LoginGameStatusBean> {
                api = { apiService.launchGameStatus(orderId = orderId) }
                onSuccess {
                    cancellableContinuation.resume(it)
                }
                onFailed { code: Int?, message: String? ->
                    cancellableContinuation.resume(null)
                }
            }
        }

    suspend fun getScanLoginConf(orderId: String?): LoginGameConfigBean? =
        suspendCancellableCoroutine { cancellableContinuation ->
            ApiRequest.safeApiRequest<LoginGameConfigBean> {
                api = { apiService.scanLoginConf(orderId = orderId) }
                onSuccess {
                    cancellableContinuation.resume(it)
                }
                onFailed { code: Int?, message: String? ->
                    cancellableContinuation.resume(null)
                }
            }
        }

    /**
     * The body arrives as a raw string and is parsed here, so malformed JSON also yields null.
     */
    suspend fun queryScanLaunchParams(orderId: String?): ScanLaunchParamsBean? =
        suspendCancellableCoroutine { cancellableContinuation ->
            ApiRequest.safeApiRequest<String> {
                api = { apiService.queryScanLaunchParams(orderId = orderId) }
                onSuccess {
                    try {
                        val scanLaunchParamsBean =
                            Gson().fromJson(it, ScanLaunchParamsBean::class.java)
                        cancellableContinuation.resume(scanLaunchParamsBean)
                    } catch ( e: Exception) {
                        cancellableContinuation.resume(null)
                    }
                }
                onFailed { code: Int?, message: String? ->
                    cancellableContinuation.resume(null)
                }
            }
        }

    /**
     * Success with empty data yields true, while a failure yields false rather than null.
     */
    suspend fun launchCheck(orderId: String?): Boolean? =
        suspendCancellableCoroutine { cancellableContinuation ->
            ApiRequest.safeApiRequest<Any> {
                api = { apiService.launchCheck(orderId = orderId) }
                onSuccessEmptyData {
                    cancellableContinuation.resume(true)
                }
                onFailed { code: Int?, message: String? ->
                    cancellableContinuation.resume(false)
                }
            }
        }

    /**
     * 查询扫码登陆的校验信息参数
     */
    suspend fun getScanLoginCheckParams(orderId: String?, gamePackageName: String?): ScanLoginCheckParams? =
        suspendCancellableCoroutine { cancellableContinuation ->

            val jsonObject = JSONObject()
            // JSONObject.put with a null value removes the key, so a null orderId or package name
            // is left out of the payload.
            jsonObject.put("orderId", orderId)
            jsonObject.put("appPackageName", d.g())
            jsonObject.put("gamePackageName", gamePackageName)

            // The JSON payload is AES-encrypted before sending; both outcomes handled below resume
            // with null.
            val encrypt = AesUtils.encrypt(jsonObject.toString())

            ApiRequest.safeApiRequest<String> {
                api = { apiService.verifyKDJR(encrypt) }
                onSuccessEmptyData {
                    cancellableContinuation.resume(null)
                }

                onFailed { code: Int?, message: String? ->
                    //业务异常
                    cancellableContinuation.resume(null)
                }
            }
        }

    suspend fun queryAccountPasswordParams(orderId: String?): PassInfoBean? = suspendCancellableCoroutine { continuation ->
        ApiRequest.safeApiRequest<PassInfoBean> {
            api = { apiService.getPackageInfo(orderId) }
            onSuccess { result ->
                continuation.resume(result)
            }
            onFailed { _, _ ->
                continuation.resume(null)
            }
        }
    }

    /**
     * 上传检测结果
     */
    suspend fun uploadScanLoginCheckResult(
        source: Int,
        orderId: String?,
        type: Int?,
        value: String?,
        url: String?,
        qrCodeUrl: String?,
        callback: (errorCode: Int) -> Unit
    ): Boolean? = suspendCancellableCoroutine { cancellableContinuation ->
        val jsonObject = JSONObject()
        // Null arguments are left out of the payload rather than sent as null values.
        jsonObject.put("orderId", orderId)
        jsonObject.put("type", type)
        jsonObject.put("value", value)
        jsonObject.put("url", url)
        jsonObject.put("picUrl", qrCodeUrl)

        val encrypt = AesUtils.encrypt(jsonObject.toString())
        ApiRequest.safeApiRequest<String> {
            api = { apiService.reportKDJR(encrypt) }
            onSuccess {
                // Only source 0 inspects the body for an error; any other source treats every
                // success as true.
                if (source == 0) {
                    try {
                        val realData = JSONObject(it)

                        // A body without apiErrorCode counts as success. Otherwise mainErrorCode,
                        // which is 0 when missing, goes to the callback before resuming with
                        // false.
                        val apiErrorCode: JSONObject? = realData.optJSONObject("apiErrorCode")
                        if (apiErrorCode == null) {
                            cancellableContinuation.resume(true)
                        } else {
                            val mainErrorCode = apiErrorCode.optInt("mainErrorCode")
                            callback(mainErrorCode)
                            cancellableContinuation.resume(false)
                        }
                    } catch ( e: Exception) {
                        // A body that is not valid JSON counts as a failed check.
                        e.printStackTrace()
                        cancellableContinuation.resume(false)
                    }
                } else {
                    cancellableContinuation.resume(true)
                }
            }
            // A request failure resumes with null, which keeps it apart from a check rejected by
            // the server (false).
            onFailed { code: Int?, message: String? ->
                //业务异常
                cancellableContinuation.resume(null)
            }
        }
    }

}
