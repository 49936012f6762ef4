/*
 * Wraps the network calls made while launching a game for an order. Most methods turn a
 * callback-style ApiRequest.safeApiRequest call into a suspend function by resuming a cancellable
 * continuation from its success or failure handlers, so callers get a bean, a Boolean or null.
 * Scan-login check requests are sent as AES-encrypted JSON strings. A screenshot upload returns a
 * ScanLoginResult, and a job kept in checkTask polls the order's login status until it is
 * cancelled.
 */
package com.calmevel.zhwmodule.launch.helper

import android.graphics.Bitmap
import app.network.RetrofitManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.calmevel.safety.check.utils.AesUtils
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.scan.code.bean.LoginGameConfigBean
import com.calmevel.scan.code.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.bean.ScanLaunchParamsBean
import com.calmevel.scan.code.bean.ScanLoginCheckParams
import com.calmevel.zhwmodule.launch.GameLaunchApiService
import com.calmevel.zhwmodule.extension.toQRCOde
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.zhwmodule.repo.FileRepos
import com.calmevel.zhwmodule.utils.BitmapRequestBody
import com.google.gson.Gson
import com.vallario.network.request.ApiRequest
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class HttpApiHelper {

    /**
     * Built on first use against ApiConfig.baseUrl(); every request here that goes through
     * GameLaunchApiService uses this instance.
     */
    private val apiService: GameLaunchApiService by lazy {
        createService(GameLaunchApiService::class.java, ApiConfig.baseUrl(), true)
    }

    private val appApiService: GameLaunchApiService by lazy {
        createService(GameLaunchApiService::class.java, ApiConfig.appBaseUrl(), true)
    }

    /**
     * Runs on the IO dispatcher; any exception from the awaited request is printed and reaches the
     * caller as null.
     */
    suspend fun queryLaunchType(orderId: String): GameLaunchModelBean? {
        return withContext(Dispatchers.IO) {
            try {
                val request = ApiRequest.safeApiRequestAwait {
                    apiService.queryLaunchType(orderId = orderId)
                }
                request
            } catch ( e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Resumes with the status bean on success and with null on any failure, dropping the failure's
     * message and code.
     */
    suspend fun getLaunchGameStatus(orderId: String?): LoginGameStatusBean? =
        suspendCancellableCoroutine { cancellableContinuation ->
            ApiRequest.safeApiRequest<LoginGameStatusBean> {
                api = { apiService.getLaunchGameStatus(orderId = orderId) }
                onSuccess {
                    cancellableContinuation.resume(it)
                }
                onFailed { message: String?, code: Int? ->
                    cancellableContinuation.resume(null)
                }
            }
        }

    suspend fun getScanLoginConf(orderId: String?): LoginGameConfigBean? =
        suspendCancellableCoroutine { cancellableContinuation ->
            ApiRequest.safeApiRequest<LoginGameConfigBean> {
                api = { apiService.getScanLoginConf(orderId = orderId) }
                onSuccess {
                    cancellableContinuation.resume(it)
                }
                onFailed { message: String?, code: Int? ->
                    cancellableContinuation.resume(null)
                }
            }
        }

    /**
     * The answer arrives as a JSON string and is parsed with Gson here; malformed JSON resumes
     * with null instead of throwing.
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
                onFailed { message: String?, code: Int? ->
                    cancellableContinuation.resume(null)
                }
            }
        }

    /**
     * A success that carries no data counts as true, and a failure as false.
     */
    suspend fun launchCheck(orderId: String?): Boolean? =
        suspendCancellableCoroutine { cancellableContinuation ->
            ApiRequest.safeApiRequest<Any> {
                api = { apiService.launchGameReport(orderId = orderId) }
                onSuccessEmptyData {
                    cancellableContinuation.resume(true)
                }
                onFailed { message: String?, code: Int? ->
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
            // Besides the order and the game package, the host app's own package name is sent.
            jsonObject.put("orderId", orderId)
            jsonObject.put("appPackageName", AppUtils.getAppPackageName())
            jsonObject.put("gamePackageName", gamePackageName)

            // The JSON payload is AES-encrypted before sending; an empty answer or a failure resumes
            // with null.
            val encrypt = AesUtils.encrypt(jsonObject.toString())

            ApiRequest.safeApiRequest<String> {
                api = { apiService.getScanLoginCheckParams(encrypt) }
                onSuccess {
                    try {
                        // The answer is encrypted like the request.
                        val checkParams =
                            Gson().fromJson(AesUtils.decrypt(it), ScanLoginCheckParams::class.java)
                        cancellableContinuation.resume(checkParams)
                    } catch ( e: Exception) {
                        cancellableContinuation.resume(null)
                    }
                }
                onSuccessEmptyData {
                    cancellableContinuation.resume(null)
                }

                onFailed { message: String?, code: Int? ->
                    //业务异常
                    cancellableContinuation.resume(null)
                }
            }
        }

    suspend fun queryAccountPasswordParams(orderId: String?): PassInfoBean? = suspendCancellableCoroutine { continuation ->
        ApiRequest.safeApiRequest<PassInfoBean> {
            api = { apiService.queryLoginData(orderId) }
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
        jsonObject.put("orderId", orderId)
        jsonObject.put("type", type)
        jsonObject.put("value", value)
        jsonObject.put("url", url)
        jsonObject.put("picUrl", qrCodeUrl)

        val encrypt = AesUtils.encrypt(jsonObject.toString())
        ApiRequest.safeApiRequest<String> {
            api = { apiService.uploadScanLoginCheckResult(encrypt) }
            onSuccess {
                // Only source 0 reads the answer body: with no apiErrorCode object it resumes
                // true; with one, callback gets its mainErrorCode (0 when that key is missing,
                // since optInt defaults to 0) and it resumes false. Any other source resumes true
                // without parsing, and a failed request resumes null, so the result has three
                // meanings.
                if (source == 0) {
                    try {
                        val realData = JSONObject(it)

                        val apiErrorCode: JSONObject? = realData.optJSONObject("apiErrorCode")
                        if (apiErrorCode == null) {
                            cancellableContinuation.resume(true)
                        } else {
                            val mainErrorCode = apiErrorCode.optInt("mainErrorCode")
                            callback(mainErrorCode)
                            cancellableContinuation.resume(false)
                        }
                    } catch ( e: Exception) {
                        e.printStackTrace()
                        cancellableContinuation.resume(false)
                    }
                } else {
                    cancellableContinuation.resume(true)
                }
            }
            onFailed { message: String?, code: Int? ->
                //业务异常
                cancellableContinuation.resume(null)
            }
        }
    }

    /**
     * 扫码登录申请: the screenshot is uploaded (its code and message are the answer) and its QR code
     * decoded, locally or by the server. An empty link means no QR code was found.
     */
    suspend fun zhwScanLoginRequest(orderId: String, bitmap: Bitmap): ScanLoginResult = withContext(Dispatchers.IO) {
        try {
            // The part's file name is the order id, an underscore and the current time in
            // milliseconds, so order A1 gives A1_ followed by that count, and repeated uploads for
            // one order get distinct names.
            val part = MultipartBody.Part.createFormData("file", orderId + "_" + System.currentTimeMillis(), BitmapRequestBody(bitmap))
            val type = "1".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val answer = RetrofitManager.getInstance().createService(ZhwApiServiceKt::class.java).uploadImage(type, part)
            // When the upload is not accepted, its code and description are returned with no QR
            // code.
            if (!answer.isSucceed) {
                ScanLoginResult(false, answer.getCode(), answer.desc, null)
            } else {
                // The server part of the QR code is null when the answer has no data, while the
                // bitmap is still decoded locally by toQRCOde.
                ScanLoginResult(true, answer.getCode(), answer.desc, ScanLoginResult.QrCode(answer.data?.toString(), bitmap.toQRCOde()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any thrown error, whether from the upload or the local decode, becomes a failed
            // result with code -1 and the exception message.
            ScanLoginResult(false, -1, e.message, null)
        }
    }

    /**
     * 二维码原始图片: uploaded and reported, so the server can tell which pictures lead to a login.
     */
    suspend fun uploadScanLoginCheck1(orderId: String, type: Int, bitmap: Bitmap) {
        // The bitmap is stored first; an empty URL means that upload gave nothing, and the report
        // is skipped.
        val url = FileRepos.uploadImageByBitmap(bitmap, type)
        if (url.isNotEmpty()) {
            // Source 1 skips reading the answer, so the empty callback is never called; the one
            // URL fills both url and picUrl, and value is empty.
            uploadScanLoginCheckResult(1, orderId, type, "", url, url) {}
        }
    }

    /**
     * Holds the running polling job, if any, so that the next start or a shutdown can cancel it.
     */
    private var checkTask: Job? = null

    /**
     * While the screenshot is analysed, the login status of the order is queried every interval ms
     * and shown (LaunchGame.statusUpdate), until shutdownCheckTask.
     */
    fun startCheckTask(interval: Long) {
        // Cancelling the previous job first keeps a single polling loop even when this is called
        // twice.
        checkTask?.cancel()
        checkTask = LaunchGame.scope.launch {
            while (isActive) {
                // The wait comes before the query, so with interval 2000 the first status request
                // goes out after 2 s, and a cancellation during the wait ends the loop.
                delay(interval)
                // The order id is re-read each round, so a new order in LaunchGame.config is
                // picked up without restarting; while it is empty, the loop just keeps waiting.
                val orderId = LaunchGame.config.orderId
                if (orderId.isEmpty()) continue
                // A failed status query skips this round instead of ending the loop.
                val status = getLaunchGameStatus(orderId) ?: continue
                ActivityUtils.getTopActivity()?.let {
                    // A missing status is passed as -1, and nothing is shown when no activity is
                    // on top.
                    LaunchGame.statusUpdate(it, status.status ?: -1, status.updateTime)
                }
            }
        }
    }

    fun shutdownCheckTask() {
        // Clearing the field after cancelling makes a repeated shutdown a no-op.
        checkTask?.cancel()
        checkTask = null
    }
}
