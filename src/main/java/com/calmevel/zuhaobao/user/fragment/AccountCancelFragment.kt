/*
 * Lets the user cancel their account by confirming a code sent to their bound phone. initialize
 * wires a VoiceCodeController to the code button and the voice-code entry. It loads bind info,
 * whose phone number fills the label and feeds code requests, and it tells the controller when the
 * SMS send succeeds. cancelClick sends the typed code to logoff; on success it clears local login
 * state and opens MainActivity.
 */
package com.calmevel.zuhaobao.user.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.databinding.FragmentAccountCancelBinding
import com.calmevel.zuhaobao.home.AccountViewModel
import com.calmevel.zuhaobao.login.activity.LoginManager
import com.calmevel.zuhaobao.login.utils.VoiceCodeController
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel

class AccountCancelFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_account_cancel

    private lateinit var userViewModel: UserCenterViewModel
    private lateinit var loginViewModel: AccountViewModel
    private var viewBinding: FragmentAccountCancelBinding? = null
    private var voiceCodeController: VoiceCodeController? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        viewBinding = FragmentAccountCancelBinding.inflate(inflater, container, false)

        return viewBinding
    }

    override fun initialize() {
        loginViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)


        // The phone lambda is read when a code is requested, not at construction, so it picks up
        // bind info that arrives later and falls back to an empty string.
        voiceCodeController = VoiceCodeController(
            requireActivity(),
            viewLifecycleOwner,
            viewBinding?.voiceCodeBtn,
            viewBinding?.tvGetVerifyCode,
            loginViewModel,
            {
                userViewModel.mBindInfoLD.value?.data?.phone ?: ""
            },
            countDownTickText = { remainTime ->
                "${remainTime / 1000}s"
            },
            countDownFinishText = "获取验证码"
        ).apply { bind(4) }

        viewBinding?.tvGetVerifyCode?.setOnClickListener {
            val phone = userViewModel.mBindInfoLD.value?.data?.phone
            // No code can be requested until bind info supplies a phone number.
            if (phone.isNullOrEmpty()) return@setOnClickListener
            // When the controller handles the click as a voice-code request, the SMS send below is
            // skipped.
            if (voiceCodeController?.tryRequestVoiceCode() == true) {
                return@setOnClickListener
            }
            voiceCodeController?.hideVoiceCodeEntry()
            // Otherwise the voice-code entry is hidden and an SMS code is requested for the bound
            // phone with type 6.
            loginViewModel.sendLoginVCode(phone, 6)
        }

        // onSmsCodeSent is called only for a successful send response; failed or null results are
        // ignored.
        loginViewModel.mLoginVCodeLD.observe(viewLifecycleOwner) {
            if (it?.isSuccess == true) {
                voiceCodeController?.onSmsCodeSent()
            }
        }

        userViewModel.mBindInfoLD.observe(viewLifecycleOwner) {
            val phone = it?.data?.phone
            if (phone != null) {
                viewBinding?.tvPhoneNumber?.text = phone
            }
        }
        // The request is made after both observers are registered, so its result updates the label
        // and is available to later code requests.
        userViewModel.getBindInfo()

    }

    /**
     * The controller is destroyed before the binding is cleared, because it holds views taken from
     * that binding.
     */
    override fun onDestroyView() {
        voiceCodeController?.destroy()
        voiceCodeController = null
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * An empty or missing code stops here with a toast, before any network call.
     */
    fun cancelClick() {
        val code = viewBinding?.etInputVerifyCode?.text
        if (code.isNullOrEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        // The subscription goes to autoDispose. A failed request toasts the error message, and a
        // response without success shows nothing.
        loginViewModel.mAccountRepo.logoff(code.toString())
            .subscribe({
                if (it.isSuccess) {
                    ToastUtils.showShort("账号注销成功")
                    // Local login state is cleared with the returned data before MainActivity is
                    // started.
                    LoginManager.logoutLocal(it.data)
                    activity?.startActivity(
                        Intent(
                            activity,
                            MainActivity::class.java
                        )
                    )
                }
            }, {
                ToastUtils.showShort(it.message)
            }).let { autoDispose(it) }
    }
}
