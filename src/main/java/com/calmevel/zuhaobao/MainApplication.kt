/*
 * Sets up the app process: attachBaseContext gives WebView in non-main processes its own data
 * directory, then onCreate starts routing and key-value storage in every process and, only in the
 * main process, the remaining modules, libraries, UI defaults and logging. SDKs held back until
 * privacy consent are grouped in privacySdkInit, which onCreate calls only when agreement is
 * already stored and which other code can call after consent. The companion object holds
 * process-wide state that privacySdkInit and other classes read. As PayInteractionDelegate it
 * reports payment results and supplies the payment dialogs.
 */
package com.calmevel.zuhaobao

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.webkit.WebSettings
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.AppClassNames
import com.calmevel.basemodule.ModuleInitializer
import com.calmevel.basemodule.UserDao
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.download.DownloadManager
import com.calmevel.pay.PayInteractionConfig
import com.calmevel.pay.PayInteractionDelegate
import com.calmevel.track.TrackSDK
import com.calmevel.track.enums.TrackType
import com.calmevel.zuhaobao.R
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.TrackingConfig
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.utils.HaimaYunSDK
import com.calmevel.zhwmodule.utils.ImMessageSDK
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.common.widget.LoadingPopDialog
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.ForegroundMonitor
import com.calmevel.zuhaobao.common.widget.utils.SoundPoolUtils
import com.calmevel.zuhaobao.home.widget.RefreshHeaderView
import com.calmevel.zuhaobao.login.activity.LoginManager
import com.calmevel.zuhaobao.login.utils.ThirdPartyLoginManager
import com.calmevel.zuhaobao.push.PushHelper
import com.calmevel.zuhaobao.sdk.KuaiShouMonitorSDK
import com.calmevel.zuhaobao.utils.BuglyUtil
import com.excelliance.lbsdk.LebianSdk
import com.google.gson.JsonObject
import com.vallario.netflow.monitor.NetflowMonitorSDK
import com.vallario.network.request.ApiRequest
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import io.reactivex.plugins.RxJavaPlugins
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MainApplication : Application(), PayInteractionDelegate {
    companion object {
        /**
         * Assigned at the start of onCreate; privacySdkInit reads it, so calling that earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: MainApplication
        /**
         * Filled with the WebView default user agent only in the main process, before
         * modulesApplicationInit hands it to each module; elsewhere it stays empty.
         */
        var userAgent: String? = ""
        /**
         * Both handles stay null until privacySdkInit registers with WeChat and QQ, so readers
         * must allow for the case where consent has not been given yet.
         */
        var mWxApi: IWXAPI? = null
        var mTencentApi: Tencent? = null
        var mOAId: String? = null
        /**
         * Exposed as a plain static field so Java callers reach it without a getter; the cached
         * pool creates threads on demand and reuses idle ones.
         */
        @JvmField
        var mCachedThreadPool: ExecutorService = Executors.newCachedThreadPool()

        /**
         * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
         * posts them.
         */
        val mHandler = Handler(Looper.getMainLooper())

        /**
         * requireRefresh is only forwarded to ThirdPartyLoginManager.sdkRegister; onCreate passes
         * false. The WeChat and QQ handles stored here replace any earlier ones.
         */
        fun privacySdkInit(requireRefresh: Boolean) {
            LogUtils.i("privacySdkInit")
            //网易易盾
            ZuHaoWangBridge.initYiDunSdk(mContext)
            //注册微信
            mWxApi = ThirdPartyLoginManager.regToWx(mContext)
            //注册QQ
            mTencentApi = ThirdPartyLoginManager.regToQQ()
            LoginManager.initAuth(mContext)
            PushHelper.init(mContext)
            ThirdPartyLoginManager.sdkRegister(requireRefresh)
            ImMessageSDK.init()
            //初始化海马云
            HaimaYunSDK.init(mContext)
            // 云游戏 SDK
            CloudGameSDK.setApplicationEnvironment(2)
            // Tells the Lebian SDK that privacy consent is given, which is why it runs here and
            // not in onCreate.
            LebianSdk.setPrivacyChecked(mContext)
            BuglyUtil.init(mContext)

            // 初始化快手监控 SDK
            KuaiShouMonitorSDK.init(mContext)

            // 业务埋点 SDK（TrackBuilder 的下单、启动游戏等事件，经 sdk/userBehaviorBatch 上报）
            TrackSDK.init(mContext, AppUtils.isAppDebug())
            TrackSDK.setLogLevel(TrackType.业务埋点.type)

            // 数据埋点与 A/B 实验 SDK
            val trackingConfig = TrackingConfig().apply {
                apiServiceKey = "CAPTURE_API_URL"
                trackingEventsPath = "/api/v1/tracking/events/zhb"
                abGroupPath = "/api/v1/ab-tests/assign-group/zhb"
                deviceId = UserDao.deviceId
                uploadIntervalMillis = 0L
                appVersion = AppUtils.getAppVersionName()
                userId = UserDao.userId
            }
            DataTrackingSDKV2.init(mContext, trackingConfig)
            // Observe login changes and update the tracking config
            GlobalScope.launch {
                UserDao.loginBeanFlow.collect { loginBean ->
                    DataTrackingSDKV2.updateConfig {
                        // On logout the bean is null, so userId becomes an empty string and
                        // deviceId falls back to UserDao.deviceId; a bean whose deviceId is null
                        // falls back the same way.
                        userId = loginBean?.userId ?: ""
                        deviceId = loginBean?.deviceId ?: UserDao.deviceId
                        appVersion = AppUtils.getAppVersionName()
                    }
                }
            }
        }
    }

    /**
     * Runs before onCreate; the WebView suffix must be set before any WebView exists in the
     * process, so it is done at this earliest hook.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        initWebProcess()
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, since initUmeng and privacySdkInit read mContext.
        mContext = this
        ARouter.openLog()     // 打印日志
        ARouter.openDebug()   // 开启调试模式
        // 使用 Application 类初始化
        ARouter.init(this)
        //数据存储服务初始化
        MMKV.initialize(this)
        // ARouter and MMKV above always run; everything below runs only when
        // ProcessUtils.isMainProcess() returns true.
        if (!ProcessUtils.isMainProcess()) return

        rxErrorHandlerInit()
        // Read before modulesApplicationInit because each module receives this value.
        userAgent = WebSettings.getDefaultUserAgent(this)
        modulesApplicationInit()
        initUmeng()
        initFrontBackListener()
        // Counts launches in shared preferences: a missing key reads as 0, so the first launch
        // stores 1.
        SPStaticUtils.put("sp_launch_app_times", SPStaticUtils.getInt("sp_launch_app_times", 0) + 1)
        initSmartRefresh()
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
            .setBgColor(ColorResolver.getColor(R.color.black_60))
            .setTextColor(ColorResolver.getColor(R.color.white))
        SoundPoolUtils.initSoundPool(this)
        DownloadManager.setupOnApplicationOnCreate(this)
        // Logs go to file only, with console output and the log header turned off.
        LogUtils.getConfig().setGlobalTag("===>>>").setLogHeadSwitch(false).setConsoleSwitch(false).setLog2FileSwitch(true)
        // Users who accepted on an earlier launch get the privacy SDKs now; for others this waits
        // until consent is given.
        if (UserDao.isAgreePrivacyAgreement) {
            MainApplication.privacySdkInit(false)
        }
        //网络监测SDK
        NetflowMonitorSDK.setDebugModel(true)
        // Registers this object so the pay module routes results and dialog requests to the
        // overrides below.
        PayInteractionConfig.setDelegate(this)
    }

    private fun modulesApplicationInit() {
        // Each listed class is loaded by reflection and needs a public no-arg constructor; a class
        // that is missing or cannot be instantiated is logged and skipped, so the remaining
        // modules still initialise. Objects that are not ModuleInitializer are dropped.
        for (className in AppClassNames.MODULES_LIST) {
            try {
                val clazz = Class.forName(className)
                val obj = clazz.newInstance()
                if (obj is ModuleInitializer) {
                    obj.init(this, userAgent)
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }
    }

    override fun onGlobalPaySuccess(tradeNo: String?, method: String, price: Double?) {
        // 快手监控 SDK 支付上报
        KuaiShouMonitorSDK.onPay(price)

        // The server report runs in a coroutine so the network call stays off the caller's thread;
        // any exception is printed and swallowed, so a failed report never reaches the payment
        // flow.
        GlobalScope.launch {
            try {
                val api = ApiRequest.getDefaultApiService(MainApiService::class.java)
                val jsonObject = JsonObject().apply {
                    addProperty("activeType", 7)
                    // A null price still works: Gson's addProperty stores JSON null for a null
                    // Number.
                    addProperty("amount", price)
                }
                api.mSdkLogReport(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onGlobalPayFailure(
        tradeNo: String?, method: String, price: Double?, msg: String?, code: String?
    ) {
    }

    override fun showPayLoading(activity: Activity, msg: String?): PayInteractionDelegate.PayLoadingHandle {
        // The handle returned by showDialog goes back to the pay module as its loading handle.
        return LoadingPopDialog(activity, msg).showDialog()
    }

    override fun showPayResultPending(
        activity: Activity,
        tradeNo: String?,
        title: String,
        desc: String,
        okBtnStr: String,
        cancelBtnStr: String?,
        onOkClick: () -> Unit
    ) {
        AppCenterDialog(
            activity,
            title,
            desc,
            okBtnStr,
            null,
            okBtnClick = onOkClick
        ).showDialog()
    }
    private fun initFrontBackListener() {
        // Whenever ForegroundMonitor reports the app coming to the front, the bridge is started
        // with the current top activity and Monkey user id.
        ForegroundMonitor.getInstance().register(this, object : ForegroundMonitor.ForegroundListener {
            override fun onFront() {
                ZuHaoWangBridge.start(ActivityUtils.getTopActivity(), MonkeyDataManager.getMonkeyUserId())
            }

            override fun onBack() {
            }
        })
    }

    private fun initSmartRefresh() {
        // Every SmartRefreshLayout created afterwards gets this header, tinted with the theme
        // colour, unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            val materialHeader = RefreshHeaderView(context)
            materialHeader.setColorSchemeColors(ColorResolver.getColor(R.color.app_color_theme))
            materialHeader
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setEnableAutoLoadMore(false)
            ClassicsFooter(context).setDrawableSize(20f)
        }
        // Replaces the footer's no-more-data message with empty text.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ""
    }

    //友盟
    private fun initUmeng() {
        // Only pre-initialises here; the full PushHelper.init waits for consent in privacySdkInit.
        PushHelper.preInit(mContext)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun initWebProcess() {
        // setDataDirectorySuffix exists from API 28; processes may not share a WebView data
        // directory, so each non-main process gets one named after it while the main process keeps
        // the default.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = ProcessUtils.getCurrentProcessName()
            if (processName != AppUtils.getAppPackageName()) {
                WebView.setDataDirectorySuffix(if (processName == null) "" else processName)
            }
        }
    }

    private fun rxErrorHandlerInit() {
        // Errors RxJava cannot deliver to a subscriber are printed here instead of going to the
        // default handler, which would crash the app.
        RxJavaPlugins.setErrorHandler { throwable -> throwable.printStackTrace() }
    }
}
