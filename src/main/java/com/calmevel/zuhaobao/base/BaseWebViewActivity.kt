/*
 * Hosts one web page in an AgentWeb view inside a routed activity, with an optional native header
 * and an error view that offers a retry. initialize first injects the routed url and showHeader,
 * then builds the web view with clients that drive the loading dialog, the header title and the
 * file chooser, exposes mJsApi to page scripts, and loads the URL with a statusBar parameter
 * added. Back presses walk the web history before closing the activity. Event bus messages and
 * resumes call page JavaScript so the page can reload its state, and onDestroy undoes the bus
 * registration, chooser, web view and bridge in turn.
 */
package com.calmevel.zuhaobao.base

import com.calmevel.zuhaobao.common.event.RefreshActivityBean

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.calmevel.mediapicker.WebFileChooser
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.event.PaySuccessEvent
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ActivityBaseWebViewBinding
import com.calmevel.zuhaobao.login.bean.LoginSuccessBus
import com.calmevel.zuhaobao.user.bean.RefreshBindAliPayBus
import com.calmevel.zuhaobao.user.bean.UserAuthBus
import com.calmevel.zuhaobao.utils.KeyboardLayoutAdjuster
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebView
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/base/app/web")
class BaseWebViewActivity : BaseActivity() {
    private val binding: ActivityBaseWebViewBinding by lazy {
        ActivityBaseWebViewBinding.inflate(
            layoutInflater
        )
    }
    @JvmField
    @Autowired(name = "url")
    var mUrl = ""

    /**
     * Lazy because it captures mAgentWeb, a lateinit field; it must first be touched only after
     * initialize assigns mAgentWeb, which addJavaObject does, or the access throws.
     */
    private val mJsApi by lazy { JsApi(this, mAgentWeb) }

    @JvmField
    @Autowired(name = "showHeader")
    var showHeader  = false
    private lateinit var mAgentWeb: AgentWeb
   /**
    * False when the URL contains "treasureChest"; then back at the first history entry does
    * nothing instead of closing.
    */
   private var canFinish = true

    /**
     * The 9 passed here goes to WebFileChooser unchanged; onDestroy calls release on it.
     */
    private val fileChooser by lazy { WebFileChooser(this, 9) }

    /**
     * Runs after every page finish, so a page can hide a header the previous page showed: URLs
     * containing the checked host always hide it, others follow showHeader.
     */
    private fun adapterThirdPartyUrlHeader(url: String?) {
        binding.apply {
            if (url?.contains("qiyukf.com") == true) {
                navComponent.visibility = View.GONE
            } else {
                navComponent.isVisible = showHeader
            }
        }
    }

    private fun getNetErrorView() : View {
        val neView = LayoutInflater.from(this).inflate(R.layout.layout_base_error_content, null)
        // The ids are looked up in the layout inflated just above; the !! throws if that layout
        // lacks them.
        neView.findViewById<ImageView>(R.id.error_content_tvDefaultBack)!!.setOnClickListener {
            finish()
        }
        neView.findViewById<TextView>(R.id.error_content_tvDefaultRefresh)!!.apply {
            text = SpannableBuilders.create("网络异常~ 请点击").append("刷新")
                .foregroundColor(ColorResolver.resolveColor(R.color.primary_dark))
                .bold().build()
            // Shows the loading dialog again and reloads; onPageFinished dismisses the dialog once
            // the reload ends.
            setOnClickListener {
                getMLoadingPopDialog().showDialog()
                mAgentWeb.webCreator.webView.reload()
            }
        }
        return neView
    }

    // 链接未带 statusBar 参数时追加该参数
    private fun getWebUrl(url: String): String {
        // Empty input is returned as is, and any parse failure also falls back to the original
        // string.
        if (url.isEmpty()) return url
        return try {
            val uri = Uri.parse(url)
            val queryParameter = uri.getQueryParameter("statusBar")
            // For example "a?x=1" becomes "a?x=1&statusBar=<dp value>", while "a?statusBar=0" is
            // left unchanged. "a?statusBar=" counts as empty, so a second statusBar parameter is
            // appended.
            if (queryParameter.isNullOrEmpty()) {
                uri.buildUpon().appendQueryParameter(
                        "statusBar",
                        ColorResolver.px2dp(this, BarUtils.getStatusBarHeight()).toString()
                )
                    .build()
                    .toString()
            } else {
                url
            }
        } catch (e: Throwable) {
             url
        }
    }

    override fun getViewBinding(): ViewBinding = binding


