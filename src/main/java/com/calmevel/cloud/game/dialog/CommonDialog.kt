/*
 * Centered XPopup dialog with a title, a message and confirm/cancel buttons. Each button forwards
 * an optional router string to CloudGameSDK.launchGameCallback, runs its lambda, then dismisses.
 * onCreate binds the views, fills defaults for empty texts and wires the buttons before starting
 * two optional countdowns. One countdown rewrites the message each second with the remaining time
 * highlighted. The other counts down on the cancel button and, when it finishes, runs the cancel
 * path automatically.
 */
package com.calmevel.cloud.game.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.expand.findKeyWord
import com.calmevel.cloud.game.expand.toColor
import com.calmevel.cloud.game.expand.toTimeSecondUnit
import com.calmevel.cloud.game.expand.toTimeUnit
import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup

class CommonDialog(
    context: Context,
    val title: String? = "",
    val desc: String?,
    val okText: String? = "确定",
    val cancelText: String? = "",
    val autoExitTime: Long? = 0L,
    val time: Long? = 0L,
    val confirmRouter: String? = "",
    val cancelRouter: String? = "",
    val callBack: (() -> Unit)? = {},
    val cancelCallback: (() -> Unit)? = {}
) : CenterPopupView(context) {

    // Bound in onCreate; the timers read these views, so the timers are started only after
    // binding.
    private lateinit var descView: TextView
    private lateinit var okBtnView: TextView
    private lateinit var cancelBtn: TextView
    private lateinit var titleView: TextView

    private var exitCountDownTimer: CountDownTimer? = null
    private var contentCountDownTimer: CountDownTimer? = null

    private fun handlerCancelRouter() {
        if (!TextUtils.isEmpty(cancelRouter)) {
            CloudGameSDK.launchGameCallback?.onRouter(cancelRouter)
        }
    }

    private fun handlerConfirmRouter() {
        if (!TextUtils.isEmpty(confirmRouter)) {
            CloudGameSDK.launchGameCallback?.onRouter(confirmRouter)
        }
    }

    // desc acts as a format string: each tick inserts the formatted remaining time and colours
    // that substring. When time is null or not positive, nothing starts and the message stays as
    // set in onCreate.
    private fun handlerContentCountDown() {
        contentCountDownTimer?.cancel()
        if ((time?: 0L) > 0) {
            contentCountDownTimer = object : CountDownTimer((time?: 0L), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = millisUntilFinished.toTimeUnit()
                    val txt = String.format(desc?:"", time)
                    val spannable = txt.findKeyWord(time, ContextCompat.getColor(context, R.color.color_FF8A00))
                    descView.text = spannable
                }

                override fun onFinish() {

                }

            }
            contentCountDownTimer?.start()
        }
    }

    private fun handlerExitCountDown() {
        exitCountDownTimer?.cancel()
        if ((autoExitTime?: 0L) > 0) {
            // cancelText is a format string here too. The added 1000 ms offsets each tick: with
            // autoExitTime 5000, the first tick arrives just under 5000 ms and is passed as just
            // under 6000.
            exitCountDownTimer = object : CountDownTimer((autoExitTime ?: 0L), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = (millisUntilFinished+1000).toTimeSecondUnit()
                    cancelBtn.text = String.format(cancelText?:"", time)
                }

                // A timeout behaves like pressing cancel: route, then callback, then dismiss.
                override fun onFinish() {
                    handlerCancelRouter()
                    cancelCallback?.invoke()
                    dismiss()
                }

            }
            exitCountDownTimer?.start()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common
    }

    override fun onCreate() {
        super.onCreate()
        descView = findViewById(R.id.desc)!!
        okBtnView = findViewById(R.id.okBtn)!!
        cancelBtn = findViewById(R.id.cancelBtn)!!
        titleView = findViewById(R.id.title)!!
        descView.text = desc ?: ""
        titleView.text = if (!TextUtils.isEmpty(title)) (title ?: "") else "温馨提示"
        okBtnView.text = if (!TextUtils.isEmpty(okText)) (okText ?: "") else "确定"
        cancelBtn.text = if (!TextUtils.isEmpty(cancelText)) (cancelText ?: "") else "取消"

        // The cancel button is shown only when cancelText is non-empty, so its fallback label
        // stays hidden.
        cancelBtn.visibility = if (!TextUtils.isEmpty(cancelText)) View.VISIBLE else View.GONE
        okBtnView.setOnClickListener {
            // Stopping the exit timer first prevents the timeout from running the cancel path
            // after this click.
            exitCountDownTimer?.cancel()
            handlerConfirmRouter()
            callBack?.invoke()
            dismiss()
        }
        cancelBtn.setOnClickListener {
            exitCountDownTimer?.cancel()
            handlerCancelRouter()
            cancelCallback?.invoke()
            dismiss()
        }
        okBtnView.setTextColor(context.toColor(R.color.color_422323))
        handlerExitCountDown()
        handlerContentCountDown()
    }

    override fun onDismiss() {
        super.onDismiss()
        contentCountDownTimer?.cancel()
    }

    // Back presses and outside touches are disabled, so only a button or the auto-exit timer
    // closes the dialog, and the instance is kept after dismissal. The cast holds because asCustom
    // receives this dialog.
    fun showDialog(): CommonDialog {
        return XPopup
            .Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .isDestroyOnDismiss(false)
            .asCustom(this)
            .show() as CommonDialog
    }
}
