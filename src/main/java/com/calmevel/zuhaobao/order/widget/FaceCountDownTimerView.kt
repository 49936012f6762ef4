/*
 * Draws a circular progress ring: a thick grey full circle with a thinner, round-capped gradient
 * arc over it that covers mProgress percent. onSizeChanged fits both rectangles to the view and
 * builds the gradient shader, so the arc only gets its gradient after the first layout.
 * setProgress stores the percentage and triggers a redraw, and onDraw paints the circle first and
 * the arc on top.
 */
package com.calmevel.zuhaobao.order.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.vallario.expand.dp

class FaceCountDownTimerView : View {
    private var mOutPaint = Paint()
    private var mOutRectF = RectF()
    private val OUT_STROKE_WIDTH = 30f.dp
    private var mInnerPaint = Paint()
    private var mInnerRectF = RectF()
    private val INNER_STROKE_WIDTH = 12f.dp
    /**
     * A percentage; setProgress rejects values above 100.
     */
    private var mProgress = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        mOutPaint.run {
            color = ColorResolver.getContextColor(context, R.color.color_d8d8d8)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = OUT_STROKE_WIDTH
        }
        mInnerPaint.run {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = INNER_STROKE_WIDTH
            strokeCap = Paint.Cap.ROUND
        }
    }

    private fun drawOutCircle(canvas: Canvas) {
        canvas.drawArc(mOutRectF, 0f, 360f, false, mOutPaint)
    }

    private fun drawProgress(canvas: Canvas) {
        val progress = mProgress / 100f
        // The sweep is negative, so the arc runs counter-clockwise from the top (270°); for
        // example, 25 gives -90°, which ends at the left side.
        val fl = 360f * progress * -1
        canvas.drawArc(mInnerRectF, 270f, fl, false, mInnerPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOutCircle(canvas)
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSize uses 250dp when unconstrained, caps it under AT_MOST and takes the given
        // size under EXACTLY.
        val measuredWidth = resolveSize(250.dp, widthMeasureSpec)
        val measuredHeight = resolveSize(250.dp, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every edge is inset by half the outer stroke, so the 30dp ring stays inside the view;
        // both rectangles end up the same, which centres the thin arc on the thick ring.
        val left = OUT_STROKE_WIDTH / 2f
        val top = left
        val right = w.toFloat()
        val bottom = h.toFloat()
        mOutRectF.set(left, top, right - left, bottom - left)
        val newRight = right - OUT_STROKE_WIDTH / 2
        val newBottom = bottom - OUT_STROKE_WIDTH / 2
        mInnerRectF.set(OUT_STROKE_WIDTH / 2, OUT_STROKE_WIDTH / 2, newRight, newBottom)
        val gradientColors = intArrayOf(
            ColorResolver.getContextColor(context, R.color.color_67E9EB),
            ColorResolver.getContextColor(context, R.color.color_46C9E6)
        )
        val gradientPositions = floatArrayOf(0f, 1f)
        // The gradient runs diagonally from the view's top-left to its bottom-right corner, and
        // CLAMP holds the end colours beyond that line.
        val shader = LinearGradient(
            0f, 0f,
            right, bottom,
            gradientColors,
            gradientPositions,
            Shader.TileMode.CLAMP
        )
        mInnerPaint.shader = shader
    }

    fun setProgress(progress: Int) {
        // Values above 100 throw; any other value is stored, and invalidate schedules onDraw.
        if (progress > 100) {
            throw Exception("进度范围只能在0-100之间")
        }
        this.mProgress = progress
        invalidate()
    }
}
