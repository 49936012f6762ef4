/*
 * A LinearLayoutManager whose smooth scrolling uses CenterSmoothScroller, while plain
 * scrollToPosition keeps the parent's behaviour.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position);
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is built on each call from the RecyclerView's context, aimed at position
        // and started; state is not used.
        val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
