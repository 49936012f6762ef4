/*
 * Phone-number login screen. The user types a number, requests an SMS or voice code and then logs
 * in, or switches to WeChat or QQ login. Each click is validated first, then checked against the
 * agreement flag, which runs the action at once or hands it to LoginAgreementGuideDialog as a
 * callback. Results come back through AccountViewModel LiveData and EventBus. The page registers
 * on EventBus in initialize and unregisters in onDestroy, after posting LoginPageCloseBus.
 */
package com.calmevel.zuhaobao.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.utils.SoftKeyboardListener
import com.calmevel.zuhaobao.databinding.ActivityPhoneLoginBinding
import com.calmevel.zuhaobao.extension.doLoginQQ
import com.calmevel.zuhaobao.home.AccountViewModel
import com.calmevel.zuhaobao.login.bean.LoginPageCloseBus
import com.calmevel.zuhaobao.login.bean.LoginRequestBean
import com.calmevel.zuhaobao.login.bean.QQLoginBus
import com.calmevel.zuhaobao.login.bean.WxLoginBus
import com.calmevel.zuhaobao.login.utils.ThirdPartyLoginManager
import com.calmevel.zuhaobao.login.utils.VoiceCodeController
import com.calmevel.zuhaobao.login.widget.LoginAgreementGuideDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneLoginActivity : BaseActivity(){

    /**初始化viewmodel*/
    private val mAccountViewModel: AccountViewModel by lazy {
        // Scoped to this activity, so the same instance serves every observer and click handler
        // below.
        ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    private val binding: ActivityPhoneLoginBinding by lazy {
        ActivityPhoneLoginBinding.inflate(layoutInflater)
    }

    private var isAgreementConfirm = false // 登录同意协议
    /**
     * Assigned in initVm. Click handlers set in onViewClicked use it, so initVm must run first.
     */
    private lateinit var voiceCodeController: VoiceCodeController


    override fun getLayoutId(): Int =R.layout.activity_phone_login

    override fun getViewBinding(): ViewBinding =binding

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.fade_out);
    }

    /**
     * The order matters: onViewClicked reads voiceCodeController, which initVm creates.
     */
    override fun initialize() {
       EventBus.getDefault().register(this)
       initUi()
       initVm()
       onViewClicked()
    }

    override fun onDestroy() {
        // Guards against the page being destroyed before initVm has assigned the controller.
        if (::voiceCodeController.isInitialized) {
            voiceCodeController.destroy()
        }
        super.onDestroy()
        // Posted on every destroy, whether or not a login succeeded.
        EventBus.getDefault().post(LoginPageCloseBus())
        EventBus.getDefault().unregister(this)
    }

    /**
     * A QQ or WeChat login success event closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQQLoginSuccess(qqLoginBus: QQLoginBus) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxInfoSuccess(wxLoginBus: WxLoginBus) {
        finish()
    }


    private fun initUi() {
        // isAgreementConfirm starts false, so the unchecked icon is shown at first.
        if (isAgreementConfirm) {
            binding.ivLoginCheck.setImageResource(R.mipmap.icon_login)
        } else {
            binding.ivLoginCheck.setImageResource(R.mipmap.icon_login_not)
        }
        // Hides the banner while the soft keyboard is shown and restores it when the keyboard
        // hides.
        SoftKeyboardListener.observe(this, object : SoftKeyboardListener.OnKeyboardListener {
            override fun keyBoardHide(height: Int) {
                binding.imgBanner.setVisibility(View.VISIBLE)
            }

            override fun keyBoardShow(height: Int) {
                binding.imgBanner.setVisibility(View.GONE)
            }
        })
        binding.imgPhoneClear.setOnClickListener { binding.etPhone.setText("") }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button appears only while the phone field has text. An empty or null
                // Editable hides it.
                if ((s?.length ?: 0) == 0) {
                    binding.imgPhoneClear.setVisibility(View.GONE)
                } else {
                    binding.imgPhoneClear.setVisibility(View.VISIBLE)
                }
            }
        })

    }

    private fun initVm() {
        // The phone getter is a lambda, so the controller reads the field's current text each time
        // it is called, not its text at setup.
        voiceCodeController = VoiceCodeController(
            activity = this,
            lifecycleOwner = this,
            voiceCodeBtn = binding.voiceCodeBtn,
            verifyCodeButton = binding.btnGetSmsCode,
            accountViewModel = mAccountViewModel,
            getPhone = { binding.etPhone.text.toString() },
            showLoading = { mLoadingPopDialog.showDialog() },
            dismissLoading = { mLoadingPopDialog.dismiss() }
        ).also { it.bind(0) }

        // The loading dialog is dismissed on every emission, including null. Only a non-null value
        // tells the controller that the SMS code was sent.
        mAccountViewModel.mLoginVCodeLD.observe(this, { aBoolean ->
            mLoadingPopDialog.dismiss()
            if (aBoolean != null) {
                voiceCodeController.onSmsCodeSent()
            }
        })

        mAccountViewModel.mPhoneLoginLD.observe(this, { objectResponseBean ->
            if (objectResponseBean != null) {
                // A successful phone login is wrapped in a LoginRequestBean, posted for other
                // subscribers, and the page closes.
                val bean = LoginRequestBean(4, "")
                bean.loginBean = objectResponseBean
                EventBus.getDefault().post(bean)
                finish()
            }
        })
    }


    private fun onViewClicked() {

        binding.ivWx.setOnClickListener {
            // Without agreement, the login is deferred to the dialog's callback instead of running
            // now.
            if (!isAgreementConfirm) {
                LoginAgreementGuideDialog(this) {
                    ThirdPartyLoginManager.sendWxLogin()
                }.showDialog()
                return@setOnClickListener
            }
            ThirdPartyLoginManager.sendWxLogin()
        }

        binding.ivQq.setOnClickListener {
            if (!isAgreementConfirm) {
                LoginAgreementGuideDialog(this) {
                    doLoginQQ()
                }.showDialog()
                return@setOnClickListener
            }
            doLoginQQ()
        }

        binding.ivClose.setOnClickListener { finish() }

        binding.btnGetSmsCode.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            // Only the length is checked. For example, "1380013800" (10 characters) is rejected,
            // but 11 non-digit characters would pass.
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            // When the controller handles the request as a voice code, the SMS request is skipped.
            if (voiceCodeController.tryRequestVoiceCode()) {
                return@setOnClickListener
            }
            // The voice entry is hidden and loading is shown before the SMS code request. The
            // loading is dismissed by the mLoginVCodeLD observer.
            voiceCodeController.hideVoiceCodeEntry()
            mLoadingPopDialog.showDialog()
            mAccountViewModel.sendLoginVCode(phone, 0)
        }

        binding.tvLogin.setOnClickListener {
            val phone = binding.etPhone.text.toString()
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            val smsCode = binding.etSmsCode.text.toString()
            // The code is only checked for being non-empty. Its length and format are left to the
            // server call.
            if (smsCode.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            // The agreement check comes after field validation, so the dialog appears only for
            // input that passed both checks.
            if (!isAgreementConfirm) {
                LoginAgreementGuideDialog(this) {
                    mAccountViewModel.phoneLogin(phone, smsCode)
                }.showDialog()
                return@setOnClickListener
            }
            mAccountViewModel.phoneLogin(phone, smsCode)
        }

        binding.tvUserAgreement.setOnClickListener { v: View? ->
            RouteTo.baseAppWeb(H5Address.AGREEMENT_URL)
        }

        binding.tvPrivacyAgreement.setOnClickListener { v: View? ->
            RouteTo.baseAppWeb(H5Address.PRIVACY_URL)
        }

        binding.ivLoginCheck.setOnClickListener { v: View? ->
            isAgreementConfirm = !isAgreementConfirm
            if (isAgreementConfirm) {
                binding.ivLoginCheck.setImageResource(R.mipmap.icon_login)
            } else {
                binding.ivLoginCheck.setImageResource(R.mipmap.icon_login_not)
            }
        }
    }


    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}
