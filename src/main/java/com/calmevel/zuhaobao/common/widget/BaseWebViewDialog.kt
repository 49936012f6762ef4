/*
 * A bottom popup that shows the page at url in an AgentWeb WebView and gives the page a bridge
 * object named "android" that can close the popup. The dismiss strip's height depends on which url
 * is loaded. onCreate builds the WebView inside llWebContent, loads the url, registers the bridge
 * and ties the WebView's teardown to the activity's destruction. showDialog wraps this instance in
 * an XPopup that closes on back but not on a tap outside.
 */
package com.calmevel.zuhaobao.common.widget

import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.JsApi
import com.calmevel.zuhaobao.databinding.DialogBaseWebviewBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.LollipopFixedWebView
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

class BaseWebViewDialog(
    var activity: AppCompatActivity,
    var url: String
) :
    BottomPopupView(activity) {
    private val viewBinding by lazy { DialogBaseWebviewBinding.bind(popupImplView) }

    private lateinit var mAgentWeb: AgentWeb
    private lateinit var mJsApi: JsApi
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_base_webview
    }

    override fun onCreate() {
        super.onCreate()
        // The guide page gets a layout weight of 530 instead of 106, so the tappable dismiss strip
        // above the web content takes a larger share of the LinearLayout's spare height.
        if (url == H5Address.NO_ICON_GUIDE) {
            (viewBinding.viewDismiss.layoutParams as LinearLayout.LayoutParams).weight = 530F
        } else {
            (viewBinding.viewDismiss.layoutParams as LinearLayout.LayoutParams).weight = 106F
        }
        viewBinding.viewDismiss.setOnClickListener {
            dismiss()
        }
        // The -1, -1 layout params are MATCH_PARENT in both directions, so the WebView fills
        // llWebContent.
        mAgentWeb = AgentWeb.with(activity)
            .setAgentWebParent(
                viewBinding.llWebContent,
                LinearLayout.LayoutParams(-1, -1)
            )  //传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
            .closeIndicator().setWebView(LollipopFixedWebView(activity))
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Reject pages whose certificate fails validation
                    handler?.cancel()
                }
            }) //设置 Web 构建
            .createAgentWeb()
            .ready()
            .go(url)
        // Calls from page scripts can arrive off the main thread, so the close request is posted
        // to the UI thread before dismiss runs.
        mJsApi = JsApi(activity) {
            ThreadUtils.runOnUiThread {
                dismiss()
            }
        }
        // Page scripts reach mJsApi through the name "android".
        mAgentWeb.jsInterfaceHolder.addJavaObject("android", mJsApi)
        // The same dialog is shown again after a dismiss, so the WebView is released with the
        // activity rather than on dismiss.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) mAgentWeb.webLifeCycle.onDestroy()
        })
        Log.d("AAA", url)
    }

    /**
     * Back closes the popup, but a tap outside does not and dragging is off, so the page cannot be
     * swiped away by accident.
     */
    fun showDialog() {
        XPopup.Builder(context).dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(this)
            .show()
    }
}
