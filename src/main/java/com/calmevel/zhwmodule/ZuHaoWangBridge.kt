/*
 * A single shared entry point for this module's outside services. It starts and stops the IM
 * message service, fetches order details and face-verification results through one shared API
 * service, and initializes and logs in the YiDun SDK. It also runs a tracked pre-order safety
 * check and launches face verification or routes. User identity is read from UserDao and switches
 * and domains from SystemConfigUtils.sysConfigBean at the moment each method is called.
 */
package com.calmevel.zhwmodule

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.common.utils.FaceVerifyUtils
import com.calmevel.permission.RxPermissionUtils
import com.calmevel.router.RouterManage
import com.calmevel.safety.check.SafetyCheck
import com.calmevel.safety.check.activity.FaceVerifyActivity
import com.calmevel.safety.check.activity.FaceVerifyOrigin
import com.calmevel.safety.check.sdk.YiDunSDK
import com.calmevel.safety.check.steps.DeviceRootCheckStep
import com.calmevel.safety.check.steps.GameLauncherInstallStatusCheckStep
import com.calmevel.safety.check.steps.GamePluginCheckStep
import com.calmevel.safety.check.steps.YiDunCheckStep
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.library.im.service.ImMessageService
import com.vallario.expand.safetyExecute
import com.vallario.network.request.ApiRequest

/**
 * 租号王桥接类
 */
object ZuHaoWangBridge {

    /**
     * Built once, when the object is first touched, for the "ZHW_HOST" host; both order requests
     * reuse it.
     */
    private val apiService: ZhwApiServiceKt =
        ApiRequest.getApiService("ZHW_HOST", ZhwApiServiceKt::class.java)

    /**
     * 隐藏续费提示框
     */
    @JvmStatic
    fun hideRenewalTipsView() {
        CloudGameSDK.hideRenewalTipsView()
    }

    /**
     * 启动消息接收服务
     */
    @JvmStatic
    fun start(context: Context?, userId: String) {
        context ?: return
        // The checks run inside safetyExecute, so each early exit must use the
        // return@safetyExecute label.
        safetyExecute {
            // 用户ID为空或 -1 时不启动
            if (TextUtils.isEmpty(userId)) return@safetyExecute
            // "-1" is treated the same as having no user, so the service is not started.
            if (TextUtils.equals(userId, "-1")) return@safetyExecute
            // A missing config bean or domain becomes "" through orEmpty, which the next line
            // rejects.
            val imDomain = SystemConfigUtils.sysConfigBean?.monkeyWsDomain.orEmpty()
            if (TextUtils.isEmpty(imDomain)) return@safetyExecute
            // userId.toLong() needs a numeric id; "pro" is passed as a fixed argument.
            ImMessageService.start(context, imDomain, userId.toLong(), "pro")
        }
    }

    /**
     * 停止监听消息通知
     */
    @JvmStatic
    fun stop(context: Context?) {
        context ?: return
        // Unlike start, no user checks are made here; only a null context is skipped.
        ImMessageService.stop(context)
    }

    /**
     * 获取订单详情
     */
    fun getMoneyOrderDetail(orderId: String, callBack: (bean: OrderDetailInfoBean) -> Unit) {
        // callBack runs only on success; a failed request reaches the empty onFailed, so the
        // caller gets no call at all.
        ApiRequest.safeApiRequest {
            api = {
                apiService.getHireOrderDetail(orderId)
            }

            onSuccess {
                callBack.invoke(it)
            }

            onFailed { _, _ ->
            }
        }

    }


    /**
     * 获取订单人脸识别认证结果
     */
    fun getOrderFaceResult(orderId: String, callBack: (result: Int) -> Unit) {
        // Same flow as getMoneyOrderDetail: the Int result is passed on only on success, and
        // failures are dropped.
        ApiRequest.safeApiRequest {
            api = {
                apiService.getOrderFaceResult(orderId)
            }

            onSuccess {
                callBack.invoke(it)
            }

            onFailed { _, _ ->
            }
        }
    }

    /**
     * 初始化易盾SDK
     */
    fun initYiDunSdk(context: Context) {
        // userId and nickName are read at call time, so calling this before UserDao is filled
        // passes whatever values it holds then.
        YiDunSDK.initSDK(context, UserDao.userId, UserDao.nickName)
        // An absent dunSwitch is passed as "" rather than null.
        YiDunSDK.setSwitch(SystemConfigUtils.sysConfigBean?.dunSwitch.orEmpty())
    }

