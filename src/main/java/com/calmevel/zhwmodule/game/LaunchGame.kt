package com.calmevel.zhwmodule.game

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.bean.ScanLaunchParamsBean
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.zhwmodule.status.Status
import com.calmevel.zhwmodule.timer.FloatTimeManage
import com.calmevel.zhwmodule.utils.WindowManage
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * State of a running game login of this module: the order's config, its float windows and
 * timers, the QR codes already uploaded, and the server's status turned into windows.
 */
object LaunchGame {

    val windowManage = WindowManage()

    val timerManage = FloatTimeManage()

    val scope: CoroutineScope = MainScope()

    var config = Config()

    /**
     * How many login QR codes of this order were uploaded; sent with the next upload.
     */
    var updateUploadQrCodeNumber = 0
        private set

    /** Picture MD5 to what was decoded from it, so a picture is analysed once. */
    val uploadCodeMd5Map = HashMap<String, String>()

    /** MD5 of decoded content to the content, so a content is reported once. */
    val uploadCheck2Map = HashMap<String, String>()

    fun updateUploadQrCodeNumber() {
        updateUploadQrCodeNumber++
    }

    fun closeAllFloatWindow() {
        windowManage.closeAllFloatWindow()
    }

    fun launchAppDelay(delay: Long, block: () -> Unit) {
        scope.launch {
            delay(delay)
            block()
        }
    }

    /**
     * Back to this app's main screen.
     */
    fun backApp() {
        ScanCodeLoginStatusManage.launchSelf()
    }

    /**
     * After a passed verification: back into the game, and the start of the game is reported.
     */
    fun launchGameReport() {
        if (config.packageName.isNotEmpty()) {
            AppUtils.launchApp(config.packageName)
        }
        val orderId = config.orderId
        scope.launch {
            ApiRequest.safeApiRequestAwait {
                ApiRequest.getApiService("ZHW_API_URL", ZhwApiServiceKt::class.java).launchGameReport(orderId)
            }
        }
    }

    /**
     * Shows what a status of the login means (Status). A status older than the last one applied
     * is dropped.
     */
    private var lastUpdateTime = 0L

    fun statusUpdate(context: Context, status: Int, updateTime: Long? = null) {
        val time = updateTime ?: lastUpdateTime
        if (time < lastUpdateTime) return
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
            Status.STATUS_DISMISS_OPERATION_PANEL -> windowManage.dismiss("OperationPanelFloatWindow")
            Status.STATUS_BACK_APP_RESTART_LOGIN -> {
                closeAllFloatWindow()
                StartGame.resumeLaunch(config.orderId)
            }
            Status.STATUS_LOGIN_EXCEPTION_BACK_APP -> {
                closeAllFloatWindow()
                backApp()
            }
        }
    }

    /**
     * The order being logged in. type is the kind of login the QR check reports.
     */
    class Config {
        var orderId: String = ""
        var packageName: String = ""
        var type: Int = 0
        var model: Int = 0
        var userCourse: ScanLaunchParamsBean.UserCourseBean? = null
        var proxyRoute: String = ""
        var gameAccount: String? = ""
        var gamePassword: String? = ""
    }
}
