/*
 * Shows an RMB price, optionally followed by its gem equivalent in brackets with a gem icon. Every
 * style option is read once in init from the PriceRmbGemView attributes, and the TypedArray is
 * recycled at the end. config then writes the price and the gem count. gemNumber exposes the last
 * count so callers can read it without parsing text.
 */
package com.calmevel.zuhaobao.user.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.times100
import com.calmevel.zuhaobao.databinding.ViewPriceRmbGemBinding
import com.vallario.expand.getDp
import com.vallario.expand.getSp

class PriceRmbGemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val viewBinding: ViewPriceRmbGemBinding by lazy { ViewPriceRmbGemBinding.inflate(LayoutInflater.from(context),this,false) }

    /**
     * Stays 0 until config receives a non-null price.
     */
    private var mGemNumber: Int = 0

    val gemNumber: Int
        get() = mGemNumber

    init {
        addView(viewBinding.root)
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PriceRmbGemView)
        // The append text shares the RMB icon size attribute rather than having its own.
        obtainStyledAttributes.setTextSizeFromArray(viewBinding.tvAppendStr,R.styleable.PriceRmbGemView_prg7RmbIconSize, 11f.getSp())
        obtainStyledAttributes.setTextSizeFromArray(viewBinding.tvRmbIcon,R.styleable.PriceRmbGemView_prg7RmbIconSize, 11f.getSp())
        obtainStyledAttributes.setTextSizeFromArray(viewBinding.tvRmbPrice,R.styleable.PriceRmbGemView_prg8RmbPriceSize, 18f.getSp())
        obtainStyledAttributes.setTextSizeFromArray(viewBinding.tvGemPrice,R.styleable.PriceRmbGemView_prg5GemSize, 16f.getSp())
        obtainStyledAttributes.setTextSizeFromArray(viewBinding.tvRightBrackets,R.styleable.PriceRmbGemView_prg5GemSize, 16f.getSp())
        obtainStyledAttributes.setTextSizeFromArray(viewBinding.tvLeftBrackets,R.styleable.PriceRmbGemView_prg5GemSize, 16f.getSp())


        // One colour for all six text views.
        val sTextColor = obtainStyledAttributes.getColor(R.styleable.PriceRmbGemView_prg1TextColor, ContextCompat.getColor(context, R.color.color_FF9650))
        viewBinding.tvRmbIcon.setTextColor(sTextColor)
        viewBinding.tvRmbPrice.setTextColor(sTextColor)
        viewBinding.tvGemPrice.setTextColor(sTextColor)
        viewBinding.tvRightBrackets.setTextColor(sTextColor)
        viewBinding.tvLeftBrackets.setTextColor(sTextColor)
        viewBinding.tvAppendStr.setTextColor(sTextColor)

        // This colour applies only to the gem part. A colour value of 0 counts as unset and keeps
        // the shared colour.
        obtainStyledAttributes.getColor(R.styleable.PriceRmbGemView_prg2Color, 0).takeIf { it != 0 }?.let {
            viewBinding.tvGemPrice.setTextColor(it)
            viewBinding.tvRightBrackets.setTextColor(it)
            viewBinding.tvLeftBrackets.setTextColor(it)
        }


        // One dimension drives both width and height, so the gem icon is always square; it changes
        // the inflated layout params before the first layout.
        obtainStyledAttributes.getDimension(R.styleable.PriceRmbGemView_prg3Size, 16f.getDp()).toInt().apply {
            viewBinding.imgGem.layoutParams.width = this
            viewBinding.imgGem.layoutParams.height = this
        }

        // With no prg6Size given, the spacer collapses to 0 width.
        viewBinding.viewSpace.layoutParams.width = obtainStyledAttributes.getDimension(R.styleable.PriceRmbGemView_prg6Size, 0f).toInt()

        // Only the presence of prg0Text matters here. Its text is not set by this code.
        viewBinding.tvAppendStr.visibility =
            if (obtainStyledAttributes.getString(R.styleable.PriceRmbGemView_prg0Text).isNullOrEmpty()) GONE else VISIBLE

        // The gem part is hidden unless prg4Flag is explicitly true, so by default only the RMB
        // price shows.
        val goneGem = !obtainStyledAttributes.getBoolean(R.styleable.PriceRmbGemView_prg4Flag, false)
        viewBinding.tvLeftBrackets.visibility = if (goneGem) GONE else VISIBLE
        viewBinding.imgGem.visibility = if (goneGem) GONE else VISIBLE
        viewBinding.tvRightBrackets.visibility = if (goneGem) GONE else VISIBLE
        viewBinding.tvGemPrice.visibility = if (goneGem) GONE else VISIBLE
        // This must follow the last attribute read, because the array goes back to a shared pool.
        obtainStyledAttributes.recycle()
    }

    /**
     * A null price changes nothing. A price of 12f shows as "12.0" because Float.toString is used,
     * and the gem text shows the result of times100.
     */
    fun config(price: Float?) {
        price?.let {
            viewBinding.tvRmbPrice.text = it.toString()
            mGemNumber = it.times100()
            viewBinding.tvGemPrice.text = mGemNumber.toString()
        }
    }

    /**
     * The attribute is applied in pixels; if it is absent, the given default is applied in pixels
     * too.
     */
    private fun TypedArray.setTextSizeFromArray(view: TextView, @StyleableRes index:Int, defaultTextSize: Float){
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(index, defaultTextSize))
    }

}
