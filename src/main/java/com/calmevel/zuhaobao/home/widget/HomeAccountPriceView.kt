/*
 * Shows a price as an integer part, an optional fractional part and a unit, using a layout it
 * inflates itself and adds as its only child. Callers fill all three texts through configUI and
 * can recolor the unit on its own.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

import com.calmevel.zuhaobao.databinding.ViewHomeCardPriceBinding

class HomeAccountPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false so that init can add the root itself; init reads this
     * property, so inflation happens during construction.
     */
    private val viewBinding: ViewHomeCardPriceBinding by lazy {
        ViewHomeCardPriceBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    fun configUI(intStr: String, floatStr: String?, unitStr: String) {
        viewBinding.tvPriceInt.text = intStr
        // A null fraction hides its view with GONE, so the integer text sits directly beside the
        // unit; any non-null value, even an empty one, makes it visible again.
        floatStr?.let {
            viewBinding.tvPriceFloat.apply {
                visibility = View.VISIBLE
                text = floatStr
            }
        } ?: kotlin.run {
            viewBinding.tvPriceFloat.visibility = View.GONE
        }
        viewBinding.tvUnit.text = unitStr
    }

    fun setUnitTextColor(@ColorInt color: Int) {
        viewBinding.tvUnit.setTextColor(color)
    }
}
