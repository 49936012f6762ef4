package com.calmevel.zhwmodule

import android.annotation.SuppressLint
import android.app.Application
import com.calmevel.basemodule.ModuleInitializer
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.zhwmodule.impl.ScanCodeLoginModelBridge
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.StartGameEventCallback
import com.calmevel.zhwmodule.net.ParamsInterceptor
import com.calmevel.zhwmodule.net.RequestResultHandler
import com.calmevel.zhwmodule.utils.ActivityLoadingImp
import com.calmevel.zhwmodule.utils.ActivityPageStatusImp
import com.calmevel.zhwmodule.utils.ActivityToastImp
import com.calmevel.zhwmodule.utils.PreLoadImage
import com.game.proxy.GameProxy
import com.vallario.base.BaseLibraryBuilder
import com.vallario.base.anim.ActivitySlideSwitchAnim
import com.vallario.network.NetworkLibraryBuilder
import com.tencent.mmkv.MMKV

/**
 * @Description:模块初始化
 */
class ZhwApp : ModuleInitializer{


    companion object{

        lateinit var mUserAgent: String

        /**
         * Holds the Application, which lives as long as the process, so the static-field lint
         * warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mApplication: Application
    }

    override fun init(application: Application, userAgent: String) {
        // Both companion fields are lateinit; reading them before init runs throws.
        mApplication = application
        mUserAgent = userAgent
        //设置通知icon
        GameProxy.setNotificationIcon(R.mipmap.module_zhw_ic_round_app_icon)
        //设置 Debug 模式，上线记得关闭
        GameProxy.setDebug(false)
        //开启图片预加载
        PreLoadImage.preLoadImage(application)
        ScanCodeLogin.setModelBridgeImpl(ScanCodeLoginModelBridge())
        // MMKV must be initialized before any code opens an MMKV instance.
        MMKV.initialize(application)
        //网络库配置
        NetworkLibraryBuilder()
            .addBaseUrl("DEFAULT_HOST", "https://api.default-host.example")
            .addBaseUrl("ZHW_HOST", "https://api-game.app.example")
            .addBaseUrl("ZHW_API_URL", "https://api-game.app.example")
            .addBaseUrl("CAPTURE_API_URL", "https://api-capture.app.example")
            .addInterceptor(ParamsInterceptor())
            .setOpenLog(true).setLogcatTag("OkHttp")
            .setOpenCurlLog(true).setCurlLogcatTag("LargeCurl").setReadTimeout(10 * 1000L)
            .setWriteTimeout(10 * 1000L)
            .setRequestResultHandler(RequestResultHandler())
            .init()
        //base库配置
        BaseLibraryBuilder()
            .setPageStatusImp(ActivityPageStatusImp())
            .setActivitySwitchAnim(ActivitySlideSwitchAnim())
            .setDefaultPageSize(20)
            .setLoadingImp(ActivityLoadingImp())
            .setToastImp(ActivityToastImp())
            .init()
        //启动游戏相关回调
        StartGame.setStartGameEventCallback(StartGameEventCallback())

        // This key must match a base URL registered in the network builder above, which must run
        // first.
        CloudGameSDK.setApiHostKey("ZHW_HOST")
    }
}
