/*
 * Builds the selector's look from fixed defaults: bottom pop animation, white title bar, a white
 * select-count badge and custom checkbox drawables. It then lets an app-wide hook and a per-call
 * hook change the result.
 */
package com.calmevel.mediapicker.internal

import android.graphics.Color
import com.calmevel.mediapicker.R
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle

internal object PickerStyle {
    /**
     * Read on every build; Volatile makes a hook set on one thread visible to builds on another.
     */
    @Volatile
    var globalBlock: ((PictureSelectorStyle) -> Unit)? = null

    private fun createDefault(): PictureSelectorStyle {
        val config = PictureSelectorStyle()
        val darkText = Color.parseColor("#333333")

        config.windowAnimationStyle =
            PictureWindowAnimationStyle(R.anim.mp_pop_bottom_in, R.anim.mp_pop_bottom_out)

        val titleBar = config.titleBarStyle.apply {
            titleBackgroundColor = Color.WHITE
            titleTextColor = Color.BLACK
            titleLeftBackResource = com.luck.picture.lib.R.drawable.ps_ic_black_back
            titleDrawableRightResource = R.mipmap.mp_ic_arrow_down
        }
        // Each nested style is edited in place and then assigned back to the config.
        config.titleBarStyle = titleBar

        val numSelect = config.bottomBarStyle.apply {
            bottomSelectNumTextColor = Color.WHITE
            bottomSelectNumResources = R.drawable.mp_bg_select_num
        }
        config.bottomBarStyle = numSelect

        val checkbox = config.selectMainStyle.apply {
            statusBarColor = darkText
            selectTextColor = Color.WHITE
            adapterSelectTextColor = Color.WHITE
            selectNormalTextColor = Color.BLACK
            setSelectText("确认")
            selectBackground = R.drawable.mp_checkbox_selector
            previewSelectBackground = R.drawable.mp_ic_select
        }
        config.selectMainStyle = checkbox

        return config
    }

    /**
     * A fresh default is made on each call. The per-call block runs after globalBlock, so it wins
     * on any property both set.
     */
    fun build(block: ((PictureSelectorStyle) -> Unit)?): PictureSelectorStyle {
        return createDefault().also { style ->
            globalBlock?.invoke(style)
            block?.invoke(style)
        }
    }
}
