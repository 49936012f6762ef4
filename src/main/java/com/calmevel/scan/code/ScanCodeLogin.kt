package com.calmevel.scan.code

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.scan.code.bridge.ModelBridge
import com.calmevel.scan.code.config.ConfigBean
import com.calmevel.scan.code.enums.KeyEnum
import com.calmevel.scan.code.network.ApiService
import com.calmevel.scan.code.utils.HttpUtils
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.launch

/**
 * Entry of the scan-code login (StartGame's mode 1). The host app hands in its ModelBridge once;
 * startGame reads the order's login settings, opens the game and puts up the login guide, after
 * which the float windows and ScreenshotFlowManager carry the login.
 */
object ScanCodeLogin {

    var modelBridge: ModelBridge? = null
        private set

    fun setModelBridgeImpl(bridge: ModelBridge) {
        modelBridge = bridge
    }

    fun closeAllWindow() {
        ScanCodeLoginStatusManage.closeAllFloatWindow()
    }

    fun startGame(orderId: String) {
        ScanCodeLoginStatusManage.scope.launch {
            val apiService = ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java)
            val loginConf = ApiRequest.safeApiRequestAwait { apiService.getScanLoginConf(orderId) }
            val launchParams = HttpUtils.queryScanLaunchParams(orderId)
            val packageName = launchParams?.packageName ?: ""
            // Without the game to open there is nothing to scan.
            if (packageName.isEmpty()) {
                ToastUtils.showShort("启动参数获取失败，请重试")
                return@launch
            }
            val config = ConfigBean().apply {
                this.orderId = orderId
                this.packageName = packageName
                openId = launchParams?.openid ?: ""
                model = loginConf?.model ?: 0
                regular = loginConf?.qrPattern ?: ""
                userCourse = launchParams?.userCourse
                checkVpn = launchParams?.checkVpn
                faceVerifyType = loginConf?.faceVerifyType ?: 0
                openWindowRoute = loginConf?.openWindowRoute ?: ""
                closeWindowRoute = loginConf?.closeWindowRoute ?: ""
                proxyRoute = loginConf?.proxyRoute ?: ""
                narutoServiceName = launchParams?.serverName
            }
            config.checkParams = HttpUtils.queryScanLoginCheckParams(orderId, packageName)
            ScanCodeLoginStatusManage.start(config)
            SPStaticUtils.put(KeyEnum.最后启动的订单ID.key, orderId)
            SPStaticUtils.put(KeyEnum.最后启动的游戏包名.key, packageName)
            AppUtils.launchApp(packageName)
            val context = Utils.getApp()
            ScanCodeLoginStatusManage.windowManage.showLoginGuide(context)
            if (config.openWindowRoute.isNotEmpty()) {
                modelBridge?.onRouter(context, config.openWindowRoute)
            }
        }
    }
}
