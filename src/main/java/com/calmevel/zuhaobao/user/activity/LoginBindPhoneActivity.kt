/*
 * Lets the user enter a phone number and a verification code, request that code, and then either
 * bind the phone to the account or finish a WeChat or QQ login, depending on the EntryTypeSealed
 * passed in the intent. initialize must run first. It reads the entry type, creates the
 * AccountViewModel and builds the VoiceCodeController, and only then are the click listeners and
 * LiveData observers attached. Clicks start view-model requests, and the results come back through
 * three observers. On success they save data or post an EventBus event and close the screen;
 * otherwise they show the server's desc text.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.databinding.ActivityLoginBindPhoneBinding
import com.calmevel.zuhaobao.home.AccountViewModel
import com.calmevel.zuhaobao.login.bean.WxQQLoginSuccessBus
import com.calmevel.zuhaobao.login.utils.VoiceCodeController
import com.calmevel.zuhaobao.user.bean.PhoneBindSuccessBus
import org.greenrobot.eventbus.EventBus

@Route(path = "/user/bind/phone")
class LoginBindPhoneActivity : BaseActivity() {

    private val binding by lazy {
        ActivityLoginBindPhoneBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The type goes under the "type" key, which initialize reads back with getParcelableExtra.
         */
        fun startActivity(context: Context, type: EntryTypeSealed) {
            Intent(context, LoginBindPhoneActivity::class.java).apply {
                putExtra("type", type)
            }.also { context.startActivity(it) }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login_bind_phone

    override fun getViewBinding(): ViewBinding = binding

    private lateinit var loginViewModel: AccountViewModel

    /**
     * Used when the screen is opened without a "type" extra, for example through the route path.
     */
    private var entryType: EntryTypeSealed = EntryTypeSealed.BindPhone()

    /** 是否已勾选同意协议 */
    private var isAgreementConfirm: Boolean = false

    private lateinit var voiceCodeController: VoiceCodeController

    override fun initialize() {
        // Falls back to a plain BindPhone when the intent or its extra is missing.
        entryType = intent?.getParcelableExtra("type") ?: EntryTypeSealed.BindPhone()
        loginViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // The controller takes over both code buttons and the countdown; the tick text shows whole
        // seconds, so 59000 ms left becomes "59s". It is lateinit, which is why onDestroy checks
        // isInitialized.
        voiceCodeController = VoiceCodeController(
            activity = this,
            lifecycleOwner = this,
            voiceCodeBtn = binding.voiceCodeBtn,
            verifyCodeButton = binding.tvGetVerifyCode,
            accountViewModel = loginViewModel,
            getPhone = { binding.etInputPhone.text?.toString() ?: "" },
            countDownTickText = { "${it / 1000}s" },
            countDownFinishText = "获取验证码"
        )
        // The argument 1 matches the 1 passed to sendLoginVCode in the click handler below.
        voiceCodeController.bind(1)
        // Draws the unchecked icon at start, because isAgreementConfirm begins false.
        updateLoginCheck()
        addListener()
        bindUI()
    }

    private fun addListener() {
        binding.apply {
            closeBtn.setOnClickListener { finish() }
            tvUserAgreement.setOnClickListener {
                RouteTo.baseAppWeb(
                    H5Address.AGREEMENT_URL
                )
            }
            tvPrivacyAgreement.setOnClickListener {
                RouteTo.baseAppWeb(
                    H5Address.PRIVACY_URL
                )
            }

            ivLoginCheck.setOnClickListener {
                // The bind button reads this flag, not the icon, so the two must be kept in step
                // through updateLoginCheck.
                isAgreementConfirm = !isAgreementConfirm
                updateLoginCheck()
            }

            tvGetVerifyCode.setOnClickListener {
                val phone = etInputPhone.text!!
                // Only the length is checked: "13800000000" passes, while "1380000" shows the
                // toast.
                if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                    // A true return means the controller handled this click itself, so no SMS code
                    // is requested.
                    if (voiceCodeController.tryRequestVoiceCode()) {
                        return@setOnClickListener
                    }
                    voiceCodeController.hideVoiceCodeEntry()
                    loginViewModel.sendLoginVCode(phone.toString(), 1)
                } else {
                    ToastUtils.showShort("请输入正确的手机号")
                }
            }

            tvBindPhone.setOnClickListener {
                // The agreement is checked before the inputs, so with empty fields and no
                // agreement the terms toast is the one shown.
                if (!isAgreementConfirm) {
                    ToastUtils.showShort("请同意服务条款")
                    return@setOnClickListener
                }
                val phone = etInputPhone.text!!
                val code = etInputVerifyCode.text!!
                // Any non-empty code is accepted here; its format is left to the server.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || phone.isEmpty() || code.isEmpty()) {
                    ToastUtils.showShort("请输入手机号和验证码")
                    return@setOnClickListener
                }
                // entryType is a mutable property, so Kotlin cannot smart-cast it, and each branch
                // casts explicitly.
                when (entryType) {
                    is EntryTypeSealed.BindPhone -> {
                        // 使用手机号 + 验证码绑定手机号
                        loginViewModel.bindPhone(phone.toString(), code.toString())
                    }

                    is EntryTypeSealed.BindWeChatPhone -> {
                        val wxCode = (entryType as EntryTypeSealed.BindWeChatPhone).wxCode
                        // 走后台绑定微信的接口
                        loginViewModel.phoneWxLogin(phone.toString(), code.toString(), wxCode)
                    }

                    is EntryTypeSealed.BindQQPhone -> {
                        val token = (entryType as EntryTypeSealed.BindQQPhone).accessToken
                        val openId = (entryType as EntryTypeSealed.BindQQPhone).openid
                        // 走后台绑定QQ的接口
                        loginViewModel.phoneQQLogin(phone.toString(), code.toString(), token, openId)
                    }
                }
            }
        }
    }

    private fun bindUI() {
        // Any non-null value counts as success; it is forwarded in WxQQLoginSuccessBus and the
        // screen closes.
        loginViewModel.mWxQQPhoneLoginLD.observe(this) {
            if (it != null) {
                EventBus.getDefault().post(WxQQLoginSuccessBus(it))
                finish()
            }
        }

        loginViewModel.mLoginVCodeLD.observe(this) { responseBean ->
            if (responseBean != null && responseBean.isSuccess) {
                // Lets the controller begin its countdown only after the server confirms that the
                // code was sent.
                voiceCodeController.onSmsCodeSent()
            } else {
                responseBean?.desc?.let { ToastUtils.showShort(it) }
            }
        }

        loginViewModel.mBindPhoneLD.observe(this) { responseBean ->
            if (responseBean != null && responseBean.isSuccess) {
                // A success with null data leaves the screen open and shows no message.
                if (responseBean.data != null) {
                    ToastUtils.showShort("手机号绑定成功")
                    // The login bean is stored before the event is posted and before the screen
                    // closes.
                    UserDao.saveLoginBean(responseBean.data)
                    EventBus.getDefault().post(PhoneBindSuccessBus())
                    finish()
                }
            } else {
                responseBean?.desc?.let {
                    ToastUtils.showShort(it)
                }
            }
        }
    }

    private fun updateLoginCheck() {
        if (isAgreementConfirm) {
            binding.ivLoginCheck.setImageResource(R.drawable.alquran_icon_checked)
        } else {
            binding.ivLoginCheck.setImageResource(R.drawable.alquran_icon_unchecked)
        }
    }

    override fun onDestroy() {
        // initialize may not have run if the activity is destroyed early, and touching an unset
        // lateinit property would throw.
        if (::voiceCodeController.isInitialized) {
            voiceCodeController.destroy()
        }
        super.onDestroy()
    }
}
