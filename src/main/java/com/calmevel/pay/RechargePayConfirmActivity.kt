/*
 * Confirmation screen for a payment whose result is still unknown. showSingleton stores the
 * callbacks in companion fields and queries the payment status first. If the payment succeeded it
 * calls onSuccess and clears the fields; otherwise it starts this activity with the trade number.
 * Tapping the confirm button switches it to CheckResult, which queries the status again. On
 * success it invokes globalSuccess and finishes; on failure it restores the button and shows a
 * toast. finish() runs globalFinish if set, and onDestroy clears both callbacks unless the
 * activity is only being recreated.
 */
package com.calmevel.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.calmevel.pay.databinding.DialogRechargePayConfirmBinding
import com.calmevel.pay.utils.PayStatusUtils

class RechargePayConfirmActivity : AppCompatActivity() {

    enum class ButtonStatus {
        AlreadyPaid,
        CheckResult,
    }

    private lateinit var viewBinding: DialogRechargePayConfirmBinding

    // 按钮当前状态
    private var buttonState: ButtonStatus = ButtonStatus.AlreadyPaid
    /**
     * Set in initData from the "tradeNo" extra, or to an empty string if that extra is missing.
     * onNewIntent replaces it when a new intent carries the extra.
     */
    private lateinit var tradeNo: String

    /**
     * On success globalSuccess runs before finish(), so the success closure always fires ahead of
     * globalFinish. On failure the button goes back to AlreadyPaid so the user can try again.
     */
    private fun checkResult() {
        // 查询支付状态
        PayStatusUtils.checkPayStatus(
            tradeNo = tradeNo
        ) { isSuccess, msg ->
            if (isSuccess) {
                // 支付成功，执行回调
                globalSuccess?.invoke()
                finish()
            } else {
                // 支付失败，恢复按钮状态
                setButtonState(ButtonStatus.AlreadyPaid)
                ToastUtils.showShort(msg ?: "未查询到相关支付记录")
            }
        }
    }

    private fun initData() {
        // 从 Intent 中获取 tradeNo
        tradeNo = intent?.getStringExtra("tradeNo") ?: ""


        // 默认点击关闭
        viewBinding.llClose.setOnClickListener {
            finish()
        }

        viewBinding.flConfirm.setOnClickListener {
            // Taps only act in the AlreadyPaid state. While a query is pending the state is
            // CheckResult, so further taps do nothing until the failure path resets it.
            if (buttonState == ButtonStatus.AlreadyPaid) {
                setButtonState(ButtonStatus.CheckResult)
                // Clicks are also disabled for 1000 ms on top of the state check, which guards
                // against a quick double tap.
                viewBinding.flConfirm.isClickable = false
                viewBinding.flConfirm.postDelayed({
                    viewBinding.flConfirm.isClickable = true
                }, 1000)
            }
        }

        viewBinding.tvQuestion.setOnClickListener {
            // 提示联系客服
            ToastUtils.showShort("请联系客服处理")
        }
    }

    /**
     * Choosing CheckResult does more than restyle the button: it also starts a status query.
     */
    private fun setButtonState(value: ButtonStatus) {
        when (value) {
            ButtonStatus.AlreadyPaid -> {
                viewBinding.flConfirm.setCardBackgroundColor(
                    ColorUtils.getColor(R.color.c_ffe500)
                )
                viewBinding.tvConfirm.setTextColor(
                    ColorUtils.getColor(R.color.c_000000)
                )
                viewBinding.tvConfirm.text = "我已支付"
            }

            ButtonStatus.CheckResult -> {
                viewBinding.flConfirm.setCardBackgroundColor(
                    ColorUtils.getColor(R.color.c_f5f5f5)
                )
                viewBinding.tvConfirm.setTextColor(
                    ColorUtils.getColor(R.color.c_66000000)
                )
                viewBinding.tvConfirm.text = "正在查询支付结果···"
                checkResult()
            }
        }
        // Assigned only after the when block, so checkResult() starts while buttonState still
        // holds the previous value.
        buttonState = value
    }

    override fun finish() {
        super.finish()
        // Runs on every close, whether through the close button or a successful check, so callers
        // get onFinish whatever the outcome.
        globalFinish?.invoke()
        overridePendingTransition(0, R.anim.fade_out_style2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogRechargePayConfirmBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Touching outside the dialog-styled window does not close it.
        setFinishOnTouchOutside(false)
        overridePendingTransition(R.anim.fade_in_style2, R.anim.fade_out_style2)
        
        initData()
        
        // 使用新版的 onBackPressedDispatcher 替代 onBackPressed
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 禁止返回键
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callbacks are static. Clearing them here drops the caller's closures once this
        // screen is gone, but they are kept when it is only recreated for a configuration change.
        if (!isChangingConfigurations) {
            globalSuccess = null
            globalFinish = null
        }
    }

    companion object {
        // 支付成功回调
        private var globalSuccess: (() -> Unit)? = null

        // 页面关闭时触发 (无论成功失败)
        private var globalFinish: (() -> Unit)? = null

        /**
         * 支付确认弹窗（单例）
         */
        fun showSingleton(
            context: Context, tradeNo: String, onSuccess: () -> Unit,
            onShowDialog: () -> Unit = {},
            onFinish: () -> Unit
        ) {
            // 注册回调，供 Activity 内部按钮调用
            globalSuccess = onSuccess
            // Each call overwrites both fields, so a second call before the first screen closes
            // replaces the earlier caller's callbacks.
            globalFinish = onFinish
            // 先查询一次支付状态，未成功时再显示确认弹窗
            PayStatusUtils.checkPayStatus(
                tradeNo = tradeNo,
                repeatCount = 3, // 重试 3 次
                delay = 800L
            ) { isSuccess, msg ->
                if (isSuccess) {
                    // 已支付成功
                    onSuccess.invoke()
                    // The activity is never shown on this path, so the stored callbacks are
                    // cleared here and onFinish is never invoked.
                    globalSuccess = null
                    globalFinish = null
                } else {
                    // 未支付或查询失败，显示确认弹窗
                    onShowDialog.invoke()
                    val intent = Intent(context, RechargePayConfirmActivity::class.java)
                    intent.putExtra("tradeNo", tradeNo)
                    // 如果是Application环境，需要添加FLAG_ACTIVITY_NEW_TASK标志
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the trade number is replaced. The button state and the stored callbacks stay as
        // they were.
        intent?.getStringExtra("tradeNo")?.let { tradeNo = it }
    }
}
