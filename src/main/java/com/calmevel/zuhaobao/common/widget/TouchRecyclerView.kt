/*
 * Turns a vertical touch position into a row index by treating the list as fixed 26 dp rows, and
 * reports each change of that index to one listener while the touch still scrolls the list as
 * usual.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import kotlin.math.floor
import kotlin.math.max

class TouchRecyclerView : RecyclerView {

    private var listener: OnTouchIndexListener? = null
    /**
     * Starts at 0, so a first press on row 0 does not notify the listener.
     */
    private var touchIndex = 0
    private var downY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                // Divides y by the row height: if dp2px(26f) returned 78, a y of 160 gives
                // floor(2.05) = 2.
                val index = floor(downY / ColorResolver.dp2px(26f)).toInt()
                // The elvis binds before the comparison, so a null adapter counts as zero items
                // and blocks every report. An index past the last item is skipped, and a negative
                // one is reported as 0 but stored unchanged.
                if (index != touchIndex && index < adapter?.itemCount ?: 0) {
                    listener?.onTouchIndexChanged(max(index, 0))
                    touchIndex = index
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val index = floor(ev.y / ColorResolver.dp2px(26f)).toInt()
                if (index != touchIndex && index < adapter?.itemCount ?: 0) {
                    listener?.onTouchIndexChanged(max(index, 0))
                    touchIndex = index
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setTouchIndexListener(listener: OnTouchIndexListener) {
        this.listener = listener
    }

    interface OnTouchIndexListener {
        fun onTouchIndexChanged(touchIndex: Int)
    }
}
