package com.calmevel.zuhaobao.push

import android.content.Context
import android.util.Log
import com.calmevel.router.RouterManage
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** The Umeng device token; empty until registration succeeds. */
internal fun createUmDeviceTokenFlow(): MutableStateFlow<String> = MutableStateFlow("")

/**
 * Uploads each new device token to the app's server (UMSDKUtils.sendUMToken).
 */
internal suspend fun watchDevicePush() {
    PushHelper.umDeviceTokenFlow.filter { it.isNotEmpty() }.distinctUntilChanged().collect { token ->
        UMSDKUtils.sendUMToken(token) {
            Log.i(PushHelper.TAG, "device token uploaded")
        }
    }
}

/**
 * Umeng registration result: on success the token is published and the vendor channels are
 * registered.
 */
class InitRegisterCallback(private val context: Context) : IUmengRegisterCallback {
    override fun onSuccess(deviceToken: String?) {
        Log.i(PushHelper.TAG, "注册成功 deviceToken:$deviceToken")
        PushHelper.umDeviceTokenFlow.value = deviceToken ?: ""
        PushHelper.registerDevicePush(context)
    }

    override fun onFailure(errCode: String?, errDesc: String?) {
        Log.e(PushHelper.TAG, "注册失败 code:$errCode desc:$errDesc")
    }
}

/** Custom (non-notification) messages get Umeng's default handling. */
class PushSettingMsgHandler : UmengMessageHandler()

/** A notification's custom action is a route; it is handed to RouterManage. */
class PushSettingNotificationClickHandler : UmengNotificationClickHandler() {
    override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
        RouterManage.executeRouter(context, msg?.custom)
    }
}
