/*
 * Draws a dark rounded rectangle over the whole view and clears a pie wedge out of a centred
 * circle, the wedge growing clockwise from twelve o'clock as progress rises, with a thin light
 * ring once progress is above zero. onLayout sizes the three rectangles from the view's size,
 * onDraw paints into an offscreen layer, and the setters clamp values and invalidate. Nothing is
 * drawn once progress reaches maxProgress.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.calmevel.zuhaobao.R

class RoundRectProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {
    private val StrokeWidth = 10f
    private val roundRect: RectF = RectF()
    private val progressRoundRect: RectF = RectF()
    private val circleRoundRect: RectF = RectF()
    private val maskPaint: Paint = Paint()
    private val zonePaint: Paint = Paint()
    private val circlePaint: Paint = Paint()
    private var radius: Float = 0f
    private var progress: Int = 0
    private var maxProgress: Int = 0

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.RoundRectProgressView, defStyleAttr, 0
        ).apply {
            radius = getDimensionPixelSize(R.styleable.RoundRectProgressView_v2_radius, 0).toFloat()
            progress = getInteger(R.styleable.RoundRectProgressView_v2_progress, 0)
            maxProgress = getInteger(R.styleable.RoundRectProgressView_v2_maxProgress, 0)
        }
        maskPaint.apply {
            isAntiAlias = true
            // DST_OUT erases the layer wherever the wedge is drawn, so its red is never seen and
            // the content behind the view shows through.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            isFilterBitmap = true
            isDither = true
            color = Color.RED
        }
        zonePaint.apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            style = Paint.Style.FILL
            color = Color.argb(220, 28, 32, 44)
        }
        circlePaint.apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = StrokeWidth
            color = Color.argb(150, 255, 255, 255)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null || progress >= maxProgress) {
            return
        }
        // The layer confines the mask's erasing to the dark fill and ring rather than to what lies
        // beneath the view.
        canvas.saveLayer(roundRect, zonePaint)
        canvas.drawRoundRect(roundRect, radius, radius, zonePaint)
        if (progress > 0) {
            canvas.drawArc(circleRoundRect, 0f, 360f, false, circlePaint)
        }
        // Integer division sets the sweep: progress 1 of 7 gives 360 / 7 = 51 degrees.
        canvas.drawArc(progressRoundRect, -90f, (progress * 360 / maxProgress).toFloat(), true, maskPaint)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        roundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        circleRoundRect.set(
            width / 7f + StrokeWidth / 2,
            height / 7f + StrokeWidth / 2,
            width - width / 7f - StrokeWidth / 2,
            height - height / 7f - StrokeWidth / 2
        )
        progressRoundRect.set(width / 7f, height / 7f, width - width / 7f, height - height / 7f)
    }

    fun setMaxProgress(progress: Int) {
        this.maxProgress = if (progress < 0) 0 else progress
        invalidate()
    }

    /**
     * Clamps to 0..maxProgress, so set the maximum first; with the default maximum of 0 any
     * progress becomes 0, and a later setMaxProgress does not re-clamp it.
     */
    fun setProgress(progress: Int) {
        var progress = progress
        progress = if (progress < 0) 0 else progress
        this.progress = if (progress > maxProgress) maxProgress else progress
        invalidate()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }
}
