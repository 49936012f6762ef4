/*
 * Shows which phone number, WeChat and QQ accounts the user has bound, and lets them bind, change
 * or cancel each one. On start it sets up the one-tap phone auth page, attaches view-model
 * observers and requests the bind info. Taps send the user to that auth page, the WeChat or QQ
 * SDK, or another screen. Each successful bind, whether it comes back through LiveData, EventBus
 * or the Tencent activity result, saves the returned login bean and requests the bind info again.
 * The auth helper field is shared by setup, the click handlers, the event handlers and onDestroy.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.ActivityAccountSecurityBinding
import com.calmevel.zuhaobao.home.AccountViewModel
import com.calmevel.zuhaobao.login.bean.AliTokenResultBean
import com.calmevel.zuhaobao.login.utils.ThirdPartyLoginManager
import com.calmevel.zuhaobao.user.bean.PhoneBindSuccessBus
import com.calmevel.zuhaobao.user.bean.RefreshBindAliPayBus
import com.calmevel.zuhaobao.user.bean.UserBindInfoBean
import com.calmevel.zuhaobao.user.bean.WxBindBus
import com.calmevel.zuhaobao.user.dialog.AccountSecurityDialog
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.user.widget.TextItemView
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 账户安全页面
 */
class AccountSecurityActivity : BaseActivity() {
    /**
     * Lazily inflated on first access; getViewBinding hands this same instance to the base class.
     */
    private val binding: ActivityAccountSecurityBinding by lazy {
        ActivityAccountSecurityBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Scoped to this activity through ViewModelProvider(this), so its LiveData observers in initVm
     * live and die with the screen.
     */
    private val userCenterViewModel: UserCenterViewModel by lazy {
        ViewModelProvider(this).get(
            UserCenterViewModel::class.java
        )
    }
    internal val accountViewModel: AccountViewModel by lazy {
        ViewModelProvider(this).get(
            AccountViewModel::class.java
        )
    }
    /**
     * Assigned only in initPhoneNumberAuth; any use before that call throws
     * UninitializedPropertyAccessException, which is why onDestroy checks isInitialized.
     */
    private lateinit var aliComAuthHelper: PhoneNumberAuthHelper
    /**
     * Latest bind info, null until the first successful response; the click handlers treat null
     * the same as an unbound account, because a null safe-call chain makes isNullOrEmpty return
     * true.
     */
    private var bindInfoBean: UserBindInfoBean? = null
    private var isAgreementConfirm = false
    /**
     * Written by preLoginResultListener and cleared by token failures; the phone item's click
     * handler reads it to choose between the auth page and BindPhoneActivity.
     */
    private var isPreGetSuccess = false
    private lateinit var tokenListener: TokenResultListener

    /**
     * 预登录回调
     */
    private lateinit var preLoginResultListener: PreLoginResultListener

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_security
    }

    /**
     * Answers true here, and this class receives the QQ result itself by forwarding
     * onActivityResult to Tencent with iUiListener.
     */
    override fun customQQLoginListener(): Boolean {
        return true
    }

    /**
     * Order matters: initPhoneNumberAuth must assign aliComAuthHelper before initPhoneBindView
     * configures it, and initVm attaches the observers before getBindInfo sends the first request.
     */
    override fun initialize() {
        EventBus.getDefault().register(this)
        ThirdPartyLoginManager.apply {
            regToQQ()
            regToWx(this@AccountSecurityActivity)
        }
        initPhoneNumberAuth()
        initPhoneBindView()
        initVm()
        getBindInfo()
        onViewClicked()
    }

    /**
     * Shows the loading dialog; the mBindInfoLD observer dismisses it whenever a response arrives,
     * successful or not.
     */
    private fun getBindInfo() {
        getMLoadingPopDialog().showDialog()
        userCenterViewModel.getBindInfo()
    }

