/*
 * Draws a list of notice strings as one row that scrolls right to left and wraps around forever.
 * Choreographer frame callbacks advance scrollOffset by speed times elapsed time and wrap it at
 * totalCycleWidth, which is the widths of all texts plus one gap per text. onDraw tiles the list
 * from that offset. setAnnouncements, window attach and detach, and visibility changes start or
 * stop the callback. Spacing and text size changes call recalculate to refresh the measured
 * widths.
 */
package com.calmevel.qugame.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.calmevel.scan.code.login.R

/**
 * 简单滚动公告 CustomView，使用 Choreographer 驱动绘制。
 * 从右向左连续滚动，首尾拼接实现无缝循环。
 */
class RollingNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density: Float
        get() = context.resources.displayMetrics.density

    private val scaledDensity: Float
        get() = context.resources.displayMetrics.scaledDensity

    var scrollSpeedDpPerSec = 40f
        set(value) { field = value }
    /**
     * Changing the spacing alters the cycle width, so the texts are re-measured. Speed needs no
     * such step because speedPxPerSec is read on each frame.
     */
    var itemSpacingDp = 100f
        set(value) { field = value; recalculate() }

    private val speedPxPerSec get() = scrollSpeedDpPerSec * density
    private val gapPx get() = itemSpacingDp * density

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12f * scaledDensity
        color = ColorUtils.getColor(R.color.black_50)
    }

    private var texts: List<String> = emptyList()
    private var textWidths: FloatArray = FloatArray(0)
    /**
     * One loop of the row in pixels: texts 150 and 50 px wide with a 100 dp gap at density 2 give
     * 200 + 2 × 200 = 600.
     */
    private var totalCycleWidth = 0f
    private var scrollOffset = 0f
    private var lastFrameTimeNanos = 0L

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // A zero timestamp marks the first frame after a start. That frame only records the
            // time, so a pause does not make the text jump.
            if (lastFrameTimeNanos != 0L) {
                // At 40 dp/s and density 2, a 16 ms frame moves the row 80 × 0.016 = 1.28 px.
                val dt = (frameTimeNanos - lastFrameTimeNanos) / 1_000_000_000f
                scrollOffset += speedPxPerSec * dt
                if (totalCycleWidth > 0 && scrollOffset >= totalCycleWidth) {
                    scrollOffset -= totalCycleWidth
                }
                invalidate()
            }
            lastFrameTimeNanos = frameTimeNanos
            // The callback reposts itself only while attached and visible, so otherwise scrolling
            // stops by itself.
            if (isAttachedToWindow && visibility == VISIBLE) {
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
    }

    fun setAnnouncements(list: List<String>?) {
        // Removing the pending callback first keeps startScrolling from posting a second one.
        stopScrolling()
        if (list.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        texts = list
        scrollOffset = 0f
        recalculate()
        startScrolling()
    }

    private fun recalculate() {
        if (texts.isEmpty()) return
        textWidths = FloatArray(texts.size) { i -> textPaint.measureText(texts[i]) }
        totalCycleWidth = textWidths.sum() + gapPx * texts.size
    }

    private fun startScrolling() {
        lastFrameTimeNanos = 0L
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    private fun stopScrolling() {
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        lastFrameTimeNanos = 0L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (texts.isNotEmpty()) startScrolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScrolling()
    }

    override fun onDraw(canvas: Canvas) {
        if (texts.isEmpty() || totalCycleWidth <= 0) return
        val fm = textPaint.fontMetrics
        // Centres the text box vertically: height 40 with ascent -20 and descent 5 gives (40 - 25)
        // / 2 + 20 = 27.5.
        val baseline = (height - (fm.descent - fm.ascent)) / 2f - fm.ascent
        // Starts up to one cycle left of the edge and repeats the list until the row passes the
        // right edge. Items lying fully left of zero are skipped.
        var x = -(scrollOffset % totalCycleWidth)
        while (x < width) {
            for (i in texts.indices) {
                if (x > width) break
                if (x + textWidths[i] > 0) {
                    canvas.drawText(texts[i], x, baseline, textPaint)
                }
                x += textWidths[i] + gapPx
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE && texts.isNotEmpty()) startScrolling()
        else stopScrolling()
    }

    fun setTextSizeSp(sp: Float) {
        // Converts the size in sp with scaledDensity and re-measures the widths, since they depend
        // on it.
        textPaint.textSize = sp * scaledDensity
        recalculate()
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }
}
