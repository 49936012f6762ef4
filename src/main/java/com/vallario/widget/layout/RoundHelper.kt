package com.vallario.widget.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.vallario.widget.R

/**
 * Does the rounding for the Round* views. Around the view's own drawing it fills the background
 * colour in the rounded shape and clips to it; a view group also clips its children. The border
 * is drawn last, over everything.
 */
class RoundHelper(private val isViewGroup: Boolean) : RoundLayout {

    private var view: View? = null
    private val radii = FloatArray(8)
    private var isCircle = false
    private var backgroundColor = Color.TRANSPARENT
    var borderWidth = 0f
        private set
    var borderColor = Color.TRANSPARENT
        private set
    var backgroundColorRes = 0
        private set
    private val rect = RectF()
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The largest corner radius, which is the one set when all corners are equal.
     */
    val radius: Float get() = radii.maxOrNull() ?: 0f

    fun init(context: Context, attrs: AttributeSet?, view: View) {
        this.view = view
        // A view group skips onDraw unless told otherwise, and the background is filled there.
        view.setWillNotDraw(false)
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout)
        radii.fill(array.getDimension(R.styleable.RoundLayout_round_radius, 0f))
        borderWidth = array.getDimension(R.styleable.RoundLayout_round_borderWidth, 0f)
        borderColor = array.getColor(R.styleable.RoundLayout_round_borderColor, Color.TRANSPARENT)
        backgroundColor = array.getColor(R.styleable.RoundLayout_round_backgroundColor, Color.TRANSPARENT)
        isCircle = array.getBoolean(R.styleable.RoundLayout_round_isCircle, false)
        array.recycle()
    }

    fun onSizeChange(w: Int, h: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        updatePath()
    }

    private fun updatePath() {
        path.reset()
        if (isCircle) {
            path.addCircle(rect.centerX(), rect.centerY(), minOf(rect.width(), rect.height()) / 2, Path.Direction.CW)
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW)
        }
        view?.invalidate()
    }

    fun onDrawBefore(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(path)
        if (backgroundColor != Color.TRANSPARENT) {
            paint.style = Paint.Style.FILL
            paint.color = backgroundColor
            canvas.drawPath(path, paint)
        }
    }

    fun onDrawAfter(canvas: Canvas) {
        canvas.restore()
    }

    fun onDispatchDrawBefore(canvas: Canvas) {
        if (isViewGroup) {
            canvas.save()
            canvas.clipPath(path)
        }
    }

    fun onDispatchDrawAfter(canvas: Canvas) {
        if (isViewGroup) canvas.restore()
        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            // The stroke is centred on the path, so only its inner half lies inside the clip.
            canvas.save()
            canvas.clipPath(path)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth * 2
            paint.color = borderColor
            canvas.drawPath(path, paint)
            canvas.restore()
        }
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        view?.invalidate()
    }

    override fun setBorder(strokeWidth: Float, color: Int) {
        borderWidth = strokeWidth
        borderColor = color
        view?.invalidate()
    }

    override fun setBorderColor(color: Int) = setBorder(borderWidth, color)

    override fun setBorderWidth(width: Float) = setBorder(width, borderColor)

    override fun setIsCircle(isCircle: Boolean) {
        this.isCircle = isCircle
        updatePath()
    }

    override fun setRadius(radius: Float) = setRadius(radius, radius, radius, radius)

    override fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float) {
        // Path.addRoundRect takes x/y pairs clockwise from the top left.
        floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        ).copyInto(radii)
        updatePath()
    }

    override fun setViewBackgroundColor(color: Int) = setBackgroundColor(color)

    override fun setViewBackgroundColorRes(color: Int) {
        backgroundColorRes = color
        view?.let { setBackgroundColor(ContextCompat.getColor(it.context, color)) }
    }
}
