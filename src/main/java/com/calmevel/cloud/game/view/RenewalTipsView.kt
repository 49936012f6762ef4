/*
 * Stacks tip dialogs inflated from view_renewal_tips as children of this layout, each with a
 * description, confirm and cancel buttons and an optional countdown. Each countdown timer is kept
 * in the tag of its dialog's desc TextView, which is how stopCountdown finds it again. Confirm
 * clears every dialog while cancel removes only the top one, and each action can forward a route
 * string to the SDK launch callback.
 */
package com.calmevel.cloud.game.view

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.expand.findKeyWord
import com.calmevel.cloud.game.expand.toTimeUnit
import com.vallario.expand.getDp

class RenewalTipsView @JvmOverloads constructor(
    context: android.content.Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Pops the newest dialog; when it is the only one left, hide() clears the whole layout and
     * makes it GONE instead.
     */
    private fun removeTopDialog() {
        if (childCount > 1) {
            val topDialog = getChildAt(childCount - 1)
            stopCountdown(topDialog)
            removeView(topDialog)
        } else {
            hide()
        }
    }

    private fun show() {
        if (visibility == VISIBLE) {
            return
        }
        visibility = VISIBLE
    }

    /**
     * Does nothing for time <= 0, and cancels any timer already on view so two timers never write
     * the same text.
     */
    private fun startCountdown(
        time: Long,
        router: String?,
        desc: String?,
        view: TextView
    ) {
        if (time <= 0) {
            return
        }
        stopCountdown(view)
        val countdownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeUnit = millisUntilFinished.toTimeUnit()
                // desc is used as a format string with the remaining time as its argument, and
                // that time is then coloured via findKeyWord; a null desc gives empty text.
                val showText = String.format(desc?:"",timeUnit)
                val spannableStringBuilder = showText.findKeyWord(timeUnit, ContextCompat.getColor(context, R.color.color_FF8A00))
                view.text = spannableStringBuilder
            }

            // On finish the dialog stays on screen; only the countdown route, if non-empty, is
            // sent.
            override fun onFinish() {
                if (!TextUtils.isEmpty(router)) {
                    CloudGameSDK.launchGameCallback?.onRouter(router?:"")
                }
            }
        }
        view.tag = countdownTimer
        countdownTimer.start()
    }

    private fun stopCountdown(view: View) {
        // Called with a whole dialog, so it looks up the desc child holding the timer and falls
        // back to the view itself.
        val target = view.findViewById<View>(R.id.desc) ?: view
        if (target.tag is CountDownTimer) {
            (target.tag as CountDownTimer).cancel()
        }
    }

    fun hide() {
        visibility = GONE
        // Timers are cancelled before removeAllViews so none keeps ticking against a detached
        // TextView.
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            stopCountdown(childAt)
        }
        this.removeAllViews()
    }

    fun showRenewalTips(
        desc: String? = "",
        confirmBtn: String? = "确定",
        cancelBtn: String? = "取消",
        confirmRouter: String? = "",
        countDownRouter: String? = "",
        cancelRouter: String? = "",
        time: Long? = 0,
        cancelCallback: () -> Unit = {},
        confirmCallback: () -> Unit = {},
    ) {
        val renewalTipsView = View.inflate(context, R.layout.view_renewal_tips, null)
        val txtTips = renewalTipsView.findViewById<TextView>(R.id.desc)!!
        val txtContinue = renewalTipsView.findViewById<TextView>(R.id.confirmBtn)!!
        val txtExit = renewalTipsView.findViewById<TextView>(R.id.cancelBtn)!!
        txtTips.text = desc
        // Null or empty labels fall back to fixed texts.
        txtContinue.text = if (TextUtils.isEmpty(confirmBtn)) "确认" else confirmBtn
        txtExit.text = if (TextUtils.isEmpty(cancelBtn)) "取消" else cancelBtn

        // Confirm runs its callback, closes every stacked dialog, then routes.
        txtContinue.setOnClickListener {
            confirmCallback()
            hide()
            if (!TextUtils.isEmpty(confirmRouter)) {
                CloudGameSDK.launchGameCallback?.onRouter(confirmRouter?:"")
            }
        }

        // Cancel removes the last child, the top dialog, before running its callback and route.
        txtExit.setOnClickListener {
            removeTopDialog()
            cancelCallback()
            if (!TextUtils.isEmpty(cancelRouter)) {
                CloudGameSDK.launchGameCallback?.onRouter(cancelRouter?:"")
            }
        }

        addView(
            renewalTipsView, LayoutParams(
                214.getDp(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        )
        show()
        // A null or non-positive time shows the dialog without a countdown.
        time?.takeIf { it > 0 }?.let {
            startCountdown(
                it,
                countDownRouter,
                desc,
                txtTips
            )
        }
    }
}
