/*
 * Holds the shared state of one cloud-game session and gives static entry points to launch,
 * control and end it. A launch first gets a CloudGameConfigBean from CloudGameRepo inside a
 * coroutine, stores it in config and passes it to LaunchCloudGame. Later calls such as
 * changeGameTimer, switchResolution and release reach the running HmcpVideoView through the weak
 * reference set by initHmyInstance, so they do nothing while that reference is unset or cleared.
 * The dialog and tip helpers post to the main dispatcher and look up a CloudGameView inside that
 * video view. Listeners and the context are single fields on the object, so each setter replaces
 * the previous value.
 */
package com.calmevel.cloud.game

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.calmevel.cloud.game.api.CloudGameRepo
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.bean.CurrentVideoConfig
import com.calmevel.cloud.game.callback.CloudGameVideoDelayListener
import com.calmevel.cloud.game.callback.OnAuthorizationListener
import com.calmevel.cloud.game.callback.OnClickCompleteListener
import com.calmevel.cloud.game.callback.OnExitGameListener
import com.calmevel.cloud.game.callback.OnLaunchGameCallback
import com.calmevel.cloud.game.callback.OnSwitchResolutionListener
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.expand.encryptData
import com.calmevel.cloud.game.expand.getViewById
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.utils.ToastUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.calmevel.cloud.game.view.GameSettingPanelView
import com.haima.hmcp.beans.ResolutionInfo
import com.haima.hmcp.listeners.OnUpdataGameUIDListener
import com.haima.hmcp.widgets.HmcpVideoView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CloudGameSDK {
    /**
     * MainScope runs on Dispatchers.Main by default, so the repo work started in launchGame begins
     * on the main thread.
     */
    internal val scope = MainScope()
    /**
     * setApiHostKey restores this same default when it is given null.
     */
    internal var apiHostKeyValue: String = "ZHW_HOST"

    /**
     * A weak reference, so this object does not keep the video view alive; get() may return null
     * once the view is collected.
     */
    internal var hmyInstance: WeakReference<HmcpVideoView>? = null
    /**
     * getString returns an empty string once this context has been collected.
     */
    internal var mContext: WeakReference<Context>? = null
    internal var onVideoDelayListener: CloudGameVideoDelayListener? = null

    internal var exitGameListener: OnExitGameListener? = null
    internal var authorizationListener: OnAuthorizationListener? = null
    internal var launchGameCallback: OnLaunchGameCallback? = null
    internal var clickCompleteListener: OnClickCompleteListener? = null
    internal var onSwitchResolutionListener: OnSwitchResolutionListener? = null

    internal val currentVideoConfig = CurrentVideoConfig()
    internal val cloudGameRepo = CloudGameRepo()
    internal var config: CloudGameConfigBean? = null
    internal var optimalResolutionId: String? = ""

    internal var applicationEvnValue = 0

    /**
     * checkOrderStatus compares config.userType with this value to decide whether the server order
     * check must run first.
     */
    @JvmStatic
    val RENT_USER_TYPE = 1001

    @JvmStatic
    fun launchGame(
        context: Context,
        id: String? = "",
        launchType: LaunchTypeEnum,
        qq: String? = "",
        gameType: Int? = 0,
        deviceInfo: String? = null,
        userId: String? = "",
        params: String? = "",
        mm: String? = "",
        token: String? = "",
    ) {
        mContext = WeakReference(context)
        // The config is fetched inside the coroutine, so this method returns before the game
        // starts.
        scope.launch {
            // Each launch type maps to one repo request. Only 普通托管 also copies caller values into
            // the result, and any other type gives null.
            val configData = when (launchType) {
                LaunchTypeEnum.云游戏托管 -> {
                    cloudGameRepo.getAuthLicense(id.orEmpty(), 1)
                }
                //租号拉起
                LaunchTypeEnum.租号 -> {
                    cloudGameRepo.getRentLicense(id.orEmpty())
                }
                //更新授权
                LaunchTypeEnum.更新授权 -> {
                    cloudGameRepo.getAuthLicense(id.orEmpty(), 3)
                }
                LaunchTypeEnum.获取控制权 -> {
                    cloudGameRepo.getAuthLicense(id.orEmpty(), 4)
                }
                //普通托管
                LaunchTypeEnum.普通托管 -> {
                    // The safe calls skip every assignment when the reply is null, which then ends
                    // at the null check. instantStatus is forced to true so the bean overload
                    // starts the game instead of showing its toast.
                    val trustConfig = cloudGameRepo.getTrustConfig(qq.orEmpty())
                    trustConfig?.instantStatus = true
                    trustConfig?.qq = qq
                    trustConfig?.orientaion = 1
                    trustConfig?.gameType = gameType
                    trustConfig?.deviceInfo = deviceInfo.orEmpty()
                    // params is passed through encryptData; a null params leaves business null.
                    trustConfig?.business = params?.encryptData()
                    trustConfig?.appUserId = userId
                    trustConfig?.mm = mm
                    trustConfig
                }
                else -> null
            }

            // Reached when the repo gave nothing or the type has no branch; it returns silently,
            // with no toast and no callback.
            if (null == configData) {
                return@launch
            }
            // token and dataId are set for every launch type.
            configData.ddToken = token
            configData.dataId = configData.userId
            // A non-empty authCode overrides the requested type. For example, a 租号 request whose
            // reply has authCode "x" launches as 获取控制权.
            if (!TextUtils.isEmpty(configData.authCode)) {
                configData.launchType = LaunchTypeEnum.获取控制权
            } else {
                configData.launchType = launchType
            }
            launchGame(context, configData)
        }
    }

    @JvmStatic
    fun launchGame(context: Context, configBean: CloudGameConfigBean) {
        mContext = WeakReference(context)
        config = configBean
        // instantStatus must be exactly true. With null or false, a toast is shown and nothing is
        // started.
        configBean.instantStatus.let {
            if (it == true) {
                LaunchCloudGame(context, configBean).startGame()
            } else {
                ToastUtils.toast("当前云设备不足，请稍后重试")
            }
        }
    }

    /**
     * Sends the new play time and the session fields from config to the video view, with missing
     * values sent as empty strings. Does nothing when no video view is held.
     */
    @JvmStatic
    fun changeGameTimer(time: Long, tips: String?) {
        getHmyInstance()?.let {
            val bundle = Bundle()
            bundle.putLong("playTime", time)
            bundle.putString("cToken", config?.ctoken ?: "")
            bundle.putString("userid", config?.userId ?: "")
            bundle.putString("message", tips ?: "")
            bundle.putString("protoData", config?.protoData ?: "")
            it.updateGameUID(bundle, object : OnUpdataGameUIDListener {
                override fun fail(msg: String?) {
                    LogcatUtils.log("改变游戏时长失败:$msg")
                }

                override fun success(succeed: Boolean) {
                    // The settings panel timer is updated only when succeed is true; false is only
                    // logged.
                    if (succeed) {
                        val inflate = it.getViewById<GameSettingPanelView>(R.id.gamePanelView)
                        inflate?.updateTimer(time)
                    }
                    LogcatUtils.log("改变游戏时长:$time 是否成功:$succeed")
                }
            })
        }
    }

    /**
     * A null argument leaves any earlier reference in place.
     */
    internal fun initHmyInstance(hmyCloudDevice: HmcpVideoView?) {
        hmyCloudDevice?.let {
            this.hmyInstance = WeakReference(it)
        }
    }

    internal fun getHmyInstance(): HmcpVideoView? = this.hmyInstance?.get()

    @JvmStatic
    fun setOnLaunchGameCallback(listener: OnLaunchGameCallback) {
        this.launchGameCallback = listener
    }

    fun setOnVideoDelayCallback(listener: CloudGameVideoDelayListener?) {
        this.onVideoDelayListener = listener
    }

    /**
     * Stores "orderId;param", for example order "A7" with "720" gives "A7;720"; a null orderId is
     * written as the text "null".
     */
    fun saveTheOrderResolution(param: String?) {
        val key = "theOrderOptimalResolutionId"
        val value = "${config?.orderId};$param"
        SPUtils.getInstance().put(key, value)
    }

    /**
     * Returns the saved resolution only when it was saved under the current config.orderId.
     */
    fun getTheOrderResolution(): String? {
        val key = "theOrderOptimalResolutionId"
        try {
            val value: String? = SPUtils.getInstance().getString(key, "")
            if (TextUtils.isEmpty(value)) {
                return null
            } else {
                val split = value!!.split(";")
                // A value with any other number of parts, such as one whose param itself holds a
                // semicolon, gives null.
                if (split.size == 2) {
                    val orderId: String? = split[0]
                    val resolutionId: String? = split[1]
                    if (orderId == config?.orderId) {
                        return resolutionId
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is printed and the method falls through to return null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 续费
     */
    @JvmStatic
    fun gameRenewal() {
        cloudGameRepo.preRenewal()
    }

    internal fun uploadAuthCode(authCode: String, cid: String) {
        cloudGameRepo.uploadAuthCode(authCode, cid)
    }

    /**
     * For rent users, the callback runs only after the server order check passes. If it fails, a
     * dialog is shown whose confirm button exits the game. Other user types, including a null
     * config, run the callback at once.
     */
    internal fun checkOrderStatus(callback: () -> Unit) {
        if (config?.userType == RENT_USER_TYPE) {
            cloudGameRepo.queryOrderStatus() { flag, msg ->
                if (flag) {
                    callback.invoke()
                } else {
                    showCommonDialog(okText = "我知道了", desc = msg, okCallback = {
                        exitGame()
                    })
                }
            }
        } else {
            callback.invoke()
        }
    }

    fun exitGame() {
        // Does nothing when no exit listener has been set.
        exitGameListener?.exitGame()
    }

    private fun getCloudGameView(): CloudGameView? {
        // Returns null when the video view is gone or holds no such child view.
        return this.hmyInstance?.get()?.findViewById<CloudGameView>(R.id.cloudGameCustomView)
    }

    @JvmStatic
    fun updateCountdownTime(time: Long?) {
        scope.launch(Dispatchers.Main) {
            // A null time is shown as 0.
            getCloudGameView()?.updateCountdownTime(time ?: 0)
        }
    }

    fun lostCloudGameControl() {
        // The text comes from getString, so it is empty once the context has been collected.
        showCommonDialog(desc = getString(R.string.face_tips), okText = "我知道了", okCallback = {
            exitGame()
        })
    }


    @JvmStatic
    fun showCommonDialog(
        title: String? = "",
        desc: String? = "",
        okText: String? = "",
        cancelText: String? = "",
        autoExitTime: Long? = 0,
        time: Long? = 0,
        confirmRouter: String? = "",
        cancelRouter: String? = "",
        cancelCallback: (() -> Unit)? = {},
        okCallback: (() -> Unit)? = {}
    ) {
        // Posting to the main dispatcher lets callers use this from any thread; no dialog appears
        // when CloudGameView is not found.
        scope.launch(Dispatchers.Main) {
            getCloudGameView()?.showCommonDialog(
                title, desc, okText,
                cancelText, autoExitTime, time, confirmRouter, cancelRouter, cancelCallback, okCallback
            )
        }
    }

    @JvmStatic
    fun showCommonTips(tips: String?, time: Long? = 0, duration: Long?) {
        // A null tips value skips the call entirely.
        tips?.let {
            scope.launch(Dispatchers.Main) {
                getCloudGameView()?.showCommonTips(it, time, duration ?: 0)
            }
        }
    }

    @JvmStatic
    fun showRenewalTips(
        desc: String?,
        confirmBtn: String? = "确定",
        cancelBtn: String? = "取消",
        confirmRouter: String? = "",
        cancelRouter: String? = "",
        countDownRouter: String? = "",
        time: Long? = 0
    ) {
        scope.launch(Dispatchers.Main) {
            getCloudGameView()?.showRenewalTips(
                desc,
                confirmBtn, cancelBtn, confirmRouter, cancelRouter, countDownRouter, time
            )
        }
    }

    fun hideRenewalTipsView() {
        scope.launch(Dispatchers.Main) {
            getCloudGameView()?.hideRenewalTipsView()
        }
    }

    fun release() {
        // The view is destroyed before its reference is cleared, so later calls find no view.
        getHmyInstance()?.onDestroy()
        hmyInstance = null
    }

    /**
     * 切换分辨率
     */
    fun switchResolution(resolutionId: String, callback: OnSwitchResolutionListener? = null) {
        // The listener is stored on the object, replacing any earlier one; only the empty-id case
        // calls it here.
        this.onSwitchResolutionListener = callback
        if (TextUtils.isEmpty(resolutionId)) {
            onSwitchResolutionListener?.onSwitchResult(false, "", "分辨率ID不能为空")
            return
        }
        // When no entry in resolutionList has this id, the null result is still passed on to
        // onSwitchResolution.
        val resolutionInfo: ResolutionInfo? = getHmyInstance()?.resolutionList?.firstOrNull {
            it.id == resolutionId
        }
        getHmyInstance()?.onSwitchResolution(0, resolutionInfo, 0)
    }

    @JvmStatic
    fun setOnAuthorizationListener(listener: OnAuthorizationListener) {
        this.authorizationListener = listener
    }

    /**
     * 设置服务器域名
     */
    @JvmStatic
    fun setApiHostKey(hostKey: String?) {
        this.apiHostKeyValue = hostKey ?: "ZHW_HOST"
    }

    /**
     * 设置应用环境
     */
    @JvmStatic
    fun setApplicationEnvironment(env: Int) {
        this.applicationEvnValue = env
    }

    @JvmStatic
    fun setOnClickCompleteListener(listener: OnClickCompleteListener) {
        this.clickCompleteListener = listener
    }

    @JvmStatic
    fun launchGameByRouter(context: Context, id: String, type: String) {
        launchGameByRouter(context, id, type, "")
    }

    @JvmStatic
    fun launchGameByRouter(context: Context, id: String, type: String, token: String) {
        // Router codes "0" to "4" each map to one launch type; any other code is ignored. For "4"
        // the id is also passed as qq.
        when (type) {
            "0" -> launchGame(context, id = id, launchType = LaunchTypeEnum.云游戏托管, token = token)
            "1" -> launchGame(context, id = id, launchType = LaunchTypeEnum.租号, token = token)
            "2" -> launchGame(context, id = id, launchType = LaunchTypeEnum.更新授权, token = token)
            "3" -> launchGame(context, id = id, launchType = LaunchTypeEnum.获取控制权, token = token)
            "4" -> launchGame(context, id = id, launchType = LaunchTypeEnum.普通托管, qq = id, token = token)
        }
    }

    internal fun getString(resId: Int): String {
        return mContext?.get()?.getString(resId).orEmpty()
    }
}
