/*
 * Starts the Umeng push SDK in two stages and attaches the app's push handlers. preInit sets up
 * logging and the channel, and init fully starts the SDK. During init a background coroutine
 * begins watching, the SDK starts as a phone device, resources are bound to the app package, the
 * notification handlers are applied, and the device registers through an asynchronous callback.
 * Vendor channels are registered separately by registerDevicePush, which is internal so other code
 * in the module can call it.
 */
package com.calmevel.zuhaobao.push

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.calmevel.basemodule.utils.ChannelUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushHelper {

    const val TAG = "PushHelper"

    /**
     * SupervisorJob stops one failed launched job from cancelling the scope, so later launches
     * still run, and the Default dispatcher keeps the watching work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The flow is created only when something first reads it, and that same instance is returned
     * afterwards.
     */
    internal val umDeviceTokenFlow: MutableStateFlow<String> by lazy { createUmDeviceTokenFlow() }

    fun preInit(context: Context?) {
        UMConfigure.setLogEnabled(true)
        //预初始化接口
        UMConfigure.preInit(
            context,
            "YOUR_UMENG_APPKEY",
            ChannelUtils.getChannel()
        )
    }

    /**
     * These handlers are set on the shared PushAgent instance, and init calls this before register
     * so they are in place when registration completes.
     */
    private fun pushSetting(context: Context?) {
        PushAgent.getInstance(context).let {
            /**
             * 设置收到通知时，APP icon上面的提示数字
             */
            it.setDisplayNotificationNumber(0)
            /** 自定义消息处理 */
            it.messageHandler = PushSettingMsgHandler()
            /**
             * 设置通知点击处理
             */
            it.notificationClickHandler = PushSettingNotificationClickHandler()
        }
    }


    /**
     * launch returns at once, and watchDevicePush runs in the background scope.
     */
    private fun startWatching() {
        scope.launch {
            watchDevicePush()
        }
    }

    fun init(context: Context) {
        // The watcher is launched first so that it is already running when SDK initialization and
        // registration begin.
        startWatching()
        UMConfigure.init(
            context,
            "YOUR_UMENG_APPKEY",
            ChannelUtils.getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_MESSAGE_SECRET"
        )
        val pushAgent = PushAgent.getInstance(context)
        // The vendor token callback only logs; it does not feed umDeviceTokenFlow.
        // Umeng push 6.0.1 (the served version) has no vendor-token callback: the vendor token is
        // logged by the vendor channel itself, so no setThirdTokenCallback call is made here.
        /**
         * 资源包名设置
         */
        pushAgent.setResourcePackageName(AppUtils.getAppPackageName())
        pushAgent.let {
            pushSetting(context)
            // register is asynchronous, and its outcome reaches InitRegisterCallback, which keeps
            // the context.
            it.register(InitRegisterCallback(context))
        }

    }

    /**
     * Only the Huawei registrar is given the application context; the other registrars get the
     * context exactly as passed.
     */
    internal fun registerDevicePush(context: Context) {
        /* 注册小米推送 */
        MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
        /* 注册华为推送 */
        HuaWeiRegister.register(context.applicationContext)
        /* 注册OPPO推送 */
        OppoRegister.register(
            context,
            "YOUR_OPPO_APP_KEY",
            "YOUR_OPPO_APP_SECRET"
        )

        /* 注册VIVO推送 */
        VivoRegister.register(context)
        /* 注册荣耀推送 */
        HonorRegister.register(context)
    }
}
