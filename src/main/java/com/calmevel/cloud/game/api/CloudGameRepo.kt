/*
 * Wraps the cloud game HTTP API for the SDK. Each request goes through a lazily built service and
 * reads shared state from CloudGameSDK: the config for dataId, token, orderId and launch type,
 * plus its coroutine scope. Fire-and-forget methods launch on that scope with Dispatchers.IO and
 * only print failures. The suspend methods return a config bean, or null after showing a toast.
 * Most responses first go through handlerResult, which sends the router code to the launch
 * callback before the success check.
 */
package com.calmevel.cloud.game.api

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.bean.DeviceInfoBean
import com.calmevel.cloud.game.bean.DeviceInfoResponse
import com.calmevel.cloud.game.bean.NetworkData
import com.calmevel.cloud.game.bean.VpnConfigBean
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.utils.ToastUtils
import com.vallario.network.NetworkLibrary
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

class CloudGameRepo {
    /**
     * The service is built on first use from the host key set at that moment, so
     * CloudGameSDK.apiHostKeyValue must be set before the first request.
     */
    private val apiService by lazy {
        ApiRequest.getApiService(CloudGameSDK.apiHostKeyValue, CloudApiService::class.java)
    }
    /**
     * Response code that handlerResult treats as a router signal rather than an ordinary result.
     */
    private val CODE_ROUTER = "1000001"
    /**
     * The callback runs on the IO dispatcher, not Main. If the call throws, the callback reports
     * failure with the exception message.
     */
    fun checkAuthorizeStatus(callback: (Boolean, String) -> Unit) {
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                // A missing config sends empty strings instead of skipping the request.
                val dataId = CloudGameSDK.config?.dataId ?: ""
                val token = CloudGameSDK.config?.token ?: ""
                val apiData = apiService.checkAuthorizeStatus(dataId, token)
                // handlerResult runs before the success branch, so a router response reaches
                // onRouter before this callback is invoked.
                handlerResult(apiData)
                if (apiData.isSucceed) {
                    callback.invoke(true, "")
                } else {
                    callback.invoke(false, apiData.desc ?: "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, e.message ?: "")
            }
        }
    }

