/*
 * Hosts a cloud-game stream in a full-screen activity. onCreate wraps the subclass layout in a
 * FloatingBallView, hands the video view to CloudGameSDK, builds the handler objects and, when the
 * intent carries a "config" extra, stores it and calls initData. A subclass then calls launchGame,
 * which either requests control of an existing session through contronPlay or builds a Bundle and
 * calls play. Player callbacks go to the matching handler or to CloudGameCallbackDispatcher, while
 * onSuccess and onFirstFrameArrival drive the subclass hooks, the floating UI and the resolution
 * handler. Start, resume and restart wait on CloudGameSDK.checkOrderStatus, and onDestroy reports
 * the authorization result that matches the launch type.
 */
package com.calmevel.cloud.game.base

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.MessageManage
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.callback.CloudGameCustomListener
import com.calmevel.cloud.game.callback.OnExitGameListener
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.enums.MessageTypeEnum
import com.calmevel.cloud.game.enums.Resolution
import com.calmevel.cloud.game.handler.CloudGameDelayInfoHandler
import com.calmevel.cloud.game.handler.CloudGameErrorHandler
import com.calmevel.cloud.game.handler.CloudGameMessageHandler
import com.calmevel.cloud.game.handler.CloudGamePermissionHandler
import com.calmevel.cloud.game.handler.CloudGameResolutionHandler
import com.calmevel.cloud.game.handler.CloudGameSceneHandler
import com.calmevel.cloud.game.handler.CloudGameStatusHandler
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.calmevel.cloud.game.view.FloatingBallView
import com.haima.hmcp.HmcpManager
import com.haima.hmcp.beans.Control
import com.haima.hmcp.beans.ControlInfo
import com.haima.hmcp.beans.PlayNotification
import com.haima.hmcp.beans.UserInfo
import com.haima.hmcp.enums.CloudPlayerKeyboardStatus
import com.haima.hmcp.enums.ErrorType
import com.haima.hmcp.enums.NetWorkState
import com.haima.hmcp.enums.ScreenOrientation
import com.haima.hmcp.listeners.HmcpPlayerListener
import com.haima.hmcp.listeners.OnContronListener
import com.haima.hmcp.widgets.HmcpVideoView

import com.calmevel.cloud.game.playercallback.CloudGameCallbackDispatcher
import com.calmevel.cloud.game.gamesetup.CloudGameSetupHelper

/**
 * Subclasses supply the layout, video view and CloudGameView and are called back through initData,
 * firstFrameArrival and launchGameSucceed; the activity is itself the player listener, the custom
 * listener and the system UI listener.
 */
