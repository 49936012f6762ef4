/*
 * Detects whether the device has an HTTP proxy or VPN active and reports the results to a server.
 * Two status pairs are captured, one by recordBeforeProxyStatus and one by recordAfterProxyStatus,
 * and kept as 0 or 1 in shared fields of this object. uploadProxyStatus then sends all four along
 * with an order id and QR url. The before call clears every field first, so the expected order is
 * before, after, then upload.
 */
package com.calmevel.scan.code.riskcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.scan.code.network.ApiService
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.NetworkInterface

object ProxyCheckHelper {


    /**
     * Created on first use, from the "ZHW_API_URL" key passed to ApiRequest.getApiService.
     */
    private val apiService by lazy {
        ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
    }

    /**
     * Each of these four flags holds 1 when its check found a proxy or VPN, and 0 otherwise,
     * including when the check threw.
     */
    private var beforeHttpProxyStatus = 0
    private var beforeVPNProxyStatus = 0
    private var afterLoginHttpStatus = 0
    private var afterLoginVpnStatus = 0

    private suspend fun getHttpProxyInfo() = withContext(Dispatchers.IO){
        try {
            // Prefers the top activity as context and falls back to the application when there is
            // none.
            val appContext = ActivityUtils.getTopActivity() ?: Utils.getApp()
            val connectivity =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mHttpProxy: ProxyInfo? = connectivity.defaultProxy
            return@withContext if (mHttpProxy != null && mHttpProxy.host != null && mHttpProxy.port != -1) {
                "${mHttpProxy.host}:${mHttpProxy.port}"
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext ""
    }


    /**
     * True whenever getHttpProxyInfo returns a non-empty string.
     */
    suspend fun checkHttpProxy() = withContext(Dispatchers.Main) {
        try {
            return@withContext !TextUtils.isEmpty(getHttpProxyInfo())
        }catch (e:Exception){
            e.printStackTrace()
        }
        // a failed check counts as a proxy being present
        return@withContext true
    }

    suspend fun checkVpnConnect() = withContext(Dispatchers.IO) {
        try {
            val isConnected = NetworkUtils.isUsingVPN()
            val list = mutableListOf<String>()
            // Counts interfaces named exactly tun0 or ppp0. Either one makes the result true even
            // if NetworkUtils reports no VPN.
            NetworkInterface.getNetworkInterfaces()?.asSequence()?.iterator()?.forEach {
                if (it.name == "tun0" || it.name == "ppp0") {
                    list.add(it.name)
                }
            }
            return@withContext isConnected || list.size>0
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Unlike checkHttpProxy, an exception here yields false.
        return@withContext false
    }

    /**
     * 记录代理 vpn 状态 after
     */
    suspend fun recordAfterProxyStatus(){
        withContext(Dispatchers.IO){
            try {
                // Sampling starts 500 ms after the call.
                kotlinx.coroutines.delay(500)
                afterLoginHttpStatus = if (checkHttpProxy()) 1 else 0
                afterLoginVpnStatus = if (checkVpnConnect()) 1 else 0
            }catch (e:Exception){
                afterLoginHttpStatus = 0
                afterLoginVpnStatus = 0
            }
        }
    }

    /**
     * 记录代理 vpn 状态 before
     */
    suspend fun recordBeforeProxyStatus(){
        withContext(Dispatchers.IO){
            // Also clears the after flags, so values from an earlier round are not uploaded
            // alongside the new before values.
            resetUploadStatus()
            try {
                beforeHttpProxyStatus = if (checkHttpProxy()) 1 else 0
                beforeVPNProxyStatus = if (checkVpnConnect()) 1 else 0
            }catch (e:Exception){
                beforeHttpProxyStatus = 0
                beforeVPNProxyStatus = 0
            }
        }
    }

    fun resetUploadStatus() {
        beforeHttpProxyStatus = 0
        beforeVPNProxyStatus = 0
        afterLoginHttpStatus = 0
        afterLoginVpnStatus = 0
    }

    suspend fun uploadProxyStatus(orderId:String?,qrUrl:String?){
        withContext(Dispatchers.IO){
            LogUtils.v("上报代理状态 beforeHttpProxyStatus")
            val map = hashMapOf<String,Any?>(
                "afterLoginVpnStatus" to afterLoginVpnStatus,
                "afterLoginWifiStatus" to afterLoginHttpStatus,
                "beforeLoginVpnStatus" to beforeVPNProxyStatus,
                "beforeLoginWifiStatus" to beforeHttpProxyStatus,
                "orderId" to orderId,
                "qrCodeUrl" to qrUrl
            )
            ApiRequest.safeApiRequest(this){
                setApi {
                    @Suppress("UNCHECKED_CAST") apiService.uploadProxyStatus(map as HashMap<String, Any>)
                }
                onSuccessEmptyData {
                    // Flags are cleared only after a success with empty data. On failure they keep
                    // their values.
                    resetUploadStatus()
                }
            }
        }
    }

}
