/*
 * Runs a face check with the Alipay ZIM face SDK. startFaceVerify first asks for the camera
 * permission. startVerify then installs the SDK and sends the collected params, with metaInfo
 * added, to the server to get a certifyId and orderNo. It runs the SDK check through the
 * suspending faceVerify, then asks the server for the result by orderNo. Callers fill params with
 * addParams before starting, and the callback gets a success flag, a message and today's check
 * count.
 */
package com.calmevel.common.utils

import android.Manifest
import android.content.Context
import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.common.api.CommonApiService
import com.vallario.expand.safeResume
import com.vallario.network.request.ApiRequest
import com.vallario.request.permission.RequestPermissionBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class FaceVerifyUtils(val context: Context) {
    companion object {
        @JvmStatic
        fun install(context: Context) = ZIMFacade.install(context)

        @JvmStatic
        fun getMetaInfos(context: Context): String? = ZIMFacade.getMetaInfos(context)
    }

    private val apiService = ApiRequest.getDefaultApiService(CommonApiService::class.java)
    private val params = HashMap<String, Any>()
    private val extParams = HashMap<String, String>().apply {
        put("params_key_need_permission_toast", "true")
    }

    fun addParams(key: String, value: Any?) = apply {
        // A null value is stored as an empty string, because the map can hold only non-null
        // values.
        params[key] = value ?: ""
    }

    private fun startVerify(callback: (Boolean, String, Long) -> Unit) {
        ApiRequest.getDefaultScope().launch {
            // This stays -1 when the server gives no count, so callers can tell a missing count
            // from a real one.
            var accessCount = -1L
            try {
                ZIMFacade.install(context)
                val metaInfos = ZIMFacade.getMetaInfos(context)
                params["metaInfo"] = metaInfos
                val faceVerifyInitializeBean = ApiRequest.safeRequestAwait {
                    apiService.faceVerifyInitialize(params)  // 连接自己的app server
                }
                accessCount = faceVerifyInitializeBean?.body?.todayCheckTimes ?: accessCount
                // No answer or no certifyId is a failure, so verification never starts without one.
                val certifyId = faceVerifyInitializeBean?.body?.certifyId
                    ?: throw Exception(faceVerifyInitializeBean?.message ?: "")
                // A failed SDK check skips the result query and goes to the catch block with the
                // SDK's sub-message.
                faceVerify(certifyId).let { result ->
                    if (!result.first) {
                        throw Exception(result.second)
                    }
                }

                val faceVerifyResultBean = ApiRequest.safeRequestAwait {
                    val orderNo = faceVerifyInitializeBean?.body?.orderNo ?: ""
                    apiService.faceVerifyResult(orderNo)
                }
                // A null reply, or one that is not marked as succeeded, counts as failure and
                // carries the server message or empty text.
                if (faceVerifyResultBean == null || !faceVerifyResultBean.isSucceed()) {
                    throw Exception(faceVerifyResultBean?.message ?: "")
                }

                callback.invoke(true, "人脸验证完成", accessCount)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, e.message ?: "", accessCount)
            }
        }
    }

    /**
     * Suspends until the SDK calls back. Only code 1000 counts as success; any other code resumes
     * with false and the SDK's sub-message.
     */
    private suspend fun faceVerify(certifyId: String?) = suspendCancellableCoroutine<Pair<Boolean, String>> { cont ->
        ZIMFacadeBuilder.create(context).verify(
            certifyId, true, extParams
        ) { response ->
            LogUtils.v("人脸验证：" + GsonUtils.toJson(response))
            if (response.code == 1000) {
                cont.safeResume(Pair(true, "验证成功"))
            } else {
                cont.safeResume(Pair(false, response.retMessageSub))
            }
            true
        }
    }

    fun startFaceVerify(callback: (Boolean, String, Long) -> Unit) {
        RequestPermissionBuilder(context)
            .addPermissions(Manifest.permission.CAMERA)
            .permissionsDesc("我们需要您的摄像头权限进行人脸识别")
            .setOnAllGrantedCallback {
                // Verification starts only after every requested permission is granted.
                startVerify(callback)
            }.request()
    }

    /**
     * Callback form of the same check, for callers that already have a certifyId. It turns a null
     * sub-message into an empty string.
     */
    fun faceVerify(certifyId: String?, callback: (Boolean, String) -> Unit) {
        ZIMFacade.install(context)
        ZIMFacadeBuilder.create(context).verify(
            certifyId, true, extParams
        ) { response ->
            LogUtils.v("人脸验证：" + GsonUtils.toJson(response))
            if (response.code == 1000) {
                callback.invoke(true, "验证成功")
            } else {
                callback.invoke(false, response.retMessageSub ?: "")
            }
            true
        }
    }
}