abstract class BaseCloudGameActivity : AppCompatActivity(), HmcpPlayerListener,
    CloudGameCustomListener, View.OnSystemUiVisibilityChangeListener {
    /**
     * Assigned only in onCreate from the intent extra, so it must be initialized before
     * launchGame, initUI or onSuccess read it; onDestroy checks isInitialized because the extra
     * can be absent.
     */
    lateinit var config: CloudGameConfigBean
        private set
    /**
     * Public and reassignable, but every handler and dialog in this class uses the instance taken
     * from getCloudGameView in onCreate.
     */
    lateinit var customView: CloudGameView
    lateinit var messageManage: MessageManage
        private set
    /**
     * Captured once in onCreate, after setContentView, and shared with CloudGameSDK, MessageManage
     * and every handler.
     */
    private lateinit var videoView: HmcpVideoView
    private lateinit var floatRootView: FloatingBallView
    /**
     * The handlers are nullable and are built in initHandler; callbacks reach them through ?. so
     * an event arriving before that is dropped.
     */
    private var statusHandler: CloudGameStatusHandler? = null
    /**
     * Counts onSuccess calls; showLoginQQTips runs only while this is 0, so the QQ dialog appears
     * at most once per activity even when success is reported again.
     */
    private var onSucceedCount = 0
    private var messageHandler: CloudGameMessageHandler? = null
    private var permissionHandler: CloudGamePermissionHandler? = null
    private var errorHandler: CloudGameErrorHandler? = null
    private var sceneHandler: CloudGameSceneHandler? = null
    private var resolutionHandler: CloudGameResolutionHandler? = null
    private var delayInfoHandler: CloudGameDelayInfoHandler? = null

    /**
     * onCreate wraps the returned root view in a FloatingBallView and sets that wrapper as the
     * content view.
     */
    abstract fun getViewBinding(): View

    /**
     * Called once, after setContentView, and the result is stored and shared with every helper
     * built afterwards.
     */
    abstract fun getVideoView(): HmcpVideoView

    abstract fun getCloudGameView(): CloudGameView

    /**
     * Runs only when the intent carries "config", after config is assigned and before the click,
     * delay and exit listeners are attached.
     */
    abstract fun initData()

    /**
     * Runs on every first-frame callback, before the resolution handler is started.
     */
    abstract fun firstFrameArrival()

    /**
     * Runs at the start of every onSuccess, before initUI and before any message is sent.
     */
    abstract fun launchGameSucceed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(1)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // An initial flag only; the listener registered next reapplies the full immersive set on
        // every visibility change.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.setOnSystemUiVisibilityChangeListener(this)
        CloudGameSetupHelper.prepare(this)
        val viewBinding = getViewBinding()
        floatRootView = FloatingBallView(this, viewBinding)
        setContentView(floatRootView)
        videoView = getVideoView()
        // The SDK receives the video view before MessageManage and the handlers are built around
        // that same view.
        CloudGameSDK.initHmyInstance(videoView)
        customView = getCloudGameView()
        messageManage = MessageManage(videoView)
        // Handlers are created before config is read, so they exist even when the config extra is
        // missing.
        initHandler()
        CloudGameSetupHelper.bindVideoView(this, videoView)
        if (intent.hasExtra("config")) {
            // A value of another type under "config" makes this cast throw ClassCastException.
            config = intent.getSerializableExtra("config") as CloudGameConfigBean
            initData()
            // A tap on the stream goes through handlerCurrentStatus, which replays only in
            // particular statuses.
            videoView.setOnClickListener { handlerCurrentStatus() }
            // Latency reports reach the SDK listener only if one is set; onDestroy clears this
            // callback.
            videoView.setVideoDelayCallback { latencyInfo ->
                CloudGameSDK.onVideoDelayListener?.onVideoDelayInfo(latencyInfo)
            }
            // Lets the SDK finish this activity through exitGameListener; each newly created
            // activity replaces the listener.
            CloudGameSDK.exitGameListener = (object : OnExitGameListener {
                override fun exitGame() {
                    finish()
                }
            })
        } else {
            // Without the extra the activity stays open with only this toast, and config remains
            // unassigned.
            Toast.makeText(this, "配置异常，请检查", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Attaches to an existing cloud session identified by config.cid, using authCode as the pin
     * code. Success sends UPDATE_ORDER_INFO with the config; a rejection, lost control or a
     * synchronous exception shows a dialog whose confirmation calls CloudGameSDK.exitGame.
     */
    private fun getControlPermissions() {
        try {
            LogcatUtils.log("开始获取控制权...")
            val userInfo = UserInfo()
            userInfo.userId = config.userId
            userInfo.userToken = config.userToken
            // A null userType is sent as 0.
            userInfo.userType = config.userType ?: 0
            videoView.setUserInfo(userInfo)
            val control = Control()
            control.cid = config.cid
            control.cameraOpenPermissionCheck = true
            control.accessKeyID = config.accessKeyId
            control.pinCode = config.authCode
            control.isIPV6 = false
            val orientaion = config.orientaion
            // Only orientaion exactly 0 gives LANDSCAPE; null, 1 or any other value gives
            // PORTRAIT, e.g. orientaion = null leads to PORTRAIT.
            if (orientaion != null && orientaion == 0) {
                control.orientation = ScreenOrientation.LANDSCAPE
            } else {
                control.orientation = ScreenOrientation.PORTRAIT
            }
            videoView.contronPlay(config.streamType, control, object : OnContronListener {
                // The distribute, pin code and query callbacks are empty, so only contronResult
                // and contronLost affect the screen.
                override fun controlDistribute(
                    succeed: Boolean,
                    controlInfos: MutableList<ControlInfo>?,
                    msg: String?
                ) {
                }

                override fun contronLost() {
                    customView.showCommonDialog(
                        desc = "网络不稳定，控制权已丢失，请尝试重新操作",
                        okText = "我知道了"
                    ) {
                        CloudGameSDK.exitGame()
                    }
                }

                override fun contronResult(succeed: Boolean, msg: String?) {
                    LogcatUtils.log("开始获取控制权结果：$succeed msg:$msg")
                    if (succeed) {
                        messageManage.sendMessage(MessageTypeEnum.UPDATE_ORDER_INFO, config)
                    } else {
                        // A null message from the player falls back to the default failure text.
                        customView.showCommonDialog(
                            desc = msg ?: "获取控制权失败",
                            okText = "我知道了"
                        ) {
                            CloudGameSDK.exitGame()
                        }
                    }
                }

                override fun pinCodeResult(
                    succeed: Boolean,
                    cid: String?,
                    pinCode: String?,
                    msg: String?
                ) {
                }

                override fun controlQuery(
                    succeed: Boolean,
                    controlInfos: MutableList<ControlInfo>?,
                    msg: String?
                ) {
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while building or submitting the request land here; later
            // outcomes arrive through contronResult.
            e.printStackTrace()
            customView.showCommonDialog(
                desc = "获取控制权异常:$e",
                okText = "我知道了"
            ) {
                CloudGameSDK.exitGame()
            }
        }
    }

    /**
     * 当前状态处理
     */
    private fun handlerCurrentStatus() {
        // Without a status handler or a current status, a tap does nothing.
        val currentStatus = statusHandler?.currentStatus ?: return
        // 状态 11 或 3 时点击画面重新开始播放
        if (currentStatus == 11 || currentStatus == 3) {
            // The replay runs inside the checkOrderStatus callback rather than immediately.
            CloudGameSDK.checkOrderStatus {
                videoView.startPlay()
            }
        }
    }

    private fun initHandler() {
        statusHandler = CloudGameStatusHandler(this, videoView, customView, floatRootView)
        permissionHandler = CloudGamePermissionHandler(this, videoView, customView)
        errorHandler = CloudGameErrorHandler(this, videoView, customView)
        // The scene handler receives the activity twice, the second time in the position the other
        // handlers use for nothing.
        sceneHandler = CloudGameSceneHandler(this, videoView, customView, this)
        messageHandler = CloudGameMessageHandler(this, videoView, customView)
        resolutionHandler = CloudGameResolutionHandler(this, videoView, customView)
        delayInfoHandler = CloudGameDelayInfoHandler(this, videoView, customView)
    }

    /**
     * Called from onSuccess. Every branch calls initView; for users other than RENT_USER_TYPE the
     * launch type also picks the overlay: 获取控制权 shows a confirmation trusteeship view and sets
     * window brightness, 普通托管 shows a back button that opens showBackTips, and any other type
     * shows the default trusteeship view.
     */
    private fun initUI() {
        if (config.userType != CloudGameSDK.RENT_USER_TYPE) {
            floatRootView.initView(config)
            if (config.launchType == LaunchTypeEnum.获取控制权) {
                floatRootView.showTrusteeshipView(" 请解除验证并确认游戏已登录成功", "我已完成")
                BrightnessUtils.setWindowBrightness(window, 255)
            } else if (config.launchType == LaunchTypeEnum.普通托管) {
                floatRootView.showBackButton {
                    showBackTips()
                }
            } else {
                floatRootView.showTrusteeshipView()
            }
        } else {
            floatRootView.initView(config)
        }
    }

    /*隐藏虚拟按键*/
    private fun setHideVirtualKey() {
        // Sticky immersive mode hides the bars again after a swipe reveals them, and the layout
        // flags keep the content laid out as if the bars were hidden so the stream does not
        // resize.
        val uiOptions: Int = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.decorView.systemUiVisibility = uiOptions
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        // Any visibility change, including bars reappearing, reapplies the full flag set.
        setHideVirtualKey()
    }

    // 返回键处理
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back always asks for confirmation instead of finishing directly; only the down event is
        // consumed, other keys and actions go to super.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            showBackTips()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun showBackTips() {
        // The launch type is read from CloudGameSDK.config here, not from this.config. A null
        // config shows the in-game wording. Both dialogs finish the activity on confirm.
        val launchType = CloudGameSDK.config?.launchType
        // 获取控制权 and any type other than these two also get the in-game wording.
        if (launchType == LaunchTypeEnum.普通托管 || launchType == LaunchTypeEnum.云游戏托管) {
            customView.showCommonDialog(
                desc = "当前正在托管中，确认退出吗？",
                okText = "确认",
                cancelText = "取消",
                okCallback = {
                    finish()
                }
            )
        } else {
            customView.showCommonDialog(
                desc = "当前正在游戏中，确认退出游戏吗？",
                okText = "确认",
                cancelText = "取消",
                okCallback = {
                    finish()
                }
            )
        }
    }

    /**
     * 启动成功展示QQ登录的弹窗
     */
    private fun showLoginQQTips() {
        // Limits the dialog to the first successful launch, since onSucceedCount is incremented at
        // the end of onSuccess.
        if (onSucceedCount > 0) {
            return
        }
        // The launch type comes from customView.config here, and the dialog appears only for 普通托管
        // with orientaion exactly 1.
        if (customView.config?.launchType == LaunchTypeEnum.普通托管) {
            if (config.orientaion == 1) {
                val qq = CloudGameSDK.config?.qq ?: ""
                // The qq value from CloudGameSDK.config is base64-decoded and the bytes are turned
                // into text before being shown.
                val thirdQQ = ConvertUtils.bytes2String(EncodeUtils.base64Decode(qq))
                customView.showCommonDialog(
                    title = "温馨提示",
                    desc = "请登录QQ为${thirdQQ}的账号",
                    okText = "我知道了"
                )
            }
        }
    }

    /**
     * 启动游戏
     */
    fun launchGame() {
        // TextUtils.isEmpty is true for both null and empty, so only a non-empty authCode takes
        // the control path; otherwise a new session is started.
        if (!TextUtils.isEmpty(config.authCode)) {
            getControlPermissions()
        } else {
            startGame()
        }
    }

    /**
     * The first try builds the Bundle; any exception there shows the failure dialog and returns
     * before play is called. The second try adds the last keys and calls play, and a synchronous
     * failure there leads to the same dialog and exitGame.
     */
    private fun startGame() {
        val bundle = Bundle()
        try {
            val userInfo = UserInfo()
            userInfo.userId = config.userId
            userInfo.userToken = config.userToken
            userInfo.userType = config.userType ?: 0
            videoView.setUserInfo(userInfo)
            videoView.setConfigInfo(config.configInfo)
            val orientaion = config.orientaion
            // Same orientation rule as getControlPermissions: only exactly 0 is landscape.
            if (orientaion != null && orientaion == 0) {
                bundle.putSerializable("orientation", ScreenOrientation.LANDSCAPE)
            } else {
                bundle.putSerializable("orientation", ScreenOrientation.PORTRAIT)
            }
            bundle.putInt("playTime", config.playTime)
            bundle.putInt("priority", 0)
            bundle.putString("appName", config.packageName)
            bundle.putString("appChannel", config.appChannel)
            bundle.putString("cToken", config.ctoken)
            bundle.putString("extraId", config.extraId)
            bundle.putString("payStr", "")
            bundle.putString("protoData", config.protoData) // 透传数据
            bundle.putBoolean("isShowTime", true)
            // The cid key is added only when config.cid is non-empty.
            if (!TextUtils.isEmpty(config.cid)) {
                bundle.putString("cid", config.cid)
            }
            bundle.putInt("noInputLimitTime", config.noInputTime) // 自定义无操作掉线时长
            // Negative intervals omit the key; 0 and above are passed through.
            if (config.cidCacheInterval >= 0L) {
                bundle.putLong("cidCacheInterval", config.cidCacheInterval)
            }
            bundle.putBoolean("allowCompatibleIpv6", false)
            bundle.putInt("streamType", config.streamType)
            // Non-rent launches always use Resolution.流畅; rent launches use the order's
            // resolution.
            if (!config.isRent) {
                bundle.putInt("resolutionId", Resolution.流畅.id)
            } else {
                try {
                    val orderResolution = CloudGameSDK.getTheOrderResolution()
                    // An empty or null order resolution uses 超清; a non-numeric one such as "abc"
                    // makes toInt throw, and the catch below also falls back to 超清.
                    if (!TextUtils.isEmpty(orderResolution)) {
                        bundle.putInt(
                            "resolutionId",
                            orderResolution?.toInt() ?: Resolution.超清.id
                        )
                    } else {
                        bundle.putInt("resolutionId", Resolution.超清.id)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    bundle.putInt("resolutionId", Resolution.超清.id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            customView.showCommonDialog(
                desc = "启动失败，请尝试重新启动游戏",
                okText = "我知道了"
            ) {
                CloudGameSDK.exitGame()
            }
            return
        }
        try {
            bundle.putBoolean("openCameraPermissionCheck", true)
            bundle.putBoolean("archived", config.archived)
            // Logs only the key names, not the values they carry.
            LogcatUtils.log("bundle信息:${bundle.keySet()}")
            videoView.play(bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            customView.showCommonDialog(
                desc = "启动失败，请尝试重新启动游戏",
                okText = "我知道了"
            ) {
                CloudGameSDK.exitGame()
            }
        }
    }

    override fun onStart() {
        // Forwarding onStart waits for the order check, while onStop below forwards immediately.
        CloudGameSDK.checkOrderStatus {
            videoView.onStart()
        }
        super.onStart()
    }

    override fun onStop() {
        videoView.onStop()
        super.onStop()
    }

    /**
     * Tears down in order: SDK, delay callback, floating view and video view, then reports the
     * authorization status for the launch type and finally calls gameStop if a launch callback is
     * set.
     */
    override fun onDestroy() {
        CloudGameSDK.release()
        videoView.setVideoDelayCallback(null)
        floatRootView.onDestroy()
        videoView.release()
        // Guards the case where the config extra was missing and config was never assigned.
        val launchType = if (::config.isInitialized) config.launchType else null
        // 云游戏托管 and 普通托管 each report their own status flag; 获取控制权 and a null type report nothing.
        if (launchType == LaunchTypeEnum.云游戏托管) {
            CloudGameSDK.authorizationListener
                ?.onCloudAuthorizationResult(CloudGameSDK.currentVideoConfig.cloudGameAuthorizeStatus.get())
        } else if (launchType == LaunchTypeEnum.普通托管) {
            CloudGameSDK.authorizationListener
                ?.onNormalModeAuthorizationResult(CloudGameSDK.currentVideoConfig.normalModeAuthorizeStatus.get())
        } else if (launchType == LaunchTypeEnum.获取控制权) {
        }
        CloudGameSDK.launchGameCallback?.gameStop()
        super.onDestroy()
    }

    override fun onCloudPlayerKeyboardStatusChanged(cloudPlayerKeyboardStatus: CloudPlayerKeyboardStatus?) {
        Log.i("HmCloudGameSDK", "onCloudPlayerKeyboardStatusChanged:$cloudPlayerKeyboardStatus")
        LogcatUtils.loge("onCloudPlayerKeyboardStatusChanged:$cloudPlayerKeyboardStatus")
    }

    override fun onMessage(message: String?) {
        Log.i("HmCloudGameSDK", "onMessage:$message")
        // Null messages are logged but never reach the message handler.
        message?.let {
            messageHandler?.handler(it)
        }
        LogcatUtils.log("云游戏收到消息:$message")
    }

    override fun onExitQueue() {
        Log.i("HmCloudGameSDK", "onExitQueue")
        LogcatUtils.log("退出游戏")
        // Leaving the queue closes the activity directly without a confirmation dialog.
        finish()
    }

    /**
     * Play status is only logged; status changes that drive the UI come through
     * HmcpPlayerStatusCallback.
     */
    override fun onPlayStatus(status: Int, value: Long, data: String?) {
        Log.i("HmCloudGameSDK", "onPlayStatus status:$status value:$value data:$data")
        LogcatUtils.log("onPlayStatus:$status value:$value data:$data")
    }

    override fun onUpdateCToken() {
        CloudGameCallbackDispatcher.dispatchUpdateCToken(this)
    }

    override fun onSceneChanged(sceneMessage: String?) {
        Log.i("HmCloudGameSDK", "onSceneChanged:$sceneMessage")
        sceneMessage?.let {
            sceneHandler?.handler(it)
        }
    }

    /**
     * Can run more than once: initUI, the order message, the success callback and the upload
     * repeat each time, while the QQ dialog shows only on the first call because the counter is
     * incremented last.
     */
    override fun onSuccess() {
        launchGameSucceed()
        initUI()
        LogcatUtils.log("启动游戏成功 cid:${HmcpManager.getInstance().cloudId}")
        LogcatUtils.log("启动游戏成功:$config")
        // 普通托管 sends the normal-mode message instead of ORDER_INFO with the config.
        if (customView.config?.launchType == LaunchTypeEnum.普通托管) {
            messageManage.sendNormalModeMessage()
        } else {
            messageManage.sendMessage(MessageTypeEnum.ORDER_INFO, config)
        }
        showLoginQQTips()
        CloudGameSDK.launchGameCallback?.launchGameSucceed(config)
        // The upload of the current cloud id is made for every launch type except 普通托管.
        if (customView.config?.launchType != LaunchTypeEnum.普通托管) {
            CloudGameSDK.cloudGameRepo.uploadData(HmcpManager.getInstance().cloudId)
        }
        onSucceedCount++
    }

    override fun onInterceptIntent(intentData: String?) {
        Log.i("HmCloudGameSDK", "onInterceptIntent:$intentData")
        LogcatUtils.loge("onInterceptIntent:$intentData")
    }

    override fun onInputMessage(message: String?) {
        Log.i("HmCloudGameSDK", "onInputMessage:$message")
        LogcatUtils.loge("onInputMessage:$message")
    }

    override fun onMiscResponse(response: String?) {
    }

    override fun onError(errorType: ErrorType?, errorInfo: String?) {
        Log.i("HmCloudGameSDK", "errorType:$errorType errorInfo:$errorInfo")
        // Both the error type and the info must be non-null to reach the error handler; otherwise
        // the error is only logged.
        if (errorType != null && errorInfo != null) {
            errorHandler?.handler(errorType, errorInfo)
        }
    }

    override fun onPermissionNotGranted(permission: String?) {
        Log.i("HmCloudGameSDK", "onPermissionNotGranted:$permission")
        permission?.let {
            permissionHandler?.handler(it)
        }
    }

    override fun onFirstFrameArrival() {
        firstFrameArrival()
        LogcatUtils.log("获取到游戏的第一帧画面...")
        // The resolution handler is started on every first-frame callback and given the floating
        // view and delay handler.
        resolutionHandler?.startHandler(floatRootView, delayInfoHandler)
    }

    override fun onInputDevice(device: Int, operationType: Int) {
        Log.i("HmCloudGameSDK", "onInputDevice device:$device operationType:$operationType")
        LogcatUtils.loge("onInputDevice:$device operationType:$operationType")
    }

    override fun HmcpPlayerStatusCallback(statusMessage: String?) {
        Log.i("HmCloudGameSDK", "HmcpPlayerStatusCallback:$statusMessage")
        LogcatUtils.log("HmcpPlayerStatusCallback:$statusMessage")
        // Null status messages are logged but not handled.
        statusMessage?.let { message ->
            statusHandler?.handler(message)
        }
    }

    override fun onCloudDeviceStatus(status: String?) {
        Log.i("HmCloudGameSDK", "onCloudDeviceStatus:$status")
        LogcatUtils.loge("onCloudDeviceStatus:$status")
    }

    override fun onNetworkChanged(state: NetWorkState?) {
        Log.i("HmCloudGameSDK", "onNetworkChanged:$state")
        LogcatUtils.log("onNetworkChanged:$state")
    }

    override fun onResume() {
        // As with onStart, resume is forwarded only through the order check, whereas onPause
        // forwards immediately.
        CloudGameSDK.checkOrderStatus {
            videoView.onResume()
        }
        super.onResume()
    }

    override fun onPause() {
        videoView.onPause()
        super.onPause()
    }

    override fun onRestart() {
        CloudGameSDK.checkOrderStatus {
            videoView.onRestart(0)
        }
        super.onRestart()
    }

    override fun onPlayNotification(notification: PlayNotification) {
        CloudGameCallbackDispatcher.dispatchPlayNotification(this, notification)
    }

    override fun onSwitchConnectionCallback(status: Int, code: Int) {
        CloudGameCallbackDispatcher.dispatchSwitchConnection(this, status, code)
    }

    override fun onAccProxyConnectStateChange(connectStatus: Int) {
        CloudGameCallbackDispatcher.dispatchAccProxyConnectState(this, connectStatus)
    }

    /**
     * 配置云游戏服务地址
     */
    fun configCloudGameServiceUrl(serviceUrl: String?) {
        if (serviceUrl != null) {
            val bundle = Bundle()
            bundle.putString(HmcpManager.BUNDLE_HMCP_SAAS_AUTH_URL, serviceUrl)
            HmcpManager.getInstance().setServiceUrl(bundle)
        }
    }
}
