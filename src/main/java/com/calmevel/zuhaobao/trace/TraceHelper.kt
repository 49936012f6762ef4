/*
 * Turns RecyclerView scroll stops into per-position callbacks. When a LinearLayoutManager list
 * comes to rest, the visible position range is computed and each position is passed to the stored
 * OnScrollStatusListener. setOnScrollStatusListener must run first. dealScrollEventDelayed applies
 * the same range logic one second after it is called.
 */
package com.calmevel.zuhaobao.trace

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ThreadUtils

class TraceHelper {

    /**
     * One instance per helper. Only SCROLL_STATE_IDLE does work, so drags and flings report
     * nothing until the list stops.
     */
    private val recyclerScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager
                        // Other layout managers are ignored. GridLayoutManager extends
                        // LinearLayoutManager, so it passes this check.
                        if (layoutManager is LinearLayoutManager) {
                            val lastPosition: Int
                            val firstPosition: Int
                            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                                firstPosition = layoutManager.findFirstVisibleItemPosition()
                                lastPosition = layoutManager.findLastVisibleItemPosition()
                            } else {
                                // Vertical lists count only fully visible rows, so a row cut off
                                // at an edge is skipped. Horizontal lists also count partly
                                // visible rows.
                                firstPosition =
                                    layoutManager.findFirstCompletelyVisibleItemPosition()
                                lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                            }
                            dealScrollEvent(firstPosition, lastPosition)
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置监听器
     */
    fun setOnScrollStatusListener(recyclerView: RecyclerView, listener: OnScrollStatusListener?) {
        this.listener = listener
        recyclerView.addOnScrollListener(recyclerScrollListener)
    }

    /**
     * 处理滑动事件
     */
    fun dealScrollEvent(firstVisibleItem: Int, lastVisibleItem: Int) {

        // A find call returns RecyclerView.NO_POSITION (-1) when no row qualifies, and that case
        // is dropped here.
        if (lastVisibleItem < 0 || firstVisibleItem < 0) return

        //滑动的界面总条目
        val totalCount = lastVisibleItem - firstVisibleItem +1

        if (totalCount < 0 || firstVisibleItem > lastVisibleItem) return

        // Expands the inclusive range. For example, first 3 and last 6 give totalCount 4 and
        // positions 3, 4, 5, 6, sent in ascending order. Each stop re-reports every visible row.
        val array = IntArray(totalCount) { index -> index + firstVisibleItem }

        array.forEach {
            listener?.onSelectEnterPosition(it)
        }
    }

    fun dealScrollEventDelayed(layoutManager: LinearLayoutManager) {
        // Positions are read on the UI thread after 1000 ms, so the layout as it stands then is
        // used, not as it was when this was called.
        ThreadUtils.runOnUiThreadDelayed({
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                dealScrollEvent(firstVisibleItem, lastVisibleItem)
            } else {
                val firstCompletelyVisibleItem =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                dealScrollEvent(firstCompletelyVisibleItem, lastCompletelyVisibleItem)
            }
        }, 1000)
    }

    private var listener: OnScrollStatusListener? = null

    interface OnScrollStatusListener {
        //选中某个条目
        fun onSelectEnterPosition(position: Int)

        //离开某个条目
        fun onSelectExitPosition(position: Int)
    }
}