    /**
     * 下单安全检测
     */
    fun moneySafeCheck(
        context: Context, accountId: String, startType: Int,
        launcherInfo: LauncherGameInfo?,
        launcherGameInfo: LauncherGameInfo?,
        passCallback: () -> Unit
    ) {
        // The attempt event is submitted before any check runs, so every call is tracked; a failed
        // check also submits a separate pre_create_order_fail event.
        TrackBuilder()
            .setTrackType(TrackType.业务埋点)
            .addParams("bhvType", "pre_create_order")
            .addParams("itemId", accountId)
            .addParams("itemType", "account")
            .addParams("sceneId", "rent")
            .addParams("pageId", ZuHaoWangBridge::class.java.name)
            .submit()
        //插件检测
        val cloudCheckPlug = SystemConfigUtils.sysConfigBean?.safeCheckPlugShow.orEmpty()
        //root检测
        val cloudCheckRoot = SystemConfigUtils.sysConfigBean?.safeCheckRootShow.orEmpty()
        //root是否拦截
        val cloudCheckRootIntercept =
            SystemConfigUtils.sysConfigBean?.isSafeCheckRootIntercept == 1
        // authType is 2 only when startType is 9 (for example, 9 gives 2 and 0 gives 1).
        // rootIsIntercept is true only when the config flag is exactly 1. The steps are added in
        // order: launcher install, YiDun, root, then plugin.
        SafetyCheck(context)
            .addParams("sourceType", 0)
            .addParams("authType", if (startType == 9) 2 else 1)
            .addParams("rootIsIntercept", cloudCheckRootIntercept)
            //启动器安装状态检测
            .addSteps(GameLauncherInstallStatusCheckStep(launcherInfo, launcherGameInfo, false))
            //易盾检测
            .addSteps(YiDunCheckStep(2))
            //root检测
            .addSteps(DeviceRootCheckStep(cloudCheckRoot))
            //游戏插件检测
            .addSteps(GamePluginCheckStep(cloudCheckPlug))

            .onPass {
                // passCallback is the only way the caller learns that the check passed.
                passCallback.invoke()
            }
            .onNoPass { failMsg ->
                if (failMsg.isNotEmpty()) {
                    // An empty failMsg skips the toast, but the failure event below is still
                    // submitted.
                    ToastUtils.showShort(failMsg)
                }
                // The failure event carries failMsg inside desc, so the reason is recorded even
                // when no toast was shown.
                TrackBuilder()
                    .setTrackType(TrackType.业务埋点)
                    .addParams("bhvType", "pre_create_order_fail")
                    .addParams("itemId", accountId)
                    .addParams("itemType", "account")
                    .addParams("sceneId", "rent")
                    .addParams("pageId", ZuHaoWangBridge::class.java.name)
                    .addBusinessParams("desc", "启动环境检测不通过:$failMsg")
                    .submit()
            }
            .startCheck()
    }

    /**
     * 通用路由跳转
     */
    fun routeBridge(context: Context, route: String) {
        RouterManage.executeRouter(context, route)
    }

    fun startFaceVerify(context: Context) {
        // Uses the origin FaceVerifyOrigin.下单安全 by default; the overload below lets the caller
        // pick another.
        FaceVerifyActivity.jump(context, FaceVerifyOrigin.下单安全.origin)
    }

    fun startFaceVerify(context: Context, origin: FaceVerifyOrigin) {
        FaceVerifyActivity.jump(context, origin.origin)
    }

    fun startFaveVerifyWithoutInput(
        context: Context,
        name: String,
        cardId: String,
        successCallBack: () -> Unit
    ) {
        (context as? Activity)?.let {
            // Runs only when context is an Activity; any other context silently does nothing, and
            // successCallBack never fires.
            RxPermissionUtils.requestPermission(
                it,
                RxPermissionUtils.PermissionType.相机,
                object : Function1<Boolean, Unit> {
                    override fun invoke(isAllGranted: Boolean) {
                        // If camera permission is denied, nothing happens and no callback is made.
                        if (isAllGranted) {
                            // bid 0 and btype 1 are fixed; only idcard and name come from the
                            // caller.
                            FaceVerifyUtils(context).addParams("bid", 0)
                                .addParams("btype", 1)
                                .addParams("idcard", cardId)
                                .addParams("name", name)
                                .startFaceVerify { success, msg, _ ->
                                    ThreadUtils.runOnUiThread {
                                        if (success) {
                                            successCallBack()
                                        } else {
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                        }
                    }

                }
            )

        }
    }

    fun yiDunLogin() {
        // Uses the same UserDao fields as initYiDunSdk, read at call time.
        YiDunSDK.login(UserDao.userId, UserDao.nickName)
    }

    fun yiDunLoginOut() {
        // Passes straight through to YiDunSDK with no user data.
        YiDunSDK.loginOut()
    }

}
