/*
 * Wraps an inflated switch-row layout in a FrameLayout: at construction it reads a tip text and a
 * border type from XML attributes and applies them, then exposes only the switch's checked state
 * and change listener to callers. Touching the lazy binding in init inflates the layout before any
 * public method can run.
 */
package com.calmevel.zuhaobao.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.ViewUserSwitchItemBinding

/**
 * @Description 游戏时长开关条目组件
 */
class SwitchItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so init can add the root itself; the first access in init forces
     * the lazy block, so later calls always find the views in place.
     */
    private val viewBinding: ViewUserSwitchItemBinding by lazy {
        ViewUserSwitchItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)

        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchItemView)
        // 提示文案
        val tips = obtainStyledAttributes.getString(R.styleable.SwitchItemView_siv1Tips)
        // 边框类型：0=无，1=底部细分割线，2=底部强调线
        val borderType = obtainStyledAttributes.getInt(R.styleable.SwitchItemView_siv0BorderType, 1)
        // Every attribute is read before recycling, because the typed array must not be used after
        // recycle.
        obtainStyledAttributes.recycle()

        // A missing tip attribute gives null, shown as empty text.
        viewBinding.tvActionTip.text = tips.orEmpty()

        // The border type defaults to 1 (thin line) when the attribute is absent; any value other
        // than 0, 1 or 2 leaves both lines as the layout defines them.
        when (borderType) {
            0 -> {
                viewBinding.viewWeekLine.isGone = true
                viewBinding.viewStrongLine.isGone = true
            }

            1 -> {
                viewBinding.viewWeekLine.isVisible = true
                viewBinding.viewStrongLine.isGone = true
            }

            2 -> {
                viewBinding.viewWeekLine.isGone = true
                viewBinding.viewStrongLine.isVisible = true
            }
        }
    }

    fun isChecked(): Boolean {
        return viewBinding.switchGameTime.isChecked
    }

    /**
     * As with any CompoundButton, a listener already set through setOnCheckedChangeListener also
     * fires here when the state actually changes.
     */
    fun setChecked(value: Boolean) {
        viewBinding.switchGameTime.isChecked = value
    }

    fun setOnCheckedChangeListener(switchListener: CompoundButton.OnCheckedChangeListener) {
        viewBinding.switchGameTime.setOnCheckedChangeListener(switchListener)
    }
}
