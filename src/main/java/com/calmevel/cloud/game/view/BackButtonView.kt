package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.cloud.game.databinding.ViewBackButtonBinding

/**
 * 返回按钮（普通托管时显示在画面左上角）
 */
class BackButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        addView(ViewBackButtonBinding.inflate(LayoutInflater.from(context)).root)
    }
}
