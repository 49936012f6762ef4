/*
 * Shows a bottom popup with a voice captcha web page, loaded over https with sceneId and an
 * optional encryptedSceneId query parameter. The page sends its result through a JavaScript bridge
 * named "android". voiceCaptchaResult parses that JSON and sends it to notifySuccess or
 * notifyFail. The close button, an SSL error and bad input also fail. The resultDelivered flag
 * makes sure the listener hears at most one outcome, and onDismiss reports "dismiss" only if
 * nothing came before. Navigation is limited to https URLs on the host of H5Address.VOICE_CAPTCHA.
 * Callers use showDialog; onCreate builds the web view and onDismiss tears it down.
 */
package com.calmevel.zuhaobao.login.dialog

import android.content.Context
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogVoiceCaptchaBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.LollipopFixedWebView
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

class VoiceCaptchaDialog(
    context: Context,
    private val captchaSceneId: String,
    private val encryptedSceneId: String,
    private val resultListener: OnVoiceCaptchaResultListener
) : BottomPopupView(context) {

    interface OnVoiceCaptchaResultListener {
        fun onCaptchaSuccess(captchaVerifyParam: String)
        fun onCaptchaFail(reason: String)
    }

    /**
     * Claimed once with compareAndSet by whichever of notifySuccess, notifyFail or onDismiss runs
     * first; later outcomes are dropped. It is atomic because JavascriptInterface methods run on a
     * WebView background thread, not the UI thread. It is never reset, so showing the same
     * instance again delivers nothing.
     */
    private val resultDelivered = AtomicBoolean(false)
    private var agentWeb: AgentWeb? = null

    private val viewBinding by lazy {
        DialogVoiceCaptchaBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_voice_captcha

    override fun onCreate() {
        super.onCreate()
        viewBinding.closeBtn.setOnClickListener {
            notifyFail("nativeClose")
        }
        // AgentWeb.with needs an AppCompatActivity; any other context ends the flow with
        // activityInvalid before a web view is built.
        val activity = context as? AppCompatActivity
        if (activity == null) {
            notifyFail("activityInvalid")
            return
        }
        val builder = AgentWeb.with(activity)
            .setAgentWebParent(
                viewBinding.webContainer,
                FrameLayout.LayoutParams(-1, -1)
            )
            .closeIndicator()
            .setWebView(
                LollipopFixedWebView(context).apply {
                    // Zero is a fully transparent colour, so the popup background shows through
                    // until the page paints.
                    setBackgroundColor(0)
                    settings.apply {
                        @Suppress("DEPRECATION")
                        setAllowFileAccess(false)
                        allowContentAccess = false
                        @Suppress("DEPRECATION")
                        setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)
                    }
                    // Stops the popup's parent views from taking drags away from the page;
                    // returning false still lets the WebView handle the event itself.
                    setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        false
                    }
                }
            )
            .setWebViewClient(object : WebViewClient() {
                // Cancels the load instead of going on past the certificate error, and ends the
                // flow as sslError.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    handler?.cancel()
                    notifyFail("sslError")
                }

                // Returning true blocks the navigation, so only URLs that pass isAllowedCaptchaUrl
                // load; the two overloads cover the string form and the request form.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return !isAllowedCaptchaUrl(url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return !isAllowedCaptchaUrl(request?.url?.toString())
                }
            })
            .createAgentWeb()
            .ready()
            .get()
        agentWeb = builder
        // The bridge is added before loadUrl so that the first page load can already call
        // window.android.
        builder?.jsInterfaceHolder?.addJavaObject("android", ResultJsApi())
        agentWeb?.urlLoader?.loadUrl(buildCaptchaUrl())
    }

    /**
     * The scheme is forced to https whatever the base address uses; encryptedSceneId is appended
     * only when it is non-empty.
     */
    private fun buildCaptchaUrl(): String {
        val builder = Uri.parse(H5Address.VOICE_CAPTCHA)
            .buildUpon()
            .scheme("https")
            .appendQueryParameter("sceneId", captchaSceneId)
        if (!TextUtils.isEmpty(encryptedSceneId)) {
            builder.appendQueryParameter("encryptedSceneId", encryptedSceneId)
        }
        return builder.build().toString()
    }

    /**
     * A null URL gives false. Only the scheme and host are compared, so any path on the captcha
     * host passes, while http on the same host is blocked.
     */
    private fun isAllowedCaptchaUrl(url: String?): Boolean {
        val target = url?.let { Uri.parse(it) } ?: return false
        val baseUri = Uri.parse(H5Address.VOICE_CAPTCHA)
        return target.scheme.equals("https", ignoreCase = true) &&
            target.host.equals(baseUri.host, ignoreCase = true)
    }

    /** H5 页面可通过 android 桥上报验证结果 */
    inner class ResultJsApi {
        @JavascriptInterface
        fun getUserInfo(): String = ""

        @JavascriptInterface
        fun voiceCaptchaResult(result: String?) {
            try {
                val json = JSONObject(result ?: "")
                val status = json.optString("status")
                if (TextUtils.equals("success", status)) {
                    val param = json.optString("captchaVerifyParam")
                    if (!TextUtils.isEmpty(param)) {
                        notifySuccess(param)
                    } else {
                        notifyFail("captchaVerifyParamEmpty")
                    }
                } else {
                    val reason = json.optString("failReason", "captchaFail")
                    notifyFail(reason)
                }
            } catch (e: Exception) {
                notifyFail("parseResultFail")
            }
        }
    }

    /**
     * The flag is claimed before posting, so a second result that arrives before the post runs is
     * dropped. The later dismiss reaches onDismiss with the flag already set.
     */
    private fun notifySuccess(captchaVerifyParam: String) {
        if (!resultDelivered.compareAndSet(false, true)) return
        ThreadUtils.runOnUiThread {
            resultListener.onCaptchaSuccess(captchaVerifyParam)
            dismiss()
        }
    }

    private fun notifyFail(reason: String) {
        if (!resultDelivered.compareAndSet(false, true)) return
        ThreadUtils.runOnUiThread {
            resultListener.onCaptchaFail(reason)
            dismiss()
        }
    }

    /**
     * Reports dismiss only when no result was delivered, for example on an outside tap before the
     * page answers. It then removes the bridge, sets a plain client, loads about:blank and
     * destroys AgentWeb.
     */
    override fun onDismiss() {
        if (resultDelivered.compareAndSet(false, true)) {
            resultListener.onCaptchaFail("dismiss")
        }
        agentWeb?.webCreator?.webView?.let {
            it.removeJavascriptInterface("android")
            it.webViewClient = WebViewClient()
            it.loadUrl("about:blank")
        }
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
        super.onDismiss()
    }

    /**
     * An outside tap dismisses the popup (which fires onDismiss), but the back key does not;
     * isDestroyOnDismiss(false) keeps the popup after it closes.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .asCustom(this)
            .show()
    }
}
