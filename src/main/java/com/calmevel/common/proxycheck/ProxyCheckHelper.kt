/*
 * Detects whether traffic goes through a VPN or an HTTP proxy, switches the app's VPN service on
 * and off around those checks, and records 0/1 flags before and after a login. Opening, stopping
 * and permission requests suspend a coroutine until a result arrives through the single shared
 * operationResultListener. recordBeforeProxyStatus and recordAfterProxyStatus fill four flags.
 * uploadProxyStatus sends those flags to the server, and resetUploadStatus clears them. Toasts and
 * loading indicators go to whatever activity is on top of the stack.
 */
package com.calmevel.common.proxycheck

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.common.api.CommonApiService
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.safeResume
import com.vallario.network.request.ApiRequest
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * As a singleton, its status flags live for the whole process and are shared by every caller.
 */
object ProxyCheckHelper {
    // 代理检查服务实例
    private val apiService: CommonApiService by lazy { ApiRoute.create(CommonApiService::class.java) }

    // 代理状态记录
    private var beforeHttpProxyStatus = 0  // 0: 无代理, 1: 有代理
    /**
     * beforeVPNProxyStatus becomes 1 only when recordBeforeProxyStatus found no HTTP proxy and
     * then managed to open the VPN.
     */
    private var beforeVPNProxyStatus = 0  // 0: 无VPN, 1: 有VPN
    /**
     * Both after-login flags are set by recordAfterProxyStatus once it has stopped the VPN.
     */
    private var afterLoginHttpStatus = 0
    private var afterLoginVpnStatus = 0

    // 操作结果回调接口
    var operationResultListener: OperationResultListener? = null
        /**
         * Only this object assigns the listener, and each awaiting call replaces it, so a reported
         * result resumes only the most recently started wait.
         */
        private set

    private fun toast(msg: String?) {
        ActivityUtils.getTopActivity()?.let {
            // A null message shows an empty toast, and nothing is shown when there is no top
            // activity.
            ThreadUtils.runOnUiThread { Toast.makeText(it, msg ?: "", Toast.LENGTH_SHORT).show() }
        }
    }


    /**
     * 显示加载中状态
     * @param msg 加载提示文本
     */
    private fun showLoading(msg: String) {
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.showLoading(msg)
    }


