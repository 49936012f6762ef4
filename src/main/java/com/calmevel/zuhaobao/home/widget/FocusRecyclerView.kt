/*
 * A RecyclerView that, on every touch event it receives, stops its parents from intercepting, so
 * it keeps the whole gesture.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * 触摸时请求父布局不拦截事件
 */
class FocusRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // This runs on each event, including ACTION_DOWN, because a parent ViewGroup clears the
        // disallow flag when a new gesture starts.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }
}
