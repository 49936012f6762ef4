/*
 * Shows a floating guide that inflates its layout into itself during construction. A tap on the
 * guide image goes to confirmHandler, and a tap on the close icon goes to closeHandler. The host
 * decides what each tap does.
 */
package com.calmevel.zuhaobao.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.calmevel.zuhaobao.databinding.ViewAccountLoginGuideBinding

/**
 * 登录游戏引导浮动 view
 * */
class AccountLoginGuideFloatView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defAttr) {

    private val viewBinding by lazy {
        ViewAccountLoginGuideBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
        viewBinding.let {
            it.imgGuide.setOnClickListener {
                confirmHandler?.invoke()
            }
            it.imgClose.setOnClickListener {
                closeHandler?.invoke()
            }
        }
    }

    /**
     * These handlers are looked up when a click happens. While either is null, taps on its image
     * are ignored.
     */
    var confirmHandler: (() -> Unit)? = null
    var closeHandler: (() -> Unit)? = null

}
