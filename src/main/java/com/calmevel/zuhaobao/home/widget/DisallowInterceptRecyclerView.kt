/*
 * A RecyclerView that, on every touch event, stops its ancestors from intercepting, so the whole
 * gesture stays with this list.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DisallowInterceptRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Repeated on every event because a parent ViewGroup clears the disallow flag when a new
        // gesture begins with ACTION_DOWN.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
