package com.vallario.widget.layout

/**
 * A view that clips itself to rounded corners (or a circle), fills its own background colour in
 * that shape and draws a border along it.
 */
interface RoundLayout {

    fun setBorder(strokeWidth: Float, color: Int)

    fun setBorderColor(color: Int)

    fun setBorderWidth(width: Float)

    fun setIsCircle(isCircle: Boolean)

    fun setRadius(radius: Float)

    fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float)

    fun setViewBackgroundColor(color: Int)

    fun setViewBackgroundColorRes(color: Int)
}
