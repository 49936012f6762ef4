/*
 * Turns requests to the service registered under "ZHW_API_URL" into suspend functions that return
 * a parsed bean, or null if anything goes wrong, plus a bitmap upload that returns a string. Each
 * query suspends with suspendCancellableCoroutine and builds its call through
 * ApiRequest.safeApiRequest. It then resumes the coroutine with safeResume from the success or
 * failure callback. Encrypted payloads are decoded with DataTransUtil or with an AesCipher keyed
 * from ScanCodeLogin.modelBridge, then mapped with GsonUtils. Request failures, null payloads and
 * decode exceptions all become null, so callers can't tell them apart.
 */
package com.calmevel.scan.code.utils

import android.graphics.Bitmap
import app.util2.AesCipher
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.common.safety.check.utils.DataTransUtil
import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.scan.code.bean.ProxyParamsBean
import com.calmevel.scan.code.bean.ScanLaunchParamsBean
import com.calmevel.scan.code.bean.ScanLoginCheckParams
import com.calmevel.scan.code.network.ApiService
import com.calmevel.scan.code.network.BitmapRequestBody
import com.vallario.expand.safeResume
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Holds no state; every entry point lives in the companion and is called as HttpUtils.name.
 */
class HttpUtils {
    companion object {
        /**
         * The response body is an encrypted string: it is decrypted with DataTransUtil and parsed
         * into ProxyParamsBean. The caller gets null on a failed request, a null payload, or a
         * decrypt or parse exception.
         */
        suspend fun getProxyParams(orderId: String?): ProxyParamsBean? {
            return suspendCancellableCoroutine { continuation ->
                val zhwService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
                ApiRequest.safeApiRequest<String> {
                    setApi {
                        zhwService.getProxyParams(orderId)
                    }
                    onSuccessEmptyData {
                        // A null payload on the success path still resumes with null, so the
                        // caller is not left suspended on that branch.
                        if (it != null) {
                            try {
                                val decrypt = DataTransUtil.decrypt(it)
                                val proxyParamsBean = GsonUtils.fromJson(decrypt, ProxyParamsBean::class.java)
                                // Logs the bean re-serialized to JSON rather than the raw
                                // decrypted text.
                                LogUtils.v("proxyParams:" + GsonUtils.toJson(proxyParamsBean))
                                continuation.safeResume(proxyParamsBean)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continuation.safeResume(null)
                            }

                        } else {
                            continuation.safeResume(null)
                        }
                    }
                    onFailed { msg, code ->
                        continuation.safeResume(null)
                    }
                }
            }
        }

        /**
         * No decryption here: the request layer is typed to GameLaunchModelBean and hands the
         * parsed body straight to onSuccess. A null orderId is sent as an empty string.
         */
        suspend fun queryLaunchInfo(orderId: String?): GameLaunchModelBean? {
            return suspendCancellableCoroutine { continuation ->
                val zhwService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
                ApiRequest.safeApiRequest<GameLaunchModelBean> {
                    setApi {
                        zhwService.queryLaunchType(orderId ?: "")
                    }
                    onSuccess {
                        continuation.safeResume(it)
                    }
                    onFailed { msg, code ->
                        continuation.safeResume(null)
                    }
                }
            }
        }


        /**
         * The success string is decrypted with an AesCipher built from modelBridge's key. If
         * modelBridge is null, the key falls back to an empty string. Any exception from
         * decryption or parsing resumes with null.
         */
        suspend fun queryScanLaunchParams(orderId: String?): ScanLaunchParamsBean? {
            return suspendCancellableCoroutine { co ->
                val zhwService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
                ApiRequest.safeApiRequest<String> {
                    setApi {
                        zhwService.queryScanLaunchParams(orderId ?: "")
                    }
                    onSuccess {
                        try {
                            val aesKey = ScanCodeLogin.modelBridge?.getAesKey() ?: ""
                            val decode = AesCipher(aesKey).decrypt(it)
                            val paramsBean = GsonUtils.fromJson(decode, ScanLaunchParamsBean::class.java)
                            co.safeResume(paramsBean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            co.safeResume(null)
                        }
                    }
                    onFailed { msg, code ->
                        co.safeResume(null)
                    }
                }
            }
        }

        suspend fun queryScanLoginCheckParams(orderId: String?, gamePackageName: String?): ScanLoginCheckParams? {
            return suspendCancellableCoroutine { co ->
                val zhwService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)

                // Request JSON has up to three keys. Because org.json's put removes the mapping
                // for a null value, a null orderId or gamePackageName is left out of the payload
                // entirely.
                val data = JSONObject()
                data.put("orderId", orderId)
                data.put("appPackageName", AppUtils.getAppPackageName())
                data.put("gamePackageName", gamePackageName)

                // The JSON text is encrypted with DataTransUtil before the request is built, and
                // only the encrypted string is passed to the API.
                val params = DataTransUtil.encrypt(data.toString())
                ApiRequest.safeApiRequest<String> {
                    setApi {
                        zhwService.getScanLoginCheckParams(params)
                    }
                    onSuccessEmptyData {
                        try {
                            if (it != null) {
                                val decrypt = DataTransUtil.decrypt(it)
                                val checkParams = GsonUtils.fromJson(decrypt, ScanLoginCheckParams::class.java)
                                co.safeResume(checkParams)
                            } else {
                                co.safeResume(null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            co.safeResume(null)
                        }
                    }
                    onFailed { msg, code ->
                        co.safeResume(null)
                    }
                }
            }
        }

        /**
         * The upload only runs when modelBridge reports isUploadScreenshot2Oss() as true. It calls
         * the API directly inside withContext(Dispatchers.IO), not through safeApiRequest, so
         * errors are handled by the surrounding try/catch and turned into an empty string.
         */
        suspend fun uploadImageByBitmap(type: Int, bitmap: Bitmap): String {
            return withContext(Dispatchers.IO) {
                try {
                    val zhwService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
                    // Comparing with true makes a null modelBridge count as disabled, so the
                    // method returns "" without uploading.
                    if (ScanCodeLogin.modelBridge?.isUploadScreenshot2Oss() == true) {
                        val requestBody = BitmapRequestBody(bitmap)
                        // The part is named "file", with a filename of userId and the current
                        // millis joined by an underscore, for example "u1_123". A null bridge
                        // leaves the user id part empty.
                        val filePart = MultipartBody.Part.createFormData(
                                "file", "${ScanCodeLogin.modelBridge?.getUserId() ?: ""}_${System.currentTimeMillis()}",
                                requestBody)
                        // This local shadows the Int parameter; it sends the parameter's decimal
                        // text as a form part.
                        val type = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), type.toString())
                        val upload = zhwService.uploadImage(type, filePart)
                        if (upload.isSucceed) {
                            // On success, a null data field becomes "". Otherwise data's
                            // toString() is returned, and an unsuccessful response falls through
                            // to "".
                            return@withContext (upload.data ?: "").toString()
                        }
                        return@withContext ""
                    }
                    return@withContext ""
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext ""
                }
            }

        }
    }
}
