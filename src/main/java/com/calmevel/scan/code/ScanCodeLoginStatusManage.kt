package com.calmevel.scan.code

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.scan.code.config.ConfigBean
import com.calmevel.scan.code.enums.KeyEnum
import com.calmevel.scan.code.riskcheck.ProxyCheckHelper
import com.calmevel.scan.code.status.Status
import com.calmevel.scan.code.timer.FloatTimeManage
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.library.screenshot.service.MediaProjectionService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of the running scan-code login: the order's config, the float windows, the timers, and
 * the status the server reports (by polling, StatusQueryService, or by IM, ImRouter) turned into
 * windows.
 */
object ScanCodeLoginStatusManage {

    val windowManage = WindowManage()

    val timerManage = FloatTimeManage()

    val scope: CoroutineScope = MainScope()

    var config = ConfigBean()
        private set

    /**
     * The login QR picture uploaded last (its URL), reported with the login log.
     */
    var qrCodeUrl = ""

    /**
     * How many login QR codes of this order were uploaded; sent with the next upload.
     */
    var uploadQrCodeNumber = 0

    private var lastStatus = -1
    private var lastUpdateTime = 0L

    /**
     * A new order's login starts from a fresh config and no status seen.
     */
    fun start(config: ConfigBean) {
        this.config = config
        qrCodeUrl = ""
        uploadQrCodeNumber = 0
        lastStatus = -1
        lastUpdateTime = 0L
    }

    fun setAccountPassword(account: String?, password: String?) {
        config.gameAccount = account
        config.gamePassword = password
    }

    fun getLastLaunchGamePackageName(): String = SPStaticUtils.getString(KeyEnum.最后启动的游戏包名.key)

    fun closeAllFloatWindow() {
        windowManage.closeAllFloatWindow()
    }

    fun launchAppDelay(delayMillis: Long, block: () -> Unit) {
        scope.launch {
            delay(delayMillis)
            block()
        }
    }

    fun releaseScreenshotSession() {
        MediaProjectionService.stop(Utils.getApp())
    }

    /**
     * Brings the host app to the front with its main activity.
     */
    fun launchSelf() {
        val intent = ScanCodeLogin.modelBridge?.getMainActivityIntent() ?: return
        try {
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back to the host app, at the route the order gives for closing the windows.
     */
    fun backApp() {
        launchSelf()
        if (config.closeWindowRoute.isNotEmpty()) {
            ScanCodeLogin.modelBridge?.onRouter(Utils.getApp(), config.closeWindowRoute)
        }
    }

    /**
     * After a passed verification: back into the game, and the login log (proxy and VPN state
     * before and after the login) goes to the server.
     */
    fun launchGameReport() {
        if (config.packageName.isNotEmpty()) {
            AppUtils.launchApp(config.packageName)
        }
        TrackBuilder().setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", config.orderId)
            .addParams("bhvType", "launch_game_report")
            .submit()
        scope.launch {
            ProxyCheckHelper.recordAfterProxyStatus()
            ProxyCheckHelper.uploadProxyStatus(config.orderId, qrCodeUrl)
        }
    }

    /**
     * Shows what a status of the login means. A status already applied with the same update time,
     * or one older than the last applied, is dropped, so the repeated answers of the poll do not
     * bring back a window the user closed.
     */
    fun statusUpdate(context: Context, status: Int, updateTime: Long?) {
        val time = updateTime ?: lastUpdateTime
        if (time < lastUpdateTime || (status == lastStatus && time == lastUpdateTime)) return
        lastStatus = status
        lastUpdateTime = time
        when (status) {
            Status.STATUS_AWAIT_ASSIST -> windowManage.showAwaitOwnerAssist(context)
            Status.STATUS_CALL_ING,
            Status.STATUS_VERIFY_ING,
            Status.STATUS_CALL_TIME_OUT,
            Status.STATUS_CALL_FAILURE,
            Status.STATUS_CALL_SUCCEED -> windowManage.updateVerifyStatus(context, status)
            Status.STATUS_OWNER_READY,
            Status.STATUS_AWAIT_OWNER_SCAN -> windowManage.showAwaitOwnerAuthorization(context)
            Status.STATUS_OWNER_COMPLETE_SCAN -> {
                windowManage.dismissToAll()
                windowManage.showOperationPanelLoginAfter(context)
            }
            Status.STATUS_OWNER_FAILURE_SCAN -> windowManage.showOwnerScanFailure(context)
            Status.STATUS_LOGIN_QR_CODE_OVERDUE -> windowManage.showRestartCapture(context)
            Status.STATUS_SHOW_OPERATION_PANEL -> windowManage.showOperationPanel(context)
            Status.STATUS_DISMISS_OPERATION_PANEL -> windowManage.closeOperationPanel()
            Status.STATUS_BACK_APP_RESTART_LOGIN -> {
                closeAllFloatWindow()
                ScanCodeLogin.startGame(config.orderId)
            }
            Status.STATUS_LOGIN_EXCEPTION_BACK_APP -> {
                closeAllFloatWindow()
                launchSelf()
            }
        }
    }
}
