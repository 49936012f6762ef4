package com.calmevel.mediapicker.internal

import android.graphics.Color
import com.calmevel.mediapicker.R
import style.PickerStyleConfig

internal object PickerStyle {
    /**
     * Volatile, so a block set from any thread is seen by the next `build`.
     */
    @Volatile
    var globalBlock: ((PickerStyleConfig) -> Unit)? = null

    /**
     * A new config is built on every call, so one caller's changes never reach a later build.
     */
    private fun createDefault(): PickerStyleConfig {
        val config = PickerStyleConfig()
        val darkText = Color.parseColor("#333333")

        config.animation().enterAnim = R.anim.mp_pop_bottom_in
        config.animation().exitAnim = R.anim.mp_pop_bottom_out

        // Each section is read, edited, and then set back on the config explicitly.
        val titleBar = config.titleBar().apply {
            setBackgroundColor(Color.WHITE)
            setTitleColor(Color.BLACK)
            setStatusBarColor(darkText)
            setBackIcon(com.luck.picture.lib.R.drawable.ps_ic_black_back)
            setArrowIcon(R.mipmap.mp_ic_arrow_down)
            setArrowVisible(true)
        }
        config.setTitleBar(titleBar)

        val numSelect = config.numSelect().apply {
            setTextColor(Color.WHITE)
            setBorderColor(darkText)
            setBackgroundColor(Color.BLACK)
            setBackgroundResource(R.drawable.mp_bg_select_num)
        }
        config.setNumSelect(numSelect)

        val checkbox = config.checkbox().apply {
            setCompleteTextColor(Color.WHITE)
            setCheckboxVisible(true)
            setSelectedTextColor(Color.WHITE)
            setUnselectedTextColor(Color.BLACK)
            setStrokeColor(Color.BLACK)
            setCompleteText("确认")
            setCheckedDrawable(R.drawable.mp_checkbox_selector)
            setUncheckedDrawable(R.drawable.mp_checkbox_selector)
        }
        config.setCheckbox(checkbox)

        val selectIcon = config.selectIcon().apply {
            setIconRes(R.drawable.mp_ic_select)
        }
        config.setSelectIcon(selectIcon)

        return config
    }

    /**
     * Order: defaults, then the global block, then the per-call block. A per-call change overrides
     * the global one, and both override the defaults.
     */
    fun build(block: ((PickerStyleConfig) -> Unit)?): PickerStyleConfig {
        return createDefault().also { style ->
            globalBlock?.invoke(style)
            block?.invoke(style)
        }
    }
}