    /*托管*/
    suspend fun getAuthLicense(dataId: String, type: Int): CloudGameConfigBean? {
        // The result stays null unless the call succeeds with non-null data; a failed response
        // toasts its desc, and an exception toasts a fixed message.
        var cloudGameConfigBean: CloudGameConfigBean? = null
        try {
            val apiData = apiService.getAuthLicense(dataId, type)
            handlerResult(apiData)
            if (apiData.isSucceed && apiData.data != null) {
                cloudGameConfigBean = apiData.data
            } else {
                ToastUtils.toast(apiData.desc)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast("托管服务启动失败，请重试")
        }
        return cloudGameConfigBean
    }

    /**
     * The call uses a blocking OkHttp execute, which is why it runs inside
     * withContext(Dispatchers.IO). Any network or parse exception yields null.
     */
    suspend fun getDeviceInfo(qq: String): DeviceInfoBean? =
        withContext(Dispatchers.IO) {
            try {
                val request =
                    Request.Builder().url("https://api.example/getDeviceJson?account=$qq")
                        .build()
                val okHttp = NetworkLibrary.getOkhttpClient().newCall(request).execute()
                val string = okHttp.body?.string()
                val deviceInfoResponse = GsonUtils.fromJson(string, DeviceInfoResponse::class.java)
                // Only the data field of the parsed wrapper is returned, so a response without
                // data also gives null.
                deviceInfoResponse.data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /*上号*/
    suspend fun getRentLicense(orderId: String): CloudGameConfigBean? {
        // Follows the same success, toast and null rules as getAuthLicense, but keyed by order id.
        var cloudGameConfigBean: CloudGameConfigBean? = null
        try {
            val apiData = apiService.getRentLicense(orderId)
            handlerResult(apiData)
            if (apiData.isSucceed && apiData.data != null) {
                cloudGameConfigBean = apiData.data
            } else {
                ToastUtils.toast(apiData.desc)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast("上号服务启动失败，请重试")
        }
        return cloudGameConfigBean
    }

    /**
     * accountNo may be null and is passed to the service unchanged.
     */
    suspend fun getTrustConfig(accountNo: String?): CloudGameConfigBean? {
        var cloudGameConfigBean: CloudGameConfigBean? = null
        try {
            val apiData = apiService.getTrustConfig(accountNo)
            handlerResult(apiData)
            if (apiData.isSucceed && apiData.data != null) {
                cloudGameConfigBean = apiData.data
            } else {
                ToastUtils.toast(apiData.desc)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast("托管服务启动失败，请重试")
        }
        return cloudGameConfigBean
    }

    /*获取vpn*/
    suspend fun getVpnConfig(): VpnConfigBean? = withContext(Dispatchers.IO){
        try {
            val apiData = apiService.getVpnConfig()
            return@withContext apiData.data
        }catch (e : Exception){
            e.printStackTrace()
            return@withContext null
        }
    }


    /*预续期*/
    fun preRenewal() {
        // Fire-and-forget: the response is only inspected by handlerResult, and errors are
        // printed.
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                val orderId = CloudGameSDK.config?.orderId ?: ""
                val apiData = apiService.preRenewal(orderId, 2)
                handlerResult(apiData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /*续期结果查询*/
    fun queryOrderStatus(callback: (Boolean, String) -> Unit) {
        // Every callback is posted to Dispatchers.Main through a new launch, unlike
        // checkAuthorizeStatus, whose callback runs on IO.
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                // dataId holds the config's orderId here, not its dataId.
                val dataId = CloudGameSDK.config?.orderId ?: ""
                val token = CloudGameSDK.config?.token ?: ""
                // An empty or missing order id reports failure without sending a request.
                if (TextUtils.isEmpty(dataId)) {
                    CloudGameSDK.scope.launch(Dispatchers.Main) {
                        callback.invoke(false, CloudGameSDK.getString(R.string.query_order_status_error))
                    }
                    return@launch
                }
                val apiData = apiService.queryOrderStatus(dataId, token)
                // Success requires isSucceed and data equal to 0. For example, data 1 reports the
                // error string. Data that is not an Int makes the cast throw, and the catch below
                // reports failure.
                if (apiData.isSucceed && (apiData.data as Int?) == 0) {
                    CloudGameSDK.scope.launch(Dispatchers.Main) {
                        callback.invoke(true, "")
                    }
                } else {
                    CloudGameSDK.scope.launch(Dispatchers.Main) {
                        callback.invoke(false, CloudGameSDK.getString(R.string.query_order_status_error))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CloudGameSDK.scope.launch(Dispatchers.Main) {
                    callback.invoke(false, CloudGameSDK.getString(R.string.query_order_status_error))
                }
            }
        }
    }


    fun renewal() {
        // Sends the renewal for the configured order. Only the router code in the response is
        // acted on.
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                val orderId = CloudGameSDK.config?.orderId ?: ""
                val apiData = apiService.renewal(orderId)
                handlerResult(apiData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveAccountAuth(id: String? = "", isSucceed: Boolean) {
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                // A null id is sent as an empty string. The call's result is ignored.
                apiService.saveAccountAuth("2", id ?: "", isSucceed)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun uploadAuthCode(code: String, cid: String) {
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                // Fire-and-forget upload. Failures are only printed.
                apiService.uploadAuthCode(code, cid)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun uploadData(cid: String?) {
        CloudGameSDK.scope.launch(Dispatchers.IO) {
            try {
                val dataId: String = CloudGameSDK.config?.dataId ?: ""
                val token: String = CloudGameSDK.config?.token ?: ""
                // With no config, the launch type defaults to 云游戏托管, so startType becomes 1.
                val launchType = CloudGameSDK.config?.launchType ?: LaunchTypeEnum.云游戏托管
                val orderId = CloudGameSDK.config?.orderId
                // 租号 maps to 2, 云游戏托管 to 1, and any other launch type to 0.
                val startType = when (launchType) {
                    LaunchTypeEnum.租号 -> 2
                    LaunchTypeEnum.云游戏托管 -> 1
                    else -> 0
                }
                apiService.startReported(
                    cid ?: "",
                    dataId,
                    token,
                    startType,
                    orderId.takeIf { !TextUtils.isEmpty(it) }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /* Passes router responses on to the launch callback */
    private fun handlerResult(data: NetworkData<*>?) {
        // Only a non-null response whose code equals CODE_ROUTER triggers onRouter. If no launch
        // callback is registered, nothing happens.
        if (data != null && data.code == CODE_ROUTER) {
            CloudGameSDK.launchGameCallback?.onRouter(data.desc ?: "")
        }
    }
}
