/*
 * Binds a phone number to the account, or changes it, in two steps: send a verification code, then
 * submit the phone with that code. The "type" extra selects the entry (1 is login, anything else
 * is phone change). It sets the code-usage values sent to the controller and the view model, which
 * bind call is made, and where the screen returns afterward. VoiceCodeController shares the phone
 * field and the get-code button. The screen reacts to the view model's LiveData results for both
 * the code send and the bind.
 */
package com.calmevel.zuhaobao.user.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.databinding.ActivityBindPhoneBinding
import com.calmevel.zuhaobao.home.AccountViewModel
import com.calmevel.zuhaobao.login.utils.VoiceCodeController
import com.calmevel.zuhaobao.user.bean.PhoneBindSuccessBus
import org.greenrobot.eventbus.EventBus

/**
 * entryType 入口类型 1: 登录入口 其他: 手机号变更入口
 */

@Route(path = "/user/bind/phone")
class BindPhoneActivity : BaseActivity() {

    companion object{
        fun startActivity(context: Context,type :Int){
            val intent = Intent(context,BindPhoneActivity::class.java)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }
    /**
     * Replaced in initialize by the intent's "type" extra, falling back to 1 when the extra or
     * intent is absent.
     */
    private var entryType=1
    private lateinit var loginViewModel: AccountViewModel
    private val binding: ActivityBindPhoneBinding by lazy { ActivityBindPhoneBinding.inflate(layoutInflater) }
    private lateinit var voiceCodeController: VoiceCodeController

    override fun getLayoutId(): Int = R.layout.activity_bind_phone

    override fun initialize() {
        entryType=intent?.getIntExtra("type",1)?:1
        loginViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

        // Login entry maps to usage type 1 and every other entry maps to 3. This value only
        // configures the controller, and it is separate from the 1/2 value passed to
        // sendLoginVCode below.
        val smsUsageType = if (entryType == 1) 1 else 3
        voiceCodeController = VoiceCodeController(
            lifecycleOwner = this,
            activity = this,
            voiceCodeBtn = binding.voiceCodeBtn,
            verifyCodeButton = binding.tvGetVerifyCode,
            accountViewModel = loginViewModel,
            getPhone = { binding.etInputPhone.text?.toString() ?: "" },
            countDownTickText = { millis: Long -> "${millis / 1000}s" },
            countDownFinishText = "获取验证码"
        )
        voiceCodeController.bind(smsUsageType)

        binding.tvGetVerifyCode.setOnClickListener {
            val phone = binding.etInputPhone.text
            // Only the length is validated: exactly 11 characters passes, and a 10-character input
            // shows the toast and sends nothing.
            if (TextUtils.isEmpty(phone) || phone?.length != 11) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }

            // A true result from the controller ends the click here, so no SMS code request is
            // made.
            if (voiceCodeController.tryRequestVoiceCode()) {
                return@setOnClickListener
            }

            voiceCodeController.hideVoiceCodeEntry()
            if (entryType==1){
                loginViewModel.sendLoginVCode(phone.toString(),1)
            }else{
                loginViewModel.sendLoginVCode(phone.toString(),2)
            }
        }


        binding.tvBindPhone.setOnClickListener {
            val phone = binding.etInputPhone.text
            val verCode = binding.etInputVerifyCode.text
            if (TextUtils.isEmpty(phone)||TextUtils.isEmpty(verCode)|| phone.isNullOrEmpty()|| verCode.isNullOrEmpty()) {
                ToastUtils.showShort("请输入手机号和验证码")
                return@setOnClickListener
            }
            if (entryType==1){
                loginViewModel.bindPhone(phone.toString(),verCode.toString())
            }else{
                loginViewModel.bindNewPhone(phone.toString(),verCode.toString())
            }
        }

        // On a successful send the controller is told via onSmsCodeSent; on failure the server
        // description is toasted when present.
        loginViewModel.mLoginVCodeLD.observe(this) {
            if (it?.isSuccess==true){
                voiceCodeController.onSmsCodeSent()
            }else{
                it?.desc?.let { desc -> ToastUtils.showShort(desc) }
            }
        }

        // Saving the login bean, posting PhoneBindSuccessBus and leaving the screen happen only on
        // success with non-null data. Login entry just finishes, and other entries finish
        // activities above SettingActivity while keeping it.
        loginViewModel.mBindPhoneLD.observe(this){
            if (it?.isSuccess==true){
                if (it.data!=null){
                    ToastUtils.showShort("手机号绑定成功")
                    UserDao.saveLoginBean(it.data)
                    EventBus.getDefault().post(PhoneBindSuccessBus())
                    if (entryType==1){
                        finish()
                    }else{
                        ActivityUtils.finishToActivity(SettingActivity::class.java,false)
                    }
                }
            }else{
                it?.desc?.let { desc -> ToastUtils.showShort(desc) }
            }
        }
    }

    override fun onDestroy() {
        // The lateinit controller is assigned in initialize, and this guard avoids an
        // uninitialized-property exception if that never ran.
        if (::voiceCodeController.isInitialized) {
            voiceCodeController.destroy()
        }
        super.onDestroy()
    }

    override fun getViewBinding(): ViewBinding = binding


}
