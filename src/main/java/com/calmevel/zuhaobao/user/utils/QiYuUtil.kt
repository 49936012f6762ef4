package com.calmevel.zuhaobao.user.utils

import android.annotation.SuppressLint
import android.app.Activity
import app.chat.events.RequestPermissionHandler
import app.util3.GlideImageLoader
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.user.activity.QiYuJumpActivity
import com.calmevel.zuhaobao.user.dialog.CustomerServiceDialog
import com.calmevel.zuhaobao.user.repo.UserCenterRepo
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils

object QiYuUtil {
    private val userCenterRepo: UserCenterRepo by lazy {
        UserCenterRepo()
    }

    private fun isUseQiYu(): Boolean {
        // A missing config or channel counts as 1, so QiYu is used only when kefuChannel is
        // exactly 2.
        return (SystemConfigUtils.sysConfigBean?.kefuChannel ?: 1) == 2
    }

    private fun startQiYuWindow(activity: Activity) {
        // A failed config response opens nothing. The returned subscription is not kept, hence the
        // CheckResult suppression on start.
        userCenterRepo.getCmsConfig().subscribe {
            if (it.isSuccess) {
                // 设置用户信息，必须。
                val userInfo = YSFUserInfo()
                // 设置为自己用户系统中的用户 id
                userInfo.userId = it.data?.uid ?: ""
                // Missing uid or config data is sent as an empty string rather than null.
                userInfo.data = it.data?.config ?: ""
                Unicorn.setUserInfo(userInfo, object : RequestCallback<Void?> {
                    override fun onSuccess(void: Void?) {
                        // The service window opens only after the user info is accepted. Failures
                        // and exceptions are only logged.
                        val source = ConsultSource("", "", "custom information string")
                        Unicorn.openServiceActivity(activity, "我的客服", source)
                    }

                    override fun onFailed(errorCode: Int) {
                        LogUtils.i(errorCode.toString())
                    }

                    override fun onException(exception: Throwable?) {
                        LogUtils.i(exception?.message.toString())
                    }
                })
            }
        }
    }


    fun init() {
        /**
         * 七鱼客服工具
         */
        if (isUseQiYu()) {
            val options = YSFOptions()
            val uiCustomization = UICustomization()
            // With no logged-in user the right avatar is empty.
            uiCustomization.rightAvatar = UserDao.loginBean?.icon ?: ""
            options.uiCustomization = uiCustomization
            options.statusBarNotificationConfig= StatusBarNotificationConfig().apply {
                notificationEntrance = QiYuJumpActivity::class.java
                notificationExtraType = NotificationExtraTypeEnum.MESSAGE
            }
            options.sdkEvents = SDKEvents().apply {
                eventProcessFactory = EventProcessFactory { eventType ->
                    LogUtils.i("七鱼eventType$eventType")
                    when(eventType){
                        // Any other event type returns null.
                        5->{
                            RequestPermissionHandler(ActivityUtils.getTopActivity())
                        }
                        else->null
                    }
                }
            }
            Unicorn.init(MainApplication.mContext, "YOUR_QIYU_APP_KEY", options, GlideImageLoader(MainApplication.mContext))
            if(ProcessUtils.isMainProcess()){
                Unicorn.addUnreadCountChangeListener({
                    val unReadNumber = Unicorn.getUnreadCount()
                    AppBus.unReadQiYuNumberSubject.onNext(unReadNumber)
                }, true)
            }
        }
    }

    fun logout() {
        // Unicorn.init runs only when QiYu is the configured channel, so every SDK call outside
        // init checks isInit first.
        if (Unicorn.isInit()) {
            Unicorn.logout()
        }
    }

    @SuppressLint("CheckResult")
    fun start(activity: Activity) {
        //判断是否初始化了。如果没初始化则弹框。如果初始化则直接打开七鱼窗口。
        if (Unicorn.isInit()) {
            startQiYuWindow(activity)
        } else {
            // Without initialisation the dialog is shown instead of the chat window.
            CustomerServiceDialog(activity).show()
        }
    }

    //是否需要监听未读消息
    fun toggleNotification(toggle:Boolean){
        if(Unicorn.isInit()){
            Unicorn.toggleNotification(toggle)
        }
    }
}
