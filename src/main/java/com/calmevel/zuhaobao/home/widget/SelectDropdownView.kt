/*
 * Dropdown-style header with a title read from the sdv_title attribute and an arrow driven by the
 * clContent motion transition. A debounced tap marks the view open, which plays the transition to
 * its end, and then calls callHandler. Closing again is left to whoever sets isShowAll to false.
 * update changes the label and switches text and arrow between highlight and black together.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.calmevel.scan.code.login.R
import com.calmevel.zuhaobao.R as AppR
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewSelectDrapDownBinding

class SelectDropdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewSelectDrapDownBinding by lazy {
        ViewSelectDrapDownBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Runs after each accepted tap, with isShowAll already true; when null, the tap only animates
     * the arrow.
     */
    var callHandler: (() -> Unit)? = null

    /**
     * Only a real change runs rotation, so repeated taps while open do not restart the animation.
     * Nothing in this class sets it back to false.
     */
    var isShowAll = false
        set(value) {
            if (field != value) {
                field = value
                rotation(value)
            }
        }

    init {
        addView(viewBinding.root)
        val array = context.obtainStyledAttributes(attrs, AppR.styleable.SelectDropdownView)
        // Falls back to the default label when the attribute is absent.
        viewBinding.tvTitle.text = array.getString(AppR.styleable.SelectDropdownView_sdv_title) ?: "综合排序"
        array.recycle()
        // debounced click, 500 ms
        ClickUtils.applySingleDebouncing(viewBinding.clContent, 500L) {
            isShowAll = true
            callHandler?.invoke()
        }
    }

    private fun rotation(isShow: Boolean) {
        // transition1 is selected on every call so that transitionToEnd and transitionToStart
        // always act on that transition.
        viewBinding.clContent.setTransition(R.id.transition1)
        if (isShow) {
            viewBinding.clContent.transitionToEnd()
        } else {
            viewBinding.clContent.transitionToStart()
        }
    }

    fun setTransparentBackGround() {
        // Only clContent is cleared, so any background on this FrameLayout itself stays.
        viewBinding.clContent.setBackgroundColor(ColorResolver.getColor(context, R.color.transparent))
    }

    /**
     * With isHighlight true, both title and arrow use appMainColor; otherwise both are black, so
     * the two always share one color.
     */
    fun update(title: String, isHighlight: Boolean) {
        viewBinding.tvTitle.text = title
        if (isHighlight) {
            viewBinding.tvTitle.setTextColor(ColorUtils.getColor(R.color.appMainColor))
            viewBinding.imgArrow.imageTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.appMainColor))
        } else {
            viewBinding.tvTitle.setTextColor(ColorUtils.getColor(R.color.black))
            viewBinding.imgArrow.imageTintList = ColorStateList.valueOf(ColorUtils.getColor(R.color.black))
        }
    }

}
