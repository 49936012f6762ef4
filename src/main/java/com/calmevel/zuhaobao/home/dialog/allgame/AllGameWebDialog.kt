/*
 * Shows a full-screen popup holding an AgentWeb page, loaded from H5Address.ALL_GAME, through
 * which the user picks a game. onCreate builds the web view inside flWebContent and registers a
 * JsAllGameApi object under the name android. The page's dismiss callback closes the popup, and
 * its game-select callback closes it and then hands the chosen GameBean to onGameSelected. Every
 * close goes through the overridden dismiss, which runs the optional dismiss hook first.
 * showDialog builds the popup with destroy-on-dismiss, so each close also releases the JS bridge
 * and the web view.
 */
package com.calmevel.zuhaobao.home.dialog.allgame

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calmevel.zuhaobao.H5Address
import com.calmevel.scan.code.login.R
import com.calmevel.zuhaobao.databinding.DialogAllGameWebBinding
import com.calmevel.zuhaobao.home.bean.GameBean
import com.just.agentweb.AgentWeb
import com.just.agentweb.LollipopFixedWebView
import com.just.agentweb.WebViewClient
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.XPopup

class AllGameWebDialog(
    private val activity: AppCompatActivity,
    var dismiss: (() -> Unit)? = null,
    private val onGameSelected: (GameBean) -> Unit
) : FullScreenPopupView(activity) {
    private val viewBinding by lazy { DialogAllGameWebBinding.bind(popupImplView) }

    private lateinit var mAgentWeb: AgentWeb
    /**
     * Lazy so that it is built on first use in onCreate, after mAgentWeb is assigned; touching it
     * any earlier would hit the uninitialised lateinit field.
     */
    private val mJsApi by lazy {
        JsAllGameApi(mAgentWeb, JsAllGameApi.DismissListener {
            dismiss()
        }, JsAllGameApi.GameSelectListener {
            dismiss()
            onGameSelected.invoke(it)
        })
    }

    override fun dismiss() {
        dismiss?.invoke()
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_all_game_web
    }

    override fun onCreate() {
        super.onCreate()

        mAgentWeb =
            AgentWeb.with(activity)
                .setAgentWebParent(
                    viewBinding.flWebContent,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                .closeIndicator()
                .setWebView(LollipopFixedWebView(activity))
                .setWebViewClient(object : WebViewClient() {})
                .createAgentWeb()
                .ready()
                .go(H5Address.ALL_GAME)

        mAgentWeb.jsInterfaceHolder.addJavaObject(
            "android", mJsApi
        )
    }

    override fun onDestroy() {
        mJsApi.onDestroy()
        mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    fun showDialog() {
        XPopup.Builder(activity)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .navigationBarColor(ContextCompat.getColor(activity, com.just.agentweb.R.color.white))
            .asCustom(this)
            .show()
    }
}
