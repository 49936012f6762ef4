/*
 * A FrameLayout that tells one registered listener whenever a touch first goes down anywhere
 * inside it, without consuming or changing the touch.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchCollectorLayout : FrameLayout {

    interface OnActionDownCollectorListener {
        fun onPressDown()
    }

    private var mListener: OnActionDownCollectorListener? = null

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the initial down is reported, so moves, ups and a null event are ignored, and the
        // event still reaches the children through super.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mListener?.onPressDown()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnActionDownCollectorListener(listener: OnActionDownCollectorListener) {
        mListener = listener
    }

}
