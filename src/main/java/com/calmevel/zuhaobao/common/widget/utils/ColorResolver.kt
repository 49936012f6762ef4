package com.calmevel.zuhaobao.common.widget.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.calmevel.zuhaobao.MainApplication

/**
 * Resource lookups (colours, drawables, strings) and dp/px conversions. Calls without a context
 * use the application context (MainApplication.mContext); the bodies follow app/popup/util/DisplayUtils.
 */
object ColorResolver {

    @JvmStatic
    fun getColor(colorRes: Int): Int = getColor(MainApplication.mContext, colorRes)

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun resolve(colorRes: Int): Int = getColor(colorRes)

    @JvmStatic
    fun resolveColor(colorRes: Int): Int = getColor(colorRes)

    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    fun getContextColor(context: Context, colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    fun getColorCompat(context: Context, colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(MainApplication.mContext, drawableRes)

    @JvmStatic
    fun getString(stringRes: Int): String = MainApplication.mContext.resources.getString(stringRes)

    /** dp to px with the application's display metrics. */
    @JvmStatic
    fun dp2px(dpValue: Float): Float = dpToPx(MainApplication.mContext, dpValue)

    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Float = dpToPx(context, dpValue)

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPxInt(context: Context, dpValue: Float): Int = dpToPx(context, dpValue).toInt()

    @JvmStatic
    fun px2dp(context: Context, pxValue: Int): Int =
        (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()

    /** A rectangle filled with [fillColor], a [strokeWidth] px stroke of [strokeColor] and [radius] px corners. */
    @JvmStatic
    fun createShape(fillColor: Int, strokeColor: Int, strokeWidth: Int, radius: Int): GradientDrawable =
        GradientDrawable().apply {
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = radius.toFloat()
        }
}

/** `R.color.x.resolveColor()`: the colour of a colour resource. */
fun Int.resolveColor(): Int = ColorResolver.getColor(this)
