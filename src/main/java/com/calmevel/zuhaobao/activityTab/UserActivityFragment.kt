/*
 * Hosts a web page as a tab. It builds an AgentWeb inside llWebContent around the host activity's
 * shared WebView and loads the activity URL held by the activity-scoped UserCenterViewModel,
 * reloading whenever that URL changes. JsApi is exposed to page scripts as "android", and the
 * page's "refresh" function is called when the tab is shown again, or on resume when JsApi asks
 * for it. Login and auth events from EventBus trigger a delayed reload. initialize must run before
 * any callback that touches the lateinit mAgentWeb.
 */
package com.calmevel.zuhaobao.activityTab

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.base.JsApi
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.SoftKeyboardListener
import com.calmevel.zuhaobao.databinding.FragmentUserActivityBinding
import com.calmevel.zuhaobao.login.bean.LoginSuccessBus
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.user.bean.UserAuthBus
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserActivityFragment : BaseFragment() {

    /**
     * Set in getViewBinding and null before that, so every access goes through a safe call.
     */
    private var viewBinding: FragmentUserActivityBinding? = null
    override fun getLayoutId(): Int = R.layout.fragment_user_activity

    //jsAPi
    private val mJsApi by lazy { JsApi(activity as BaseActivity, mAgentWeb) }

    //活动依赖歌Repo
    private val mCommonView by lazy { CommonRepo() }

    companion object {

        @JvmStatic
        fun newInstance() =
            UserActivityFragment().apply {
            }
    }

    /**
     * Scoped to the host activity, so this fragment reads the same top data the activity and its
     * other fragments see.
     */
    private val mUserCenterViewModel by activityViewModels<UserCenterViewModel>()

    private lateinit var mAgentWeb: AgentWeb
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding?{
        viewBinding = FragmentUserActivityBinding.inflate(inflater,container,false)
        return viewBinding
    }

    @SuppressLint("InvalidWakeLockTag")
    override fun initialize() {
        EventBus.getDefault().register(this)
        LayoutInflater.from(context)
        // The two -1 values are MATCH_PARENT for width and height. setWebView gets the activity's
        // agentWebView only when the host is a MainActivity; otherwise it receives null.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                viewBinding?.llWebContent,
                LinearLayout.LayoutParams(
                    -1,
                    -1
                )
            )
            .closeIndicator()
            .setMainFrameErrorView(getNetErrorView())
            .setWebView((activity as? MainActivity)?.agentWebView)
            .setWebViewClient(object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The loading dialog opens in onPageStarted and closes here. Both steps are
                    // posted through mHandler.
                    mHandler.post {
                        mLoadingPopDialog.dismiss()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    mHandler.post {
                        mLoadingPopDialog.showDialog()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?,
                ) {
                    // Any certificate error cancels the request, so that page does not load.
                    handler?.cancel()
                }

            })
            .createAgentWeb()
            .ready()
            .go(mUserCenterViewModel.mTopDataLD.value?.activeShowBean?.tabActivityWebUrl)

        mAgentWeb.webCreator.webView.settings.minimumFontSize = 8
        // distinctUntilChanged drops repeated equal beans. The URL check also skips a reload when
        // the WebView already shows that address, as it will after the go call above loaded the
        // same URL.
        val data = mUserCenterViewModel.mTopDataLD.distinctUntilChanged()
        data.observe(this) { topDataBean ->
            if (null == topDataBean) {
                return@observe
            }
            val tabActivityUrl = topDataBean.activeShowBean?.tabActivityWebUrl
            if (mAgentWeb.webCreator.webView.url != tabActivityUrl && tabActivityUrl != null) {

                mAgentWeb.urlLoader.loadUrl(tabActivityUrl)

            }
        }
        mAgentWeb.jsInterfaceHolder.addJavaObject("android", mJsApi)

        // While the keyboard is up, viewSoftKey is sized to the keyboard height. This pushes the
        // page content above the keyboard. The spacer is hidden again when the keyboard closes.
        SoftKeyboardListener.observe(activity, object : SoftKeyboardListener.OnKeyboardListener {

            override fun keyBoardShow(height: Int) {
                viewBinding?.viewSoftKey?.visibility = View.VISIBLE
                viewBinding?.viewSoftKey?.layoutParams?.height = height
                viewBinding?.viewSoftKey?.requestLayout()
            }

            override fun keyBoardHide(height: Int) {
                viewBinding?.viewSoftKey?.visibility = View.GONE
            }
        })

        // Pull-to-refresh is allowed only while the page is scrolled to its top (scrollY <= 0).
        // Load-more is always off.
        viewBinding?.flContent?.setScrollBoundaryDecider(object : ScrollBoundaryDecider {
            override fun canLoadMore(content: View?): Boolean {
                return false
            }
            override fun canRefresh(content: View?): Boolean {
               return mAgentWeb.webCreator.webView.scrollY <= 0
            }

        })
        viewBinding?.flContent?.setOnRefreshListener { refreshLayout ->
            mAgentWeb.webCreator.webView.reload()
            // The refresh indicator is closed after 200 ms whether or not the reload has finished.
            viewBinding?.flContent?.finishRefresh(200)
        }

        // Records the bottom-entry click behavior once each time initialize runs.
        mCommonView.userBehaviorV2(UserBehaviorEnum.底部活动入口点击的uv)
    }

    /**
     * This view is shown when the main frame fails to load. Tapping it shows the loading dialog
     * and reloads the page.
     */
    private fun getNetErrorView(): View {
        return EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.Error).setOnClickListener {
            mLoadingPopDialog.showDialog()
            mAgentWeb.webCreator.webView.reload()
        }
    }

    override fun onDestroy() {
        // Unregisters first, so no login or auth event can reach the WebView while it is being
        // torn down.
        EventBus.getDefault().unregister(this)
        mAgentWeb.webLifeCycle.onDestroy()
        mJsApi.onDestroy()
        super.onDestroy()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Asks the page's own "refresh" script function to update, instead of reloading the
            // whole page.
            mAgentWeb.jsAccessEntrace.quickCallJs("refresh")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(loginSuccessBus: LoginSuccessBus) {
        // The reload waits 200 ms after the login event.
        mHandler.postDelayed(
            {
                mAgentWeb.webCreator.webView.reload()
            },
            200
        )
    }

    @SuppressLint("WakelockTimeout")
    override fun onResume() {
        super.onResume()
        // The page refresh depends on JsApi's mIsRequireRefresh flag. The flag is read before
        // onActivityResume is called.
        if (mJsApi.mIsRequireRefresh) {
            mAgentWeb.jsAccessEntrace.quickCallJs("refresh")
        }
        mJsApi.onActivityResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAuth(bus: UserAuthBus) {
        // Reloads the page 200 ms after the auth event, in the same way as after login.
        mHandler.postDelayed(
            {
                mAgentWeb.webCreator.webView.reload()
            },
            200
        )
    }


}
