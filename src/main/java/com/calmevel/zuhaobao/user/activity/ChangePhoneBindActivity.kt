/*
 * Shows the user's currently bound phone number and checks a code sent to it before they move on
 * to binding a new number. On start it observes and then requests the bind info, and that phone
 * number fills the display, feeds the code controller and unlocks the send-code click. Tapping
 * bind sends the entered code through checkChangeOldVCode, and a successful check opens
 * BindPhoneActivity with 2. A successful result with data on mBindPhoneLD posts
 * PhoneBindSuccessBus, saves the returned login data and closes the screen. The voice-code
 * controller is created in initialize and released in onDestroy.
 */
package com.calmevel.zuhaobao.user.activity

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.ActivityChangePhoneBindBinding
import com.calmevel.zuhaobao.home.AccountViewModel
import com.calmevel.zuhaobao.login.utils.VoiceCodeController
import com.calmevel.zuhaobao.user.bean.PhoneBindSuccessBus
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.utils.QiYuUtil
import org.greenrobot.eventbus.EventBus

class ChangePhoneBindActivity : BaseActivity() {

    private val binding by lazy {
        ActivityChangePhoneBindBinding.inflate(layoutInflater)
    }

    private lateinit var loginViewModel: AccountViewModel
    private lateinit var userViewModel: UserCenterViewModel

    private lateinit var voiceCodeController: VoiceCodeController

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_phone_bind
    }

    override fun initialize() {

        loginViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)

        // The phone is read lazily through getPhone, so the controller sees whatever bind info has
        // loaded by then, or an empty string before it arrives. The countdown shows whole seconds
        // by integer division, so 59500 ms is shown as "59s".
        voiceCodeController = VoiceCodeController(
            lifecycleOwner = this,
            activity = this,
            voiceCodeBtn = binding.voiceCodeBtn,
            verifyCodeButton = binding.tvGetVerifyCode,
            accountViewModel = loginViewModel,
            getPhone = {
                userViewModel.mBindInfoLD.value?.data?.phone ?: ""
            },
            countDownTickText = { millis: Long -> "${millis / 1000}s" },
            countDownFinishText = "获取验证码"
        )
        voiceCodeController.bind(2)

        // 发送验证码
        binding.tvGetVerifyCode.setOnClickListener {
            // Clicks do nothing until bind info with a non-empty phone has arrived.
            userViewModel.mBindInfoLD.value?.data?.phone?.takeIf { phone -> phone.isNotEmpty() }?.let { phone ->
                if (voiceCodeController.tryRequestVoiceCode()){
                    return@setOnClickListener
                }
                voiceCodeController.hideVoiceCodeEntry()

                // The countdown is not started here; it starts only when mLoginVCodeLD later
                // reports success.
                loginViewModel.sendLoginVCode(phone, 3)
            }
        }

        binding.tvBindPhone.setOnClickListener {
            val verCode = binding.etInputVerifyCode.text
            // Both checks reject null and empty input only, so whitespace-only text is still sent
            // for checking.
            if (TextUtils.isEmpty(verCode) || verCode.isNullOrEmpty()) {
                ToastUtils.showShort("请输入验证码")
            }else{
                loginViewModel.checkChangeOldVCode(verCode.toString())
            }
        }

        loginViewModel.mCheckChangeOldVCodeLD.observe(this) {
            // Null or failed results are ignored here without any message.
            it?.takeIf { bean -> bean.isSuccess }?.let {
                BindPhoneActivity.startActivity(context, 2)
            }
        }

        loginViewModel.mLoginVCodeLD.observe(this) {
            it?.takeIf { bean -> bean.isSuccess }?.let {
                voiceCodeController.onSmsCodeSent()
            }
        }

        loginViewModel.mBindPhoneLD.observe(this) {
            // Only a successful result that carries data acts. The event is posted before the
            // login data is saved.
            it?.takeIf { bean -> bean.isSuccess }?.data?.let { loginInfo ->
                ToastUtils.showShort("手机号绑定成功")
                EventBus.getDefault().post(PhoneBindSuccessBus())
                UserDao.saveLoginBean(loginInfo)
                finish()
            }
        }

        binding.tvTips.text = SpannableBuilders.create("当前手机号不可用")
            .append(" 联系客服 ")
            .setForegroundColor(ColorResolver.getColor(R.color.color_12BD93))
            .append("申诉")
            .build()

        binding.tvTips.setOnClickListener {
            QiYuUtil.start("手机绑定")
        }

        userViewModel.mBindInfoLD.observe(this) {
            // A null phone leaves the previously shown text unchanged.
            it?.data?.phone?.let { telNumber ->
                binding.tvPhoneNumber.text = telNumber
            }
        }
        userViewModel.getBindInfo()
    }

    override fun onDestroy() {
        // The guard covers destruction before initialize has assigned the controller, where
        // accessing the lateinit property would throw.
        if (::voiceCodeController.isInitialized){
            voiceCodeController.destroy()
        }
        super.onDestroy()
    }
}
