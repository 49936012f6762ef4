/*
 * Shows a guide dialog whose handle image rocks back and forth until the dialog stops. Its action
 * button runs confirm and then dismisses. Its close button instead animates the guide shrinking
 * and moving toward originRect, and dismisses when that animation ends. If originRect is null,
 * close dismisses at once. The rocking animator is kept in a field so that onStart and onStop can
 * resume and cancel it.
 */
package com.calmevel.zuhaobao.home.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnRepeat

import com.calmevel.basemodule.dialog.BaseDialog
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.crepo.CommonRepo

class HomeOrchardGuideDialog(
    context: Context,
    private val originRect: Rect?,
    private val confirm: () -> Unit
) : BaseDialog(context) {

    /**
     * Null until initialize creates it; onStart and onStop only act on it when it is set.
     */
    private var handleAnimator: ObjectAnimator? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_home_orchard_guide
    }

    /**
     * Wires both buttons and creates and starts the rocking animator; close goes through
     * showAnimation rather than dismissing directly.
     */
    override fun initialize() {
        window?.setWindowAnimations(R.style.DialogAnimationTheme)
        CommonRepo().orchardRemind()
        findViewById<View>(R.id.iv_dialog_close).setOnClickListener {
            showAnimation()
        }

        findViewById<View>(R.id.iv_home_active_guide_btn).setOnClickListener {
            confirm.invoke()
            dismiss()
        }
        // Rotates from -19 to 0 degrees over 1000 ms and back again, repeating with no end.
        handleAnimator = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.iv_home_orchard_guide_handle), "rotation", -19f, 0f)
            .apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
    }

    override fun onStart() {
        super.onStart()
        // If the animator is already running this does nothing; after onStop has cancelled it,
        // isStarted is false and it restarts.
        handleAnimator?.takeIf { !it.isStarted }?.start()
    }

    override fun onStop() {
        // Cancelled before the superclass stops, so the endless animator does not keep running
        // while the dialog is not shown.
        handleAnimator?.cancel()
        super.onStop()
    }

    private fun showAnimation() {
        val rect = Rect()
        val ivHandle = findViewById<AppCompatImageView>(R.id.iv_home_orchard_guide_handle)
        val ivGuide = findViewById<AppCompatImageView>(R.id.iv_home_orchard_guide)
        val clGuide = findViewById<ConstraintLayout>(R.id.cl_home_orchard_guide)
        val ivClose = findViewById<AppCompatImageView>(R.id.iv_dialog_close)
        val ivGuideBtn = findViewById<ImageView>(R.id.iv_home_active_guide_btn)
        ivGuide.getGlobalVisibleRect(rect)
        // The guide's on-screen rect is read first, but without a target there is nothing to fly
        // toward, so the dialog simply closes.
        if (originRect == null) {
            dismiss()
            return
        }
        // Both centers are in global screen coordinates. For example, a target at (100, 200) that
        // is 60 px wide and a guide at (540, 900) that is 600 px wide give translations of -440
        // and -700 and a scale of 0.1.
        val targetX = originRect.centerX() - rect.centerX()
        val targetY = originRect.centerY() - rect.centerY()
        val scale = originRect.width().toFloat() / rect.width().toFloat()

        val aX = ObjectAnimator.ofFloat(clGuide, "translationX", 0f, targetX.toFloat())
        val aY = ObjectAnimator.ofFloat(clGuide, "translationY", 0f, targetY.toFloat())
        val aSX = ObjectAnimator.ofFloat(clGuide, "scaleX", 1f, scale)
        val aSY = ObjectAnimator.ofFloat(clGuide, "scaleY", 1f, scale)
        val aAlpha = ObjectAnimator.ofFloat(ivHandle, "alpha", 1f, 0f)

        // The move, scale and handle fade all run together for 500 ms, and both end and cancel
        // dismiss, so the dialog closes whichever way the set finishes.
        AnimatorSet().apply {
            playTogether(aX, aY, aSX, aSY, aAlpha)
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationEnd(animation: Animator?) {
                    dismiss()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    dismiss()
                }

                override fun onAnimationRepeat(animation: Animator?) {

                }
            })
            // on a repeat, also dismiss once that animator ends
            doOnRepeat {
                it.doOnEnd { dismiss() }
            }
        }.start()

        // The close and action buttons fade in 200 ms, faster than the 500 ms guide animation, so
        // they are gone before it finishes.
        ivClose.animate()
            .alpha(0f)
            .setDuration(200)
            .start()
        ivGuideBtn.animate()
            .alpha(0f)
            .setDuration(200)
            .start()
    }
}
