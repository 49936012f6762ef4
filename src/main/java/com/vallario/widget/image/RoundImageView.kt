/*
 * An image view whose rounded corners, circle mode, border and background colour are all managed
 * by a RoundHelper. The helper is initialised from the XML attributes and learns each new size. It
 * brackets both dispatchDraw and onDraw with before and after hooks, and each RoundLayout setter
 * is passed straight through to it.
 */
package com.vallario.widget.image

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.vallario.widget.layout.RoundHelper
import com.vallario.widget.layout.RoundLayout

open class RoundImageView : BaseImageView, RoundLayout {

    private val helper: RoundHelper = RoundHelper(false)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        helper.init(context, attrs, this)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The before/after pairs let the helper work on the canvas both before and after the
        // superclass draws, so their order around the super call matters.
        helper.onDispatchDrawBefore(canvas)
        super.dispatchDraw(canvas)
        helper.onDispatchDrawAfter(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        helper.onDrawBefore(canvas)
        super.onDraw(canvas)
        helper.onDrawAfter(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The superclass handles the size change first, then the helper receives the new width and
        // height.
        helper.onSizeChange(w, h)
    }

    override fun setBorder(strokeWidth: Float, color: Int) {
        helper.setBorder(strokeWidth, color)
    }

    override fun setBorderColor(color: Int) {
        helper.setBorderColor(color)
    }

    override fun setBorderWidth(width: Float) {
        helper.setBorderWidth(width)
    }

    override fun setIsCircle(isCircle: Boolean) {
        helper.setIsCircle(isCircle)
    }

    override fun setRadius(radius: Float) {
        helper.setRadius(radius)
    }

    override fun setRadius(
        topLeftRadius: Float,
        topRightRadius: Float,
        bottomLeftRadius: Float,
        bottomRightRadius: Float
    ) {
        helper.setRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
    }

    override fun setViewBackgroundColor(color: Int) {
        helper.setBackgroundColor(color)
    }

    override fun setViewBackgroundColorRes(color: Int) {
        // The colour resource is resolved against this view's context into a colour int, and the
        // helper only ever receives that int.
        helper.setBackgroundColor(ContextCompat.getColor(context, color))
    }

}
