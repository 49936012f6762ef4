/*
 * Runs the verify-code button's 60-second countdown and offers a voice-call code for the phone
 * number that last got an SMS code. bind registers a click handler and two view-model observers,
 * then requests the config. onSmsCodeSent records the phone and send time, and a delayed runnable
 * shows the voice entry once the config's delay has passed. Tapping the entry opens a captcha
 * dialog; on success the view model sends the voice code, and the observed result either enters
 * voice mode or restores the cooldown. Most paths compare the current phone with the recorded one
 * and clear the bound state on a mismatch.
 */
package com.calmevel.zuhaobao.login.utils

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.home.AccountViewModel
import com.calmevel.zuhaobao.home.bean.VoiceCodeConfigBean
import com.calmevel.zuhaobao.home.bean.VoiceCodeSendResult
import com.calmevel.zuhaobao.login.dialog.VoiceCaptchaDialog

/**
 * The default tick text shows whole seconds: 42,500 ms left gives 42, because the division
 * truncates.
 */
class VoiceCodeController(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val voiceCodeBtn: View?,
    private val verifyCodeButton: TextView?,
    private val accountViewModel: AccountViewModel,
    private val getPhone: () -> String,
    private val showLoading: () -> Unit = {},
    private val dismissLoading: () -> Unit = {},
    @ColorRes private val normalTextColor: Int? = null,
    @ColorRes private val disabledTextColor: Int? = null,
    private val countDownTickText: (millisUntilFinished: Long) -> String = { millis -> "${millis / 1000}s后再获取" },
    private val countDownFinishText: String = "重新获取"
) {
    private var voiceCodeConfigBean: VoiceCodeConfigBean? = null
    // Elapsed-realtime time of the last SMS send; null stops the voice entry from being shown.
    private var smsCodeSentAtMillis: Long? = null
    private var smsCodePhone: String? = null
    // Non-null only between captcha success and the arrival of the send result.
    private var pendingVoicePhone: String? = null
    // Becomes true after a voice code is sent; tryRequestVoiceCode then routes later requests to
    // voice.
    private var voiceMode = false
    private var voiceModePhone: String? = null
    // Set before the captcha opens, so repeated taps cannot open a second dialog.
    private var voiceSending = false
    private var voiceType = 0
    private var countDownTimer: CountDownTimer? = null

    // Shows the voice code entry only while the phone still matches the one the SMS code went to.
    private val showVoiceCodeRunnable = Runnable {
        // The number can be edited during the delay, so it is checked again when the runnable
        // fires.
        if (getPhone().normalizePhone() != smsCodePhone) {
            resetPhoneBoundState()
            return@Runnable
        }
        // Voice mode or the config may have changed since the runnable was posted.
        if (!voiceMode && voiceCodeConfigBean?.isEnabled == true && smsCodeSentAtMillis != null) {
            voiceCodeBtn?.visibility = View.VISIBLE
        }
    }

    fun bind(type: Int) {
        voiceType = type
        voiceCodeBtn?.setOnClickListener {
            requestVoiceCode()
        }
        accountViewModel.mVoiceCodeConfigLD.observe(lifecycleOwner) {
            voiceCodeConfigBean = it
            if (it?.isEnabled == true) {
                postShowVoiceCodeEntry()
            } else {
                hideVoiceCodeEntry()
            }
        }
        accountViewModel.mVoiceLoginVCodeLD.observe(lifecycleOwner) { result ->
            if (!voiceSending && pendingVoicePhone == null) {
                return@observe
            }
            // Read before pendingVoicePhone is cleared on either branch.
            val sendingPhone = pendingVoicePhone
            dismissLoading()
            voiceSending = false
            if (result.success) {
                ToastUtils.showShort(R.string.login_voice_code_sent)
                voiceMode = true
                voiceModePhone = sendingPhone
                pendingVoicePhone = null
                // Clearing the SMS time and phone stops any later post from showing the entry
                // again.
                clearSmsCodeState()
                startCountDown()
                hideVoiceCodeEntry()
            } else {
                pendingVoicePhone = null
                result.message?.takeIf { it.isNotBlank() }?.let(ToastUtils::showShort)
                when (result.code) {
                    // Code 60002 restarts the countdown and delayed entry for the sending phone;
                    // 60003 leaves voice mode and drops the SMS state.
                    60002 -> restartVoiceCooldown(sendingPhone)
                    60003 -> disableVoiceMode()
                }
            }
        }
        // Called after both observers are registered, so the config result is not missed.
        accountViewModel.getVoiceCodeConfig(type)
    }

    fun onSmsCodeSent() {
        voiceSending = false
        pendingVoicePhone = null
        voiceMode = false
        voiceModePhone = null
        // Stored without spaces so later comparisons match what normalizePhone returns.
        smsCodePhone = getPhone().normalizePhone()
        smsCodeSentAtMillis = SystemClock.elapsedRealtime()
        hideVoiceCodeEntry()
        startCountDown()
        postShowVoiceCodeEntry()
    }

    // Returns false when not in voice mode or when the phone no longer matches the voice-mode
    // phone.
    fun tryRequestVoiceCode(): Boolean {
        if (voiceMode && getPhone().normalizePhone() != voiceModePhone) {
            resetPhoneBoundState()
            return false
        }
        if (!voiceMode) return false
        return requestVoiceCode()
    }

    fun hideVoiceCodeEntry() {
        voiceCodeBtn?.removeCallbacks(showVoiceCodeRunnable)
        voiceCodeBtn?.visibility = View.GONE
    }

    fun destroy() {
        hideVoiceCodeEntry()
        countDownTimer?.cancel()
        countDownTimer = null
        voiceSending = false
        voiceMode = false
        voiceModePhone = null
        pendingVoicePhone = null
        clearSmsCodeState()
    }

    private fun postShowVoiceCodeEntry() {
        val config = voiceCodeConfigBean
        val sentAt = smsCodeSentAtMillis
        if (voiceMode || voiceCodeBtn == null || config?.isEnabled != true || sentAt == null) {
            return
        }
        if (getPhone().normalizePhone() != smsCodePhone) {
            return
        }
        // Removing any earlier post first keeps at most one show pending.
        voiceCodeBtn.removeCallbacks(showVoiceCodeRunnable)
        val showAfterMillis = config.safeShowAfterSeconds * 1000L
        val elapsedMillis = SystemClock.elapsedRealtime() - sentAt
        // With safeShowAfterSeconds of 30 and 12,000 ms elapsed, the delay is 18,000 ms; after
        // 40,000 ms it is clamped to 0 and the entry shows at once.
        voiceCodeBtn.postDelayed(showVoiceCodeRunnable, (showAfterMillis - elapsedMillis).coerceAtLeast(0L))
    }

    private fun requestVoiceCode(): Boolean {
        val phone = getPhone().normalizePhone()
        // An invalid length shows a toast and still returns true, so the tap counts as handled.
        if (phone.length != 11) {
            ToastUtils.showShort("请输入正确的手机号")
            return true
        }
        // In voice mode a resend must target the voice-mode phone; otherwise it must target the
        // SMS phone.
        val expectedPhone = if (voiceMode) voiceModePhone else smsCodePhone
        if (phone != expectedPhone) {
            resetPhoneBoundState()
            return false
        }
        val config = voiceCodeConfigBean
        if (config?.isEnabled != true) {
            voiceMode = false
            hideVoiceCodeEntry()
            return false
        }
        if (voiceSending) {
            return true
        }
        voiceSending = true
        try {
            VoiceCaptchaDialog(
                activity,
                config.captchaSceneId.orEmpty(),
                config.encryptedSceneId.orEmpty(),
                object : VoiceCaptchaDialog.OnVoiceCaptchaResultListener {
                    override fun onCaptchaSuccess(captchaVerifyParam: String) {
                        // The result observer reads this to know which phone the result belongs
                        // to.
                        pendingVoicePhone = phone
                        showLoading()
                        accountViewModel.sendVoiceVCode(phone, voiceType, captchaVerifyParam)
                    }

                    override fun onCaptchaFail(reason: String) {
                        // A failed captcha clears only the sending flag, so the entry stays
                        // usable.
                        voiceSending = false
                    }
                }
            ).showDialog()
        } catch (e: Exception) {
            // If the dialog cannot be created, voice mode is also turned off.
            voiceSending = false
            voiceMode = false
            ToastUtils.showShort("验证加载失败，请重试")
        }
        // True means a captcha was started or a send is already running, not that a code was sent.
        return true
    }

    private fun resetPhoneBoundState() {
        voiceSending = false
        pendingVoicePhone = null
        disableVoiceMode()
    }

    private fun disableVoiceMode() {
        voiceMode = false
        voiceModePhone = null
        // Dropping the SMS state also keeps the entry hidden until the next onSmsCodeSent.
        clearSmsCodeState()
        hideVoiceCodeEntry()
    }

    private fun clearSmsCodeState() {
        smsCodeSentAtMillis = null
        smsCodePhone = null
    }

    private fun restartVoiceCooldown(phone: String?) {
        smsCodePhone = phone
        // Treats now as a fresh send, so the show delay starts again from zero.
        smsCodeSentAtMillis = SystemClock.elapsedRealtime()
        hideVoiceCodeEntry()
        startCountDown()
        postShowVoiceCodeEntry()
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // Sixty one-second ticks. The button is disabled on each tick and re-enabled only in
        // onFinish.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                verifyCodeButton?.isEnabled = false
                verifyCodeButton?.isClickable = false
                verifyCodeButton?.alpha = 0.8f
                disabledTextColor?.let { verifyCodeButton?.setTextColor(ColorResolver.getColor(it)) }
                verifyCodeButton?.text = countDownTickText(millisUntilFinished)
            }

            override fun onFinish() {
                verifyCodeButton?.isEnabled = true
                verifyCodeButton?.isClickable = true
                verifyCodeButton?.alpha = 1f
                normalTextColor?.let { verifyCodeButton?.setTextColor(ColorResolver.getColor(it)) }
                verifyCodeButton?.text = countDownFinishText
            }
        }.also { it.start() }
    }

    // Strips all spaces from the entered phone number.
    private fun String.normalizePhone(): String {
        // Only plain space characters are removed; any other separator is kept.
        return replace(" ", "")
    }

}
