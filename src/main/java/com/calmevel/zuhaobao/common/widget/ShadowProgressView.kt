/*
 * Shows a progress bar whose filled part is a view given a percentage width inside a
 * ConstraintLayout, with backgrounds and edge chosen by the styleType attribute. The init block
 * adds the inflated layout, reads the maximum (100 by default) and the start progress, sizes the
 * bar and sets backgrounds for styles 0 to 3; other values keep the layout's own backgrounds.
 * Every path that changes progress goes through configProgress, and mProgress holds the last value
 * it accepted, which the progress getter returns.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.LayoutShadowProgressViewBinding

class ShadowProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding by lazy {
        LayoutShadowProgressViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }


    /**
     * Set only from XML; the bar's width is progress divided by this.
     */
    private var maxValue: Int = 0
    private var progressValue: Int = 0
    private var mProgress: Int = 0

    init {
        addView(viewBinding.root)
        context.obtainStyledAttributes(
            attrs, R.styleable.ShadowProgressView
        ).apply {
            val type = getInt(R.styleable.ShadowProgressView_styleType, 0)
            maxValue = getInt(R.styleable.ShadowProgressView_maxValue, 100)
            progressValue = getInt(R.styleable.ShadowProgressView_progressValue, 0)

            configProgress(progressValue, animation = false)
            recycle()
            when (type) {
                0 -> {
                    viewBinding.contentView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_00)
                    viewBinding.progressView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_progress_00)
                    viewBinding.shadowView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_edge_00)
                }
                1 -> {
                    viewBinding.contentView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_00)
                    viewBinding.progressView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_progress_01)
                    viewBinding.shadowView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_edge_01)
                }
                2 -> {
                    viewBinding.contentView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_00)
                    viewBinding.progressView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_progress_05)
                    viewBinding.shadowView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_edge_00_corner)
                }
                3 -> {
                    viewBinding.contentView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_01)
                    viewBinding.progressView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_progress_00)
                    viewBinding.shadowView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_shadow_edge_00)
                }
            }
        }
    }

    /**
     * Negative values are ignored and keep the current width. The width fraction is value /
     * maxValue capped at 1: 30 of 100 gives 0.3, and 150 of 100 gives 1 while mProgress still
     * stores 150.
     */
    private fun configProgress(value: Int, animation: Boolean) {
        if (value < 0) {
            return
        }
        mProgress = value
        val percent = value.toFloat().div(maxValue)
        ConstraintSet().apply {
            // Cloning copies the layout's current constraints, so applying the set changes only
            // the bar's width percentage.
            clone(viewBinding.rootLayout)
            constrainPercentWidth(
                R.id.progressView, (percent.coerceAtMost(1f))
            )
            if (animation) {
                // Has to come before applyTo so the transition captures the width change and
                // animates it.
                TransitionManager.beginDelayedTransition(viewBinding.rootLayout)
            }
            applyTo(viewBinding.rootLayout)
        }
    }

    /**
     * Same as the progress setter but lets the caller choose to animate the change.
     */
    fun setProgress(value: Int, animation: Boolean) {
        configProgress(value, animation)
    }

    /**
     * The setter never animates.
     */
    var progress: Int
        set(value) {
            configProgress(value, animation = false)
        }
        get() = mProgress

}
