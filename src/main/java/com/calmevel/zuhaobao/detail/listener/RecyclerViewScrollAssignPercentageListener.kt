/*
 * Turns the list's vertical scroll position into a percentage of its scrollable distance and
 * compares it with assign on every onScrolled. Two flags make sure each callback fires once per
 * crossing. Both flags start true, so the first scroll event fires whichever callback matches the
 * current side.
 */
package com.calmevel.zuhaobao.detail.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动百分比越过 assign 时回调 onGreaterThan，回落到 assign 以下时回调 onLessThan，每次越过只回调一次
 */
abstract class RecyclerViewScrollAssignPercentageListener(private val assign: Float) :
    RecyclerView.OnScrollListener() {
    private var isGreaterThanCallback = true
    private var isLessThanCallback = true
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        //已经在屏幕上显示的范围
        val computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent()
        //列表的总长度范围
        val computeVerticalScrollRange = recyclerView.computeVerticalScrollRange()
        //列表距离顶部的距离
        val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
        // Example: offset 300, range 1600, extent 1000 gives 300*100/600 = 50. If range equals
        // extent, float division gives Infinity, or NaN at offset 0, and NaN fails the comparison
        // below.
        val per = computeVerticalScrollOffset * 100f / (computeVerticalScrollRange - computeVerticalScrollExtent)
        if (per >= assign) {
            if (isGreaterThanCallback) {
                onGreaterThan()
            }
            // Clearing this flag stops repeat calls while the list stays above the threshold.
            // Re-arming the other flag lets the next drop below fire onLessThan once.
            isGreaterThanCallback = false
            isLessThanCallback = true
        } else {
            if (isLessThanCallback) {
                onLessThan()
            }
            // This is the mirror case. It silences onLessThan and re-arms onGreaterThan for the
            // next upward crossing.
            isLessThanCallback = false
            isGreaterThanCallback = true
        }
    }

    abstract fun onGreaterThan()
    abstract fun onLessThan()

}