    /**
     * 隐藏加载中状态
     */
    private fun dismissLoading() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.dismissLoading()
    }


    /**
     * 检查并自动开启VPN（统一模式）
     * 流程：检查VPN -> 打开VPN -> 停止VPN -> 检查HTTP -> 打开VPN
     *
     * @return 是否成功开启VPN
     */
    suspend fun checkAndOpenVpn(): Boolean = withContext(Dispatchers.Main) {
        // The finally block dismisses the loading indicator on every exit, including early returns
        // and exceptions.
        try {
            showLoading("正在启动上号安全组件")
            // 步骤1: 检查是否有VPN连接
            val vpnConnected = checkVpnConnect()
            // Example: a VPN is active and the service is already running, so openVpnService
            // resumes true at once. The VPN is then stopped, and 500 ms pass before the proxy
            // check runs.
            if (vpnConnected) {
                // 有VPN，尝试打开VPN
                val openResult = openVpnService()
                if (openResult) {
                    // 步骤2: 停止VPN
                    stopVpnAwait()
                    delay(500)
                } else {
                    toast("上号安全组件启动失败，请稍后重试")
                    return@withContext false
                }
            }
            // 步骤3: 检查HTTP代理
            val httpConnected = checkHttpProxy()
            // Only this no-proxy branch can return true, and only if the VPN then opens; a
            // detected proxy always ends in false with a network message.
            if (!httpConnected) {
                // 无HTTP代理，打开VPN
                val openResult = openVpnService()
                if (!openResult) {
                    toast("上号安全组件启动失败，请稍后重试")
                    return@withContext false
                } else {
                    return@withContext true
                }
            } else {
                toast("网络异常，请关闭或切换WIFI后重试")
                return@withContext false
            }
        } catch (e: Exception) {
            // Any Exception, including a CancellationException from a cancelled wait, is printed
            // and turned into false.
            e.printStackTrace()
            return@withContext false
        } finally {
            dismissLoading()
        }
    }

    /**
     * 检查VPN连接状态
     * @return true: 有VPN连接, false: 无VPN连接
     */
    suspend fun checkVpnConnect(): Boolean = withContext(Dispatchers.IO) {
        // A failing check counts as no VPN, so callers then skip their stop step.
        return@withContext try {
            val result = TheVpnManager.isActive()
            LogUtils.v("ProxyCheckHelper vpn状态=$result")
            result
        } catch (e: Exception) {
            LogUtils.v("ProxyCheckHelper vpn状态检查失败=$e")
            false
        }
    }


    /**
     * 停止VPN服务 - 等待方式（带回调）
     * @return true: 停止成功, false: 停止失败
     */
    suspend fun stopVpnAwait(): Boolean = suspendCancellableCoroutine { cont ->
        try {
            // Falls back to Utils.getApp() when ActivityUtils.getTopActivity() returns null.
            val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
            // The listener is installed before stop is called, so a result reported during stop
            // still reaches this continuation.
            operationResultListener = object : OperationResultListener {
                override fun onResult(success: Boolean) {
                    cont.safeResume(success)
                }
            }
            // The coroutine stays suspended until onResult is invoked on the listener or the wait
            // is cancelled.
            NoFlowVpnServer.stop(context)
        } catch (e: Exception) {
            e.printStackTrace()
            cont.safeResume(false)
        }
    }

    /**
     * 打开VPN服务
     * @return true: 开启成功, false: 开启失败
     */
    private suspend fun openVpnService(): Boolean = suspendCancellableCoroutine { cont ->
        try {
            // 判断服务是否在运行
            if (NoFlowVpnServer.isRun())
            // 如果在运行，则直接通知开启了
                cont.safeResume(true)
            else {
                // 如果没有在运行，则启动VPN
                val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
                // Only the not-running branch sets the listener; a running service resumes true
                // immediately without touching it.
                operationResultListener = object : OperationResultListener {
                    override fun onResult(success: Boolean) {
                        cont.safeResume(success)
                    }
                }
                // The context passed here may be the application instead of an activity when
                // nothing is on top.
                VpnRequestActivity.start(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            cont.safeResume(false)
        }
    }


    /**
     * 判断VPN是否在运行
     * @return true: 运行中, false: 未运行
     */
    fun vpnIsRun(): Boolean {
        val isRun = NoFlowVpnServer.isRun()
        return isRun
    }

    /**
     * 检查HTTP代理状态
     * @return true: 有HTTP代理, false: 无HTTP代理
     */
    suspend fun checkHttpProxy(): Boolean =
        withContext(Dispatchers.Main) {
            // Any non-empty "host:port" string counts as a proxy, and the lookup itself moves to
            // Dispatchers.IO.
            getHttpProxyInfo().isNotEmpty()
        }

    private suspend fun getHttpProxyInfo(): String = withContext(Dispatchers.IO) {
        try {
            // 获取当前激活的网络
            val connectivityManager =
                (ActivityUtils.getTopActivity() ?: Utils.getApp()).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            // 获取网络能力
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

            // 获取默认代理信息
            val proxyInfo = connectivityManager.defaultProxy
            if (proxyInfo?.host != null && proxyInfo.port != -1) {
                return@withContext "${proxyInfo.host}:${proxyInfo.port}"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when no proxy is set or the lookup throws, so errors read as no proxy.
        return@withContext ""
    }


    /**
     * 第一次记录代理状态（登录前）
     * 检测流程：
     * 1. 检查是否有VPN连接：有VPN则停止VPN —— 记录是：否，否
     * 2. 检查是否有HTTP代理：有HTTP代理 —— 记录是：否，是
     * 3. 检查是否有VPN连接：无VPN则启动VPN，记录是否能成功启动VPN
     */

    suspend fun recordBeforeProxyStatus() = withContext(Dispatchers.IO) {
        // 1. 检查是否有VPN连接
        val hasVpn = checkVpnConnect()

        // A live VPN is stopped and given 500 ms before the HTTP check runs.
        if (hasVpn) {
            // 如果有VPN，停止VPN
            stopVpnAwait()
            delay(500)
        }

        // 检查是否有HTTP代理
        if (checkHttpProxy()) {
            // Outcome one: a proxy is found, giving VPN 0 and HTTP 1, and no VPN is started.
            beforeVPNProxyStatus = 0  // 没有VPN
            beforeHttpProxyStatus = 1  // 有HTTP代理
            return@withContext
        }else{
            // 3. 检查是否有VPN连接
            if (checkVpnConnect()) {
                // 如果有VPN，停止VPN
                stopVpnAwait()
                delay(500)
            }
            // 3. 无VPN：尝试启动VPN
            val openSuccess = openVpnService()
            // Outcome two: no proxy is found, giving HTTP 0, and VPN is 1 only if the VPN opened;
            // an opened VPN is left running.
            beforeVPNProxyStatus = if (openSuccess) 1 else 0  // 是否能成功启动VPN
            beforeHttpProxyStatus = 0  // 没有HTTP代理
        }
    }

    /**
     * 第二次记录代理状态（登录后）
     * 登录后自动停止VPN，记录可能是VPN是/否，网络安全是/否
     *    · afterLoginHttpStatus: 有代理记为1，否则记为0
     *    · afterLoginVpnStatus: 有VPN记为1，否则记为0
     */
    suspend fun recordAfterProxyStatus() {
        return withContext(Dispatchers.IO) {
            try {
                // The VPN is stopped unconditionally, so afterLoginVpnStatus is 1 only if a VPN is
                // still active 500 ms after that stop.
                stopVpnAwait()
                delay(500)
                if (checkHttpProxy()) {
                    // 有HTTP代理
                    afterLoginHttpStatus = 1
                } else  {
                    // 无HTTP代理
                    afterLoginHttpStatus = 0
                }
                if (checkVpnConnect()) {
                    // 有VPN
                    afterLoginVpnStatus = 1
                } else {
                    // 无VPN
                    afterLoginVpnStatus = 0
                }
            } catch (e: Exception) {
                // Any exception reports both flags as 0, the same as finding nothing.
                afterLoginHttpStatus = 0
                afterLoginVpnStatus = 0
            }
        }
    }


    /**
     * 请求VPN权限
     * @return 是否已经拥有权限（返回的是授权结果，需要配合请求Activity的回调处理）
     */
    suspend fun requestVpnPermission(): Boolean = suspendCancellableCoroutine { cont ->
        val activity = ActivityUtils.getTopActivity() as AppCompatActivity
        // 在回调中处理权限请求结果
        operationResultListener = object : OperationResultListener {
            override fun onResult(success: Boolean) {
                cont.safeResume(success)
            }
        }
        // The top activity must be a non-null AppCompatActivity, or the cast above throws out of
        // this call before any listener is set.
        VpnRequestActivity.requestPermission(activity)
    }


    /**
     * 上报代理状态记录
     * @param orderId 订单ID
     * @param qrUrl 二维码URL
     */
    suspend fun uploadProxyStatus(orderId: String?, qrUrl: String?) {
        return withContext(Dispatchers.IO) {
            LogUtils.v("上报代理状态 beforeHttpProxyStatus")
            val params = HashMap<String, Any?>()
            // The server keys name the HTTP proxy flags as Wifi status. Each value is whatever the
            // last record call left, or 0 after a reset.
            params["afterLoginVpnStatus"] = afterLoginVpnStatus
            params["afterLoginWifiStatus"] = afterLoginHttpStatus
            params["beforeLoginVpnStatus"] = beforeVPNProxyStatus
            params["beforeLoginWifiStatus"] = beforeHttpProxyStatus
            params["orderId"] = orderId
            params["qrCodeUrl"] = qrUrl
            ApiRequest.safeApiRequest<Any>(this) { setApi { apiService.uploadProxyStatus(params) } }
        }
    }

    /**
     * 重置所有代理状态
     */
    fun resetUploadStatus() {
        // Clearing all four flags means an upload made without fresh records sends zeros.
        beforeHttpProxyStatus = 0   // 登录前代理状态 0=无  1=有
        beforeVPNProxyStatus = 0    // 登录前VPN状态    0=无  1=有
        afterLoginHttpStatus = 0   // 登录后代理状态  0=无  1=有
        afterLoginVpnStatus = 0
    }


    /**
     *  停止VPN服务 - 回调方式
     */
    @JvmStatic
    fun stopVpn() {
        // Lets callers without a coroutine, including Java callers through @JvmStatic, stop the
        // VPN. Each call creates a new MainScope, and the stop result is discarded.
        MainScope().launch { stopVpnAwait() }
    }

}
