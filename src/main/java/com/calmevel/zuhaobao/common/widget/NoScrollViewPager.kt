/*
 * A ViewPager whose swiping can be turned off, and it starts turned off. While mNoScroll is true,
 * both touch hooks return false without calling super, so drags never change pages.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var mNoScroll = true
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (mNoScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (mNoScroll) false else super.onTouchEvent(ev)
    }

    fun setNoScroll(noScroll: Boolean) {
        mNoScroll = noScroll
    }
}