    override fun getLayoutId() = R.layout.activity_base_web_view
    @SuppressLint("InvalidWakeLockTag")
    override fun initialize() {
        // Must run before mUrl is read below, or the routed url and showHeader keep their
        // defaults.
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy; the @Subscribe methods below only fire while
        // registered.
        EventBus.getDefault().register(this)
        KeyboardLayoutAdjuster.attach(this)
        mUrl.let {
            canFinish = !it.contains("treasureChest")
            // This dialog is dismissed by the first onPageFinished or stays up until one arrives.
            getMLoadingPopDialog().showDialog()
            mAgentWeb = AgentWeb.with(this).setAgentWebParent(
                binding.llWebContent,
                LinearLayout.LayoutParams(-1, -1)
            ).closeIndicator()
                .setMainFrameErrorView(getNetErrorView()).setWebView(AgentWebView(this))
                .setWebViewClient(object : WebViewClient() {

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // Posted through mHandler so dialog and header changes run as queued tasks
                        // rather than inside the WebView callback.
                        mHandler.post {
                            getMLoadingPopDialog().dismiss()
                            adapterThirdPartyUrlHeader(url)
                        }
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        mHandler.post {
                            getMLoadingPopDialog().showDialog()
                        }
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        // Any certificate error cancels the load rather than proceeding.
                        handler?.cancel()
                    }

                }).setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        binding.navComponent.setTitle(title ?: "")
                    }
                    override fun onShowFileChooser(
                        webView: WebView?,
                        valueCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        fileChooser.onShowFileChooser(
                            valueCallback,
                            fileChooserParams,
                            MediaPermissionAdapter,
                            0
                        )
                        // Returning true tells the WebView that the chooser owns valueCallback and
                        // will answer it.
                        return true
                    }

                })
                .createAgentWeb().ready().go(getWebUrl(mUrl))
            // Set after createAgentWeb, because the WebView only exists once AgentWeb has built
            // it.
            mAgentWeb.webCreator.webView.settings.minimumFontSize = 8
            // Pages reach mJsApi as the global "android" object; this also creates the lazy bridge
            // now that mAgentWeb is set.
            mAgentWeb.jsInterfaceHolder.addJavaObject("android", mJsApi)
            // The header back arrow shares the hardware back logic, including the canFinish rule.
            binding.navComponent.setLeftClickListener {
                onBackPressed()
            }
            Log.d("AAA", it)
        }
    }


    override fun onBackPressed() {
        // Web history is popped first; the activity only closes when there is no history left and
        // canFinish is true.
        if (mAgentWeb.webCreator.webView.canGoBack()) {
            mAgentWeb.webCreator.webView.goBack()
            return
        }
        if (canFinish)
            finish()

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        fileChooser.release()
        // Ordered before mJsApi.onDestroy and super.onDestroy so the web view is torn down while
        // the activity is still alive.
        mAgentWeb.webLifeCycle.onDestroy()
        mJsApi.onDestroy()
        super.onDestroy()
    }

    @SuppressLint("WakelockTimeout")
    override fun onResume() {
        super.onResume()
        // Asks the page to reload whenever the bridge has set mIsRequireRefresh, for example after
        // it opened another screen.
        if (mJsApi.mIsRequireRefresh) {
            mAgentWeb.jsAccessEntrace.quickCallJs("refresh")
        }
        // The typeof guard makes this a no-op on pages that do not define that function, instead
        // of a script error.
        mAgentWeb.jsAccessEntrace.callJs("javascript:if (typeof isRefreshVirtualGameList === 'function') { isRefreshVirtualGameList(); }")
        mJsApi.onActivityResume()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshActivity(refreshActivityBean: RefreshActivityBean) {
        // The 200 ms delay defers the page refresh until after the event is delivered; the refresh
        // only happens when mIsRequireRefresh is set.
        mHandler.postDelayed({
            if (mJsApi.mIsRequireRefresh) {
                mAgentWeb.jsAccessEntrace.quickCallJs("refresh")
            }
        }, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBindAliPay(refreshBindAliPayBus: RefreshBindAliPayBus) {
        mHandler.postDelayed({
            if (mJsApi.mIsRequireRefresh) {
                mAgentWeb.jsAccessEntrace.quickCallJs("refresh")
            }
        }, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAuth(bus: UserAuthBus) {
        mHandler.postDelayed({
            if (mJsApi.mIsRequireRefresh) {
                mAgentWeb.jsAccessEntrace.quickCallJs("refresh")
            }
        }, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySucceedCallback(event: PaySuccessEvent) {
        mHandler.postDelayed({
            // Unlike the other handlers, this calls refreshWebViewPage on every payment event,
            // whatever mIsRequireRefresh holds.
            mAgentWeb.jsAccessEntrace.quickCallJs("refreshWebViewPage")
        }, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(loginSuccessBus: LoginSuccessBus) {
        // A login can need both the bridge-flagged refresh and the general page refresh, so both
        // calls are made in the same delayed task.
        mHandler.postDelayed({
            if (mJsApi.mIsRequireRefresh) {
                mAgentWeb.jsAccessEntrace.quickCallJs("refresh")
            }
            mAgentWeb.jsAccessEntrace.quickCallJs("refreshWebViewPage")
        }, 200)
    }

}
