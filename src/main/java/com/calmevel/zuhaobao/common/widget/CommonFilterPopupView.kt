/*
 * A dropdown filter window built on BasePopupWindow. Subclasses supply a layout that is inflated
 * into the view_holder frame. On API 24 and later, fade transitions on the window drive a slide
 * down when it opens and a slide up with a fade out when it closes. Any tap reaching root_view
 * closes the window, and every dismissal is forwarded to dismissHandler. Callers open it below an
 * anchor view with show.
 */
package com.calmevel.zuhaobao.common.widget

import android.app.Activity
import android.os.Build
import android.transition.Fade
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.calmevel.zuhaobao.R
import com.vallario.expand.getDp

abstract class CommonFilterPopupView(
    activity: Activity,
    private val dismissHandler: () -> Unit
) : BasePopupWindow(activity, R.layout.popup_common_filter) {
    /**
     * Subclass content lives in this frame, and this is the view the enter and exit slides move.
     */
    val mViewHolder: FrameLayout = contentView.findViewById(R.id.view_holder)

    /**
     * getLayoutId is called while the base class is still being constructed, before subclass
     * property initializers have run, so overrides must not depend on their own fields. A null
     * result leaves the holder empty.
     */
    init {
        getLayoutId()?.let {
            LayoutInflater.from(activity).inflate(it, mViewHolder, true)
        }
    }

    final override fun initWindow() {
        super.initWindow()
        // Below API 24 no transitions are attached, and only animationStyle animates the window.
        if (Build.VERSION.SDK_INT >= 24) {
            addTransition()
        }
        popupWindow?.animationStyle = R.style.PopupWindowTopAnimation
        contentView.findViewById<View>(R.id.root_view)!!.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    @RequiresApi(24)
    private fun addTransition() {
        val enter = Fade()
        enter.duration = 200
        // The fade's start is used only as the moment to begin the slide-in.
        mInstance.enterTransition = enter
        mInstance.enterTransition?.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                startTransition()
            }

            override fun onTransitionEnd(transition: Transition) {

            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {
            }
        })
        val exit = Fade()
        exit.duration = 200
        mInstance.exitTransition = exit
        mInstance.exitTransition?.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                endTransition()
            }

            override fun onTransitionEnd(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        })

    }

    /**
     * The holder slides up by its own height while fading to transparent over 300 ms. For example,
     * with a height of 400 px it moves from 0 to -400.
     */
    private fun endTransition() {
        mViewHolder.translationY = 0F
        mViewHolder.animate().apply {
            duration = 300
            alpha(0F)
            translationY(-mViewHolder.height.toFloat())
            start()
        }
    }

    /**
     * Alpha is reset to 1 because a previous close left it at 0. The holder then slides from minus
     * its height back to 0 over 200 ms. If it has not been laid out yet, its height is 0 and there
     * is no visible slide.
     */
    private fun startTransition() {
        mViewHolder.alpha = 1F
        mViewHolder.translationY = -mViewHolder.height.toFloat()
        mViewHolder.animate().apply {
            duration = 200
            translationY(0F)
            start()
        }
    }

    override fun doOnDismiss() {
        dismissHandler()
    }

    /**
     * This is declared final and left empty, so subclasses cannot add circle handling.
     */
    final override fun initCircle() {

    }

    /**
     * The window drops below anchor, offset 10 dp downward.
     */
    fun show(anchor: View?) {
        showAsDropDown(anchor, 0, getDp(10), 1F)
    }

    abstract fun getLayoutId(): Int?
}
