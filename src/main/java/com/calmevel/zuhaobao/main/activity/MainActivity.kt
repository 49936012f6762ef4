/*
 * Hosts the app's bottom-tab screen, keeping five tab fragments in a map keyed by navigation id
 * and swapping them by hiding and showing rather than replacing. Startup runs in a fixed order: it
 * registers with EventBus, builds the fragments, wires the navigation and title callbacks,
 * observes the view model, then waits for privacy agreement before checkEnvironment starts routing
 * and the IM bridge. WeChat, QQ and one-key login results arrive as EventBus events, are funnelled
 * through onLoginReq, and finish in doLoginSuccess. Top data from UserCenterViewModel drives the
 * title bar, unread badges and the activity web view, and is refreshed on resume, on tab change
 * and after login.
 */
package com.calmevel.zuhaobao.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.common.event.LogoutEvent
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.basemodule.LoginBean
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.httpmodule.ApiException
import com.calmevel.router.RouterManage
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zubajie.page.main.navigation.NavigationChangeListener
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.activityTab.UserActivityFragment
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.cbean.DoNotUpgradeBus
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.event.HomeToTopEvent
import com.calmevel.zuhaobao.common.manager.UpgradePretreatmentServiceImpl
import com.calmevel.zuhaobao.common.widget.AgreementDialog
import com.calmevel.zuhaobao.common.widget.navigation.NavigationItemData
import com.calmevel.zuhaobao.common.widget.navigation.NavigationUtils
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.ActivityMainBinding
import com.calmevel.zuhaobao.home.AccountRepo
import com.calmevel.zuhaobao.home.AccountViewModel
import com.calmevel.zuhaobao.home.CollectFragment
import com.calmevel.zuhaobao.home.HomeFragment
import com.calmevel.zuhaobao.home.MessageFragment
import com.calmevel.zuhaobao.home.widget.NewUserCouponDialog
import com.calmevel.zuhaobao.home.widget.NewUserPayBackDialog
import com.calmevel.zuhaobao.login.activity.LoginManager
import com.calmevel.zuhaobao.login.bean.LoginRequestBean
import com.calmevel.zuhaobao.login.bean.LoginSuccessBus
import com.calmevel.zuhaobao.login.bean.QQLoginBus
import com.calmevel.zuhaobao.login.bean.WxLoginBus
import com.calmevel.zuhaobao.login.bean.WxQQLoginSuccessBus
import com.calmevel.zuhaobao.login.utils.ThirdPartyLoginManager
import com.calmevel.zuhaobao.main.MainTitleView
import com.calmevel.zuhaobao.sdk.KuaiShouMonitorSDK
import com.calmevel.zuhaobao.search.activity.GameSearchActivity
import com.calmevel.zuhaobao.user.activity.AccountSecurityActivity
import com.calmevel.zuhaobao.user.activity.EntryTypeSealed
import com.calmevel.zuhaobao.user.activity.LoginBindPhoneActivity
import com.calmevel.zuhaobao.user.bean.TopDataBean
import com.calmevel.zuhaobao.user.bean.WxBindBus
import com.calmevel.zuhaobao.user.fragment.UserCenterFragment
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.utils.ThemeManager
import com.calmevel.zuhaobao.wallet.GemRechargeActivity
import com.just.agentweb.AgentWebView
import com.umeng.commonsdk.UMConfigure
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MainActivity : BaseActivity(), NavigationChangeListener {
    /**
     * Inflated on first access; getViewBinding and every view lookup in this class share this one
     * instance.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Keys come from NavigationUtils.getId, and switchFragment looks tabs up by the same string,
     * so an id with no entry here is silently ignored.
     */
    private var fragments: HashMap<String, BaseFragment> = HashMap()
    /**
     * The tab fragment now shown; null until the first switch, after which switchFragment hides it
     * before showing the next one.
     */
    private var currentFragment: BaseFragment? = null
    val titleView: MainTitleView by lazy {
        binding.mainTitleView
    }

    companion object {
        val specialChannel = arrayListOf (
            "xiaomi",
            "YYB")
    }

    /**
     * Holds the last non-null top data; a null emission does not clear it.
     */
    private var mTopDataBean: TopDataBean?=null


    /**
     * Starts true, so reselecting the home tab posts no scroll-to-top event until
     * setBottomNavigationIconChanged reports false.
     */
    private var isTop: Boolean = true

    /**
     * Time of the last back press for the double-press exit; starting at 0 makes the first press
     * always show the toast.
     */
    private var mBackTime = 0L

    private val mUserViewModel by viewModels<UserCenterViewModel>()
    private val mAccountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }
    private val mCommonRepo: CommonRepo by lazy {
        CommonRepo()
    }

    /**
     * Created on first access; the top-data observer loads the activity tab's URL into it whenever
     * that URL changes.
     */
    val agentWebView: AgentWebView by lazy {  AgentWebView(this) }

    /**
     * One shared instance: the coupon observer shows it and doLoginSuccess checks isShow to
     * dismiss it and pick the gift toast.
     */
    private val mNewUserPayBackDialog : NewUserPayBackDialog by lazy {
        NewUserPayBackDialog(this)
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }


    /**
     * initFragments runs before initNavigation so the fragment map is filled before any navigation
     * callback asks switchFragment for a tab.
     */
    override fun initialize() {
        EventBus.getDefault().register(this)
        initFragments()
        initNavigation()
        initVm()

        // checkEnvironment runs on every launch once the agreement is accepted, but the
        // privacy-gated SDK init only runs on the launch where the user accepts it for the first
        // time.
        showAgreement { isFirst ->
            checkEnvironment()
            if (isFirst) {
                MainApplication.privacySdkInit(true)
            }
        }
        // The server config replaces the bottom navigation menu and stores the splash image; a
        // missing openPic is saved as an empty string.
        ThemeManager.pullServiceConfig { data, menu ->
            binding.bottomNavigationView.setNewInstance(menu)
            ThemeManager.saveSplashImage(data.openPic ?: "")
        }
    }


    @SuppressLint("SetJavaScriptEnabled", "CheckResult")
    private fun checkEnvironment() {

        // A "browserUrl" intent extra is routed after a 1500 ms delay; an absent or empty extra
        // does nothing. Each call of checkEnvironment posts this again and restarts the IM bridge.
        mHandler.postDelayed({
            val browserUrl = intent?.getStringExtra("browserUrl") ?: ""
            if (browserUrl.isNotEmpty()) {
                RouterManage.executeRouter(this, browserUrl)
            }
        }, 1500)

        initImService()

        queryCrashNotice()
    }


    /**
     * Shared tail of every login path (onLoginReq types 1 to 4 and WxQQLoginSuccessBus): saves the
     * bean, reports registration, toasts, refreshes top data, updates the device, broadcasts
     * LoginSuccessBus, starts the IM bridge and asks the account detail to refresh.
     */
    fun doLoginSuccess(loginBean: LoginBean) {
        UserDao.saveLoginBean(loginBean)
        KuaiShouMonitorSDK.onRegister()
        // An open pay-back dialog means the login completes the new-user gift, so the dialog
        // closes and the gift toast replaces the plain one.
        if (mNewUserPayBackDialog.isShow) {
            mNewUserPayBackDialog.dismiss()
            ToastUtils.showShort("恭喜获得新人专享礼\n红包已放入「我的-红包」")
        } else {
            ToastUtils.showShort("登录成功")
        }
        // This runs after saveLoginBean has already been called with the same object.
        if (loginBean.lastLoginTime == 0L) {
            loginBean.lastLoginTime = System.currentTimeMillis()
        }
        mUserViewModel.getTopData()
        ThirdPartyLoginManager.updateDevice()
        EventBus.getDefault().post(LoginSuccessBus())
        initImService()
        ClipboardHelper().showPermissionNotice(this)
        AppBus.refreshAccountDetailSubject.onNext(true)
    }

    /**
     * Cleared first so a repeated call replaces every tab with a fresh instance instead of keeping
     * old ones.
     */
    private fun initFragments() {
        fragments.clear()
        fragments[NavigationUtils.getId(R.string.h5_bottom_nav_home)] = HomeFragment.newInstance()
        fragments[NavigationUtils.getId(R.string.h5_bottom_nav_collection)] = CollectFragment.newInstance()
        fragments[NavigationUtils.getId(R.string.h5_bottom_nav_message)] = MessageFragment.newInstance()
        fragments[NavigationUtils.getId(R.string.h5_bottom_nav_user_center)] = UserCenterFragment.newInstance()
        fragments[NavigationUtils.getId(R.string.h5_bottom_nav_activity)] = UserActivityFragment.newInstance()
    }

    /**
     * Uses the id stored in MonkeyDataManager; onLogout stops the bridge and clears that id.
     */
    private fun initImService() {
        ZuHaoWangBridge.start(context, MonkeyDataManager.getMonkeyUserId())
    }

    private fun initNavigation() {
        // The listener is set before initialize so callbacks fired during initialization, such as
        // onNavigationInitializeComplete, reach this activity.
        binding.bottomNavigationView.setOnNavigationChangeListener(this)
        binding.bottomNavigationView.initialize()
        binding.mainTitleView.setOnMainTitleClickListener(object : MainTitleView.OnMainTitleClickListener {
            override fun onDiamondClick() {
                // Recharge needs a logged-in user; otherwise the click opens WeChat login and
                // stops.
                if (!UserDao.isLogin()) {
                    RouteTo.userWxLogin()
                    return
                }
                GemRechargeActivity.startActivity(context, "首页")
            }

            override fun onSearchClick() {
                DataTrackingSDKV2.trackSearchBoxClick("MainActivity", "首页").submit()
                GameSearchActivity.startActivity(context)
            }

        })
        mUserViewModel.saveSplashImage(this)
    }

    @SuppressLint("CheckResult")
    private fun  initVm() {
        // Non-null data configures the title, unread badge and activity tab; null resets the title
        // and sets the badge to 0. A null unReadMsgNum also shows 0.
        mUserViewModel.mTopDataLD.observe(this) {
            it?.let {
                mTopDataBean = it
                setUnReadNotify(it.unReadMsgNum ?: 0)
                binding.mainTitleView.config(it)
                binding.bottomNavigationView.configActivityItem(it.activeShowBean)
                val activeName = it.activeShowBean?.tabActivityWebUrl
                // Loads only when the URL differs from the one already shown, so repeated
                // refreshes do not reload the page; a null URL is loaded as an empty string.
                if (agentWebView.url != activeName) {
                    agentWebView.loadUrl(activeName ?: "")
                }
            } ?: kotlin.run {
                binding.mainTitleView.config(null)
                setUnReadNotify(0)
            }
        }


        // On a successful response with data, showRebate 1 with a countdown above 0 shows the
        // pay-back dialog and returns, skipping the coupon dialog. For example, showRebate 1 with
        // countdown 0, or a null showRebate, falls through to NewUserCouponDialog with
        // registerCouponFee.
        mUserViewModel.mNotifyNewUserCouponLD.observe(this) {
            with(it) {
                if (it?.isSuccess.nullAsFalse() && this?.data != null) {
                    data?.showRebate?.let { showRebate ->
                        if (showRebate == 1 && (data?.countdown ?: 0) > 0) {
                            mNewUserPayBackDialog.showDialog()
                            return@observe
                        }
                    }

                    NewUserCouponDialog(
                        this@MainActivity, data?.registerCouponFee ?: ""
                    ).showDialog()
                }
            }
        }



        // On each emission: a visitor on a first-opened app (flag defaults to true) gets the
        // coupon request, the OAID is fetched and sent with the device update, and a true value
        // refreshes top data. autoDispose ties the subscription to this activity.
        autoDispose(AppBus.registerSubject.subscribe {
            LogUtils.i("接收到registerSubject")
            if (SPStaticUtils.getBoolean("spFirstOpenApp", true) && UserDao.isVisitor()) {
                mUserViewModel.notifyNewUserCouponDialog()
            }

            UMConfigure.getOaid(MainApplication.mContext) {
                MainApplication.mOAId = it
                ThirdPartyLoginManager.updateDevice()
                LogUtils.i("获取到OAID${MainApplication.mOAId}")
            }

            if (it) {
                mUserViewModel.getTopData()
            }
        })

        // Feeds QiYu unread counts into their own badge, separate from the message badge set by
        // setUnReadNotify.
        autoDispose(AppBus.unReadQiYuNumberSubject.subscribe {
            setUnReadQiYuNotify(it)
        })
    }

    private fun queryCrashNotice() {
        mCommonRepo.getCrashNotice(this@MainActivity)
    }

    /**
     * Skips super, so the framework stores no view or fragment state for this activity, and a
     * recreated activity rebuilds its tabs through initialize.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {

    }

    private fun setUnReadNotify(unReadMsgNum: Int) {
        binding.bottomNavigationView.setUnreadNumber(unReadMsgNum)
    }

    private fun setUnReadQiYuNotify(unReadMsgNum: Int) {
        binding.bottomNavigationView.setQiyuUnreadNumber(unReadMsgNum)
    }

    /**
     * Runs the callback at once with false if the agreement was accepted earlier; otherwise it
     * runs with true only from the dialog's accept callback, after the flag is stored.
     */
    private fun showAgreement(doOnNext: (isFirst: Boolean) -> Unit) {
        if (UserDao.isAgreePrivacyAgreement) {
            doOnNext(false)
        } else {
            val dialog = AgreementDialog(this) {
                UserDao.setAgreePrivacyAgreement(true)
                doOnNext(true)
            }
            dialog.showDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call at the start of initialize.
        EventBus.getDefault().unregister(this)
    }

    /**
     * A DoNotUpgradeBus event runs checkEnvironment again, re-posting the browserUrl routing and
     * restarting the IM bridge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDoNotUpgrade(doNotUpgradeBus: DoNotUpgradeBus) {
        checkEnvironment()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. Example: press at 0 ms toasts and records 0, press
            // at 1500 ms finishes; a second press at 2500 ms would toast again instead. Back is
            // always consumed here.
            if (System.currentTimeMillis() - mBackTime > 2000) {
                ToastUtils.showShort("再按一次退出APP")
                mBackTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginReq(loginRequestBean: LoginRequestBean) {
        // 1 is one-key login, 2 a WeChat code, 3 QQ JSON, and 4 a bean already logged in; any
        // other type is ignored.
        when (loginRequestBean.type) {
            1 -> {
                // A null exchange from claimOneKeyLogin aborts the request before any network
                // call.
                val exchange =
                    LoginManager.claimOneKeyLogin(loginRequestBean.content) ?: return
                // An empty result becomes an error and the call fails after 20 seconds. On
                // success, doLoginSuccess runs only if completeOneKeyLogin returns true; doFinally
                // calls completeOneKeyLogin again on every termination, including errors.
                val disposable = AccountRepo().postIntegratedLogin(loginRequestBean.content, 0)
                    .switchIfEmpty(Observable.error(IllegalStateException("登录结果为空")))
                    .timeout(20, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        runOnUiThread {
                            LoginManager.completeOneKeyLogin(exchange)
                        }
                    }
                    .subscribe({
                        val loginBean = it.data
                        if (loginBean != null) {
                            if (LoginManager.completeOneKeyLogin(exchange)) {
                                doLoginSuccess(loginBean)
                            }
                        } else {
                            LoginManager.onOneKeyLoginFailed(exchange)
                        }
                    }, {
                        LoginManager.onOneKeyLoginFailed(exchange)
                    })
                autoDispose(disposable)
            }

            // A successful login with data goes through doLoginSuccess; if third-party login
            // status is 1 and the bean's `in` is not 2, phone binding opens next.
            2 -> {
                val disposable = AccountRepo().wxLogin(loginRequestBean.content, 0)
                    .subscribe({
                        if (it.isSuccess) {
                            it.data?.let { loginBean ->
                                doLoginSuccess(loginBean)
                                val isThirdLogin =
                                    SystemConfigUtils.sysConfigBean?.isThirdLoginStatus == 1
                                if (isThirdLogin) {
                                    if (loginBean.`in` != 2) {
                                        LoginBindPhoneActivity.startActivity(context, EntryTypeSealed.BindPhone())
                                    }
                                }
                            }
                        } else {
                            // Code 60038, whether in the response or as an ApiException, opens
                            // WeChat phone binding with the same code; other failures toast the
                            // message, which is null for non-API errors.
                            if (it.code == 60038) {
                                LoginBindPhoneActivity.startActivity(
                                    context,
                                    EntryTypeSealed.BindWeChatPhone(loginRequestBean.content)
                                )
                            } else {
                                ToastUtils.showShort(it.desc)
                            }
                        }
                    }, {
                        val throwable = it as? ApiException
                        if (throwable != null && throwable.code == 60038) {
                            LoginBindPhoneActivity.startActivity(
                                context,
                                EntryTypeSealed.BindWeChatPhone(
                                    loginRequestBean.content
                                )
                            )
                        } else {
                            ToastUtils.showShort(throwable?.msg)
                        }
                    })
                autoDispose(disposable)
            }

            3 -> {
                // content must be JSON with openid and access_token; getString throws
                // JSONException when either is missing.
                val openId = JSONObject(loginRequestBean.content).getString("openid")
                val accessToken = JSONObject(loginRequestBean.content).getString("access_token")
                val disposable =
                    AccountRepo().qqLogin(openId, accessToken, 0)
                        .subscribe({
                            // Same flow as WeChat, but 60038 opens QQ phone binding with the token
                            // and openid.
                            if (it.isSuccess && it.data != null) {
                                it.data?.let { data ->
                                    doLoginSuccess(data)
                                    val isThirdLogin =
                                        SystemConfigUtils.sysConfigBean?.isThirdLoginStatus == 1
                                    if (isThirdLogin) {
                                        if (data.`in` != 2) {
                                            LoginBindPhoneActivity.startActivity(context, EntryTypeSealed.BindPhone())
                                        }
                                    }
                                }
                            } else {
                                if (it.code == 60038) {
                                    LoginBindPhoneActivity.startActivity(
                                        context, EntryTypeSealed.BindQQPhone(
                                            accessToken, openId
                                        )
                                    )
                                } else {
                                    ToastUtils.showShort(it.desc)
                                }
                            }
                        }, {
                            val throwable = it as? ApiException
                            if (throwable != null && throwable.code == 60038) {
                                LoginBindPhoneActivity.startActivity(
                                    context, EntryTypeSealed.BindQQPhone(
                                        accessToken, openId
                                    )
                                )
                            } else {
                                ToastUtils.showShort(throwable?.msg)
                            }
                        })
                autoDispose(disposable)
            }

            4 -> {
                // A null loginBean does nothing.
                loginRequestBean.loginBean?.let {
                    doLoginSuccess(it)
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(logoutEvent: LogoutEvent) {
        // Resets diamonds and both badges, stops the IM bridge and clears the stored IM id and
        // token.
        binding.mainTitleView.setDiamondNum("0")
        setUnReadNotify(0)
        setUnReadQiYuNotify(0)
        ZuHaoWangBridge.stop(this)
        MonkeyDataManager.setMonkeyUserId("")
        MonkeyDataManager.setMonkeyToken("")
    }


    /**
     * Only the home tab shows the title bar; reselecting home when it is not at the top posts
     * HomeToTopEvent with styleType 0. Collection and activity tabs also log behaviour, and every
     * change refreshes top data. A null item does nothing.
     */
    override fun onNavigationChange(data: NavigationItemData?) {
        if (null != data) {
            switchFragment(data.id)
            when (data.id) {
                getString(R.string.h5_bottom_nav_home) -> {
                    titleView.visibility = View.VISIBLE
                    if (!isTop) {
                        val eventBus = EventBus.getDefault()
                        val event = HomeToTopEvent()
                        event.styleType = 0
                        eventBus.post(event)
                    }
                }

                getString(R.string.h5_bottom_nav_collection) -> {
                    mCommonRepo.userBehaviorV2(UserBehaviorEnum.进入收藏页面的用户数PV)
                    titleView.visibility = View.GONE
                }

                getString(R.string.h5_bottom_nav_message) -> {
                    titleView.visibility = View.GONE
                }
                getString(R.string.h5_bottom_nav_user_center) -> {
                    titleView.visibility = View.GONE
                }
                getString(R.string.h5_bottom_nav_activity) -> {
                    titleView.visibility = View.GONE
                    mCommonRepo.userBehaviorV2(UserBehaviorEnum.底部活动入口点击的pv)
                }
            }
            mUserViewModel.getTopData()
        }
    }

    override fun onNavigationInitializeComplete() {
        // Selects home once the navigation is ready, which is how the first fragment gets shown.
        binding.bottomNavigationView.checkedItem(NavigationUtils.getId(R.string.h5_bottom_nav_home))
    }

    /**
     * Returns true, meaning the tab switch is blocked, after sending a guest to WeChat login;
     * logged-in users get false.
     */
    override fun onNavigationNeedLogin(): Boolean {
        if (UserDao.isLogin()) return false
        RouteTo.userWxLogin()
        return true
    }

    /**
     * Empty or unknown ids return, and reselecting the current fragment does nothing.
     */
    private fun switchFragment(id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        val verifyIntent = fragments[id] ?: return
        if (currentFragment != verifyIntent) {
            try {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The old tab is hidden and capped at STARTED so it pauses but keeps its views.
                currentFragment?.apply {
                    fragmentTransaction.hide(this)
                    fragmentTransaction.setMaxLifecycle(this, Lifecycle.State.STARTED)
                }
                // Adds under tag "TAG"+id only when the fragment is not added and no fragment
                // already holds that tag.
                if (!verifyIntent.isAdded) {
                    if (null == supportFragmentManager.findFragmentByTag("TAG" + id)) {
                        fragmentTransaction.add(R.id.fragment_container, verifyIntent, "TAG$id")
                    }
                }
                // The shown tab is allowed to resume; commitAllowingStateLoss lets the switch
                // commit even after state saving has begun.
                fragmentTransaction.show(verifyIntent)
                fragmentTransaction.setMaxLifecycle(verifyIntent, Lifecycle.State.RESUMED)
                currentFragment = verifyIntent
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only records the flag that onNavigationChange reads when home is reselected.
     */
    fun setBottomNavigationIconChanged(isTop: Boolean) {
        this.isTop = isTop
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelected(bottomTabSelectEvent: BottomTabSelectEvent) {
        // Restarts this activity to bring it forward, then selects the requested tab directly and
        // in the navigation bar.
        startActivity(Intent(this, MainActivity::class.java))
        val id = bottomTabSelectEvent.id
        switchFragment(id)
        binding.bottomNavigationView.checkedItem(id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxBindSuccess(wxBindBus: WxBindBus) {
        // Skipped while AccountSecurityActivity is in the back stack; otherwise the code is sent
        // with mode 1, and a null code is sent as an empty string.
        if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(AccountSecurityActivity::class.java)) return
        mAccountViewModel.wxLogin(wxBindBus.code ?: "", 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxInfoSuccess(wxLoginBus: WxLoginBus) {
        // Converted to a type 2 request and posted again, so onLoginReq handles it on the main
        // thread; onQQLoginSuccess does the same with type 3.
        val loginRequestBean = LoginRequestBean(2, wxLoginBus.code ?: "")
        EventBus.getDefault().post(loginRequestBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQQLoginSuccess(qqLoginBus: QQLoginBus) {
        val loginRequestBean = LoginRequestBean(3, qqLoginBus.qqStr ?: "")
        EventBus.getDefault().post(loginRequestBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxQQBindLoginSuccessBus(bus: WxQQLoginSuccessBus) {
        // Binding screens that already logged in only need the shared success tail.
        doLoginSuccess(bus.loginBean)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes top data on each return to this screen and marks that the main page has been
        // entered.
        mUserViewModel.getTopData()
        UpgradePretreatmentServiceImpl.setHasEnteredMainPageSubject(true)
    }

}
