/*
 * A centred tip banner that fades in a message, can rewrite it every second with a countdown, and
 * fades out after a delay. The entry point is showCommonTips. It cancels any pending hide and
 * resets the view to transparent. Then it sets the text, schedules hideRunnable on a new Handler,
 * starts a CountDownTimer when time is positive, and fades in. The hide paths cancel the shared
 * countDownTimer, so a hidden tip stops updating its text.
 */
package com.calmevel.cloud.game.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.expand.findKeyWord
import com.calmevel.cloud.game.expand.toTimeUnit
import com.vallario.expand.getDp

class CommonTipsView : FrameLayout {
    constructor(context: Context) : this(context, null)

    private var countDownTimer:CountDownTimer? = null

    /**
     * Hide delay in milliseconds, used when duration is null, zero or negative.
     */
    private val DEFAULT_DURATION = 3000L

    private var hideHandler: Handler? = null

    private val hideRunnable = Runnable {
        hide()
    }

    internal var tipsView: TextView? = null

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        val view = View.inflate(context, R.layout.view_common_tips,null)
        val params = LayoutParams(372.getDp(), LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        addView(view, params)

        tipsView = findViewById(R.id.tips)
    }

    private fun handlerCountDown(desc:String, time: Long) {
        // Cancelling the earlier timer stops two timers from writing into the same TextView.
        countDownTimer?.cancel()
        // Ticks every 1000 ms over time ms. Each tick passes the remaining time, converted by
        // toTimeUnit, as the format argument to desc, then colours that substring.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val countStr = millisUntilFinished.toTimeUnit()
                val realContent = String.format(desc, countStr)
                val span = realContent.findKeyWord(
                    countStr,
                    ContextCompat.getColor(this@CommonTipsView.context, R.color.color_FF8A00)
                )
                tipsView?.text = span
            }

            override fun onFinish() {

            }

        }
        countDownTimer?.start()
    }

    private fun hide() {
        countDownTimer?.cancel()
        val objectAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f)
        objectAnimator.duration = 200
        objectAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                this@CommonTipsView.alpha = 0.0f
                this@CommonTipsView.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })
        objectAnimator.start()
    }

    private fun hideNoAnim() {
        this@CommonTipsView.alpha = 0.0f
        this@CommonTipsView.visibility = View.VISIBLE
        countDownTimer?.cancel()
    }

    private fun show() {
        // Alpha is reset to 0 first, so the fade always starts from transparent.
        this@CommonTipsView.alpha = 0.0f
        this@CommonTipsView.visibility = View.VISIBLE
        val objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f)
        objectAnimator.duration = 200
        objectAnimator.start()
    }

    fun showCommonTips(tips: String?, time: Long? = 0, duration: Long? = 0) {
        // The pending hide is removed from the old handler before a new Handler replaces it;
        // otherwise an earlier call could fade out this tip early.
        hideHandler?.removeCallbacks(hideRunnable)
        hideNoAnim()
        // For example, duration 0 gives 3000, and duration 1500 gives 1500.
        val actDuration = if ((duration ?: 0) <= 0) DEFAULT_DURATION else duration
        if (!TextUtils.isEmpty(tips)) {
            //支持倒计时
            tipsView?.text = tips ?: ""
            hideHandler = Handler()
            // The hide runs after actDuration whatever the countdown length, and hide cancels the
            // timer.
            hideHandler?.postDelayed(hideRunnable, actDuration ?: 0)
            if ((time ?: 0) > 0) {
                handlerCountDown(tips ?: "",time ?:0)
            }
            show()
        }
    }


}