    private fun initPhoneBindView() {
        //点击事件回调
        aliComAuthHelper.setUIClickListener { code, context, s1 ->
            LogUtils.i("点击状态码$code")
            // Only code "700003" is handled, and each one flips the flag, so two such events put
            // it back where it started; every other code is only logged.
            when (code) {
                "700003" -> {
                    isAgreementConfirm = !isAgreementConfirm
                }
            }
        }

        aliComAuthHelper.apply {
            // Clears any earlier custom XML layout before the UI config and the new layout below
            // are registered.
            removeAuthRegisterXmlConfig()
            setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setLightColor(true)
                    //设置导航栏
                    .setNavColor(ColorResolver.getColor(R.color.white))
                    .setNavText("绑定手机")
                    .setNavReturnImgPath("icon_v3_titlebar_cancel_normal")
                    .setNavReturnImgHeight(30)
                    .setNavReturnImgWidth(30)
                    //设置logo
                    .setLogoImgPath("img_v3_login_banner")
                    .setLogoWidth(260)
                    .setLogoHeight(180)
                    .setLogoOffsetY(50)
                    //设置号码
                    .setNumFieldOffsetY(266)
                    .setNumberSize(30)
                    //设置slogan
                    .setSloganTextSize(12)
                    .setSloganTextColor(ColorResolver.getColor(R.color.color_F5832F))
                    .setSloganOffsetY(312)
                    //登录按钮
                    .setLogBtnTextColor(ColorResolver.getColor(R.color.color_171B1F))
                    .setLogBtnText(ColorResolver.getString(R.string.bind))
                    .setLogBtnBackgroundPath("radius_21_solid_ffd557")
                    .setLogBtnHeight(54)
                    .setLogBtnWidth(276)
                    .setLogBtnOffsetY(342)
                    .setSwitchAccHidden(true)
                    //协议
                    .setPrivacyBefore("阅读并同意")
                    .setPrivacyTextSize(10)
                    .setAppPrivacyOne("用户协议", H5Address.AGREEMENT_URL)
                    .setAppPrivacyTwo("隐私政策", H5Address.PRIVACY_URL)
                    .setAppPrivacyThree("结算服务相关协议", H5Address.WITHDRAW_URL)
                    .setAppPrivacyColor(
                        ColorResolver.getColor(R.color.color_757E83),
                        ColorResolver.getColor(2131099775)
                    )
                    .setProtocolLayoutGravity(Gravity.CENTER)
                    .setProtocolGravity(Gravity.CENTER)
                    .setPrivacyState(isAgreementConfirm)
                    .setPrivacyOffsetY(476)
                    .setCheckBoxWidth(14)
                    .setCheckBoxHeight(14)
                    .setUncheckedImgPath("icon_v3_checkbox_unselected")
                    .setCheckedImgPath("icon_v3_checkbox_selected")
                    .create()
            )

            // Adds the byp_cl_login layout to the auth page; its tv_byp_other_login view opens
            // BindPhoneActivity and then closes the auth page.
            addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.byp_cl_login, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        //设置阿里云登录方式的点击事件
                        view.findViewById<View>(R.id.tv_byp_other_login).setOnClickListener {
                            ActivityUtils.startActivity(BindPhoneActivity::class.java)
                            aliComAuthHelper.quitLoginPage()
                        }
                    }
                }).build())
        }

    }

    /**
     * 初始化融合认证
     */
    private fun initPhoneNumberAuth() {
        // Reused by accelerateVerify in tokenListener, so the outcome of that call also updates
        // isPreGetSuccess.
        preLoginResultListener = object : PreLoginResultListener {
            override fun onTokenSuccess(jsonString: String) {
                isPreGetSuccess = true
            }

            override fun onTokenFailed(code: String, msg: String) {
                isPreGetSuccess = false
            }
        }

        // Both callbacks do their work inside runOnUiThread, because they close the auth page and
        // call into the view model.
        tokenListener = object : TokenResultListener {
            override fun onTokenSuccess(jsonStr: String) {
                runOnUiThread {
                    val tokenInfoBean = GsonUtils.fromJson(jsonStr, AliTokenResultBean::class.java)
                    // 600024 calls accelerateVerify with a 5000 ms timeout; 600000 closes the page
                    // and loading spinner and passes the token to integratedLogin, whose result
                    // reaches the mIntegratedLoginLD observer; all other codes are ignored.
                    when (tokenInfoBean.code) {
                        600024 -> {
                            //加速校验
                            aliComAuthHelper.accelerateVerify(5000, preLoginResultListener)
                        }
                        600000 -> {
                            //成功获取到登录 Token
                            aliComAuthHelper.quitLoginPage()
                            aliComAuthHelper.hideLoginLoading()
                            accountViewModel.integratedLogin(
                                tokenInfoBean.token,
                                1
                            )
                        }
                    }
                }
            }

            // Every failure closes the page, and unless the code is 700000 it clears
            // isPreGetSuccess, so the next phone tap goes to BindPhoneActivity.
            override fun onTokenFailed(jsonStr: String) {
                runOnUiThread {
                    val tokenInfoBean = GsonUtils.fromJson(jsonStr, AliTokenResultBean::class.java)
                    aliComAuthHelper.quitLoginPage()
                    aliComAuthHelper.hideLoginLoading()
                    if (tokenInfoBean.code != 700000) {
                        isPreGetSuccess = false
                    }
                }
            }

        }

        // tokenListener has to exist before this point because getInstance receives it here.
        aliComAuthHelper =
            PhoneNumberAuthHelper.getInstance(this, tokenListener).apply {
                setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
            }
        aliComAuthHelper.checkEnvAvailable(2)
    }

    private fun initVm() {
        userCenterViewModel.mBindInfoLD.observe(this) {
            getMLoadingPopDialog().dismiss()
            // Both conditions must hold; on failure or when data is null the labels keep their old
            // text and only the dialog is dismissed.
            if (it?.isSuccess.nullAsFalse() && it != null) {
                val bean = it.data
                if (null != bean) {
                    bindInfoBean = bean
                    // The cancel item is shown only when a phone number is bound, so account
                    // cancellation is offered only when a phone is bound.
                    if (!bean.phone.isNullOrEmpty()) {
                        binding.tiPhoneName.setContent(
                            bean.phone,
                            TextItemView.ContentColorType.C_F5832F
                        )
                        binding.tiCancel.visibility = View.VISIBLE
                    } else {
                        binding.tiPhoneName.setContent(
                            "未绑定",
                            TextItemView.ContentColorType.C_171B1F_50
                        )
                        binding.tiCancel.visibility = View.GONE
                    }
                    // WeChat and QQ follow the phone's pattern: show the bound name in the
                    // highlight colour, or "未绑定" in the muted colour.
                    if (!bean.wechatName.isNullOrEmpty()) {
                        binding.tiWxName.setContent(
                            bean.wechatName,
                            TextItemView.ContentColorType.C_F5832F
                        )
                    } else {
                        binding.tiWxName.setContent(
                            "未绑定",
                            TextItemView.ContentColorType.C_171B1F_50
                        )
                    }
                    if (!bean.qqName.isNullOrEmpty()) {
                        binding.tiQqName.setContent(
                            bean.qqName,
                            TextItemView.ContentColorType.C_F5832F
                        )
                    } else {
                        binding.tiQqName.setContent(
                            "未绑定",
                            TextItemView.ContentColorType.C_171B1F_50
                        )
                    }
                }
            }
        }

        /**
         * 微信绑定回调
         */
        accountViewModel.mWxLoginLD.observe(this) {
            // WeChat, QQ and one-tap phone binds all end the same way: toast, save the returned
            // login bean through UserDao, then getBindInfo so the labels and bindInfoBean refresh.
            if (it != null) {
                ToastUtils.showShort("绑定成功")
                UserDao.saveLoginBean(it)
                getBindInfo()
            }
        }

        /**
         * QQ绑定回调
         */
        accountViewModel.mQQLoginLD.observe(this) {
            if (it != null) {
                ToastUtils.showShort("绑定成功")
                UserDao.saveLoginBean(it)
                getBindInfo()
            }
        }

        /**
         * 手机（一键）绑定回调
         */
        accountViewModel.mIntegratedLoginLD.observe(this) {
            if (it != null) {
                ToastUtils.showShort("绑定成功")
                UserDao.saveLoginBean(it)
                getBindInfo()
            }
        }
    }

    /**
     * Lazy, so sendQQLogin and Tencent.onActivityResultData receive the same listener instance.
     */
    private val iUiListener: IUiListener by lazy {
        object : IUiListener {
            override fun onComplete(value: Any) {
                //在此处解析用户的 openid、access_token（认证成功）
                val openid = JSONObject(value.toString()).getString("openid")
                val access_token = JSONObject(value.toString()).getString("access_token")
                // The 1 matches the flag passed to wxLogin and integratedLogin from this screen.
                accountViewModel.qqLogin(openid, access_token, 1)
            }

            override fun onError(p0: UiError?) {

            }

            override fun onCancel() {


            }

            override fun onWarning(p0: Int) {

            }
        }
    }

    private fun onViewClicked() {
        binding.apply {
            tiPhoneName.setOnClickListener {
                // Example: before the first response bindInfoBean is null, so a tap counts as
                // unbound and goes to the auth page or to BindPhoneActivity rather than
                // ChangePhoneBindActivity.
                if (bindInfoBean?.phone.isNullOrEmpty()) {
                    //未绑定手机号
                    if (isPreGetSuccess) {
                        //预登录成功，从阿里拉起授权页
                        aliComAuthHelper.getLoginToken(this@AccountSecurityActivity, 5000)
                    } else {
                        //预登录失败，进入手机号绑定页面
                        BindPhoneActivity.startActivity(context, 1)
                    }
                } else {
                    //已绑定手机号
                    ActivityUtils.startActivity(ChangePhoneBindActivity::class.java)
                }
            }
            tiWxName.setOnClickListener {
                // Unbound starts binding at once; bound asks first, and the dialog's Boolean
                // callback rebinds only when it is true; the WeChat code comes back as a WxBindBus
                // event.
                if (bindInfoBean?.wechatName.isNullOrEmpty()) {
                    //未绑定微信
                    ThirdPartyLoginManager.bindWx()
                } else {
                    //已绑定微信,弹窗提示换绑
                    AccountSecurityDialog(
                        context,
                        "换绑微信",
                        "确认要更换绑定的微信账号？",
                        "暂不换绑"
                    ) {
                        if (it) {
                            ThirdPartyLoginManager.bindWx()
                        }
                    }.showDialog()
                }
            }
            tiQqName.setOnClickListener {
                // Same confirm-then-rebind flow for QQ; the result goes to iUiListener, which
                // calls qqLogin.
                if (bindInfoBean?.qqName.isNullOrEmpty()) {
                    //未绑定QQ
                    ThirdPartyLoginManager.sendQQLogin(this@AccountSecurityActivity, iUiListener)
                } else {
                    //已绑定QQ，弹窗提示换绑
                    AccountSecurityDialog(context, "换绑QQ", "确认要更换绑定的QQ账号？", "暂不换绑") {
                        if (it) {
                            ThirdPartyLoginManager.sendQQLogin(
                                this@AccountSecurityActivity,
                                iUiListener
                            )
                        }
                    }.showDialog()
                }
            }
            // Only a confirmed dialog opens AccountCancelActivity; this item is visible only when
            // a phone is bound.
            tiCancel.setOnClickListener {
                AccountSecurityDialog(
                    context,
                    "温馨提示",
                    "账号注销后无法恢复，请您谨慎操作",
                    "我再想想"
                ) {
                    if (it) {
                        ActivityUtils.startActivity(AccountCancelActivity::class.java)
                    }
                }.showDialog()

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the activity result to the Tencent SDK so the QQ login result reaches
        // iUiListener.onComplete.
        Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Guarded because initialize may not have assigned the helper; the listeners and layout
        // are detached so the helper stops referring to this activity.
        if (::aliComAuthHelper.isInitialized) {
            aliComAuthHelper.setAuthListener(null)
            aliComAuthHelper.setUIClickListener(null)
            aliComAuthHelper.removeAuthRegisterXmlConfig()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhoneBindSuccess(phoneBindSuccessBus: PhoneBindSuccessBus) {
        // Closes the auth page and its spinner, in case the bind finished from the custom layout's
        // link, then reloads the bind info.
        aliComAuthHelper.quitLoginPage()
        aliComAuthHelper.hideLoginLoading()
        getBindInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxBindSuccess(wxBindBus: WxBindBus) {
        // Sends the WeChat code to wxLogin; the result comes back through mWxLoginLD.
        accountViewModel.wxLogin(wxBindBus.code ?: "", 1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAliPayInfo(refreshBindAliPayBus: RefreshBindAliPayBus) {
        // Reloads the bind info; this screen shows no Alipay data of its own.
        getBindInfo()
    }
}
