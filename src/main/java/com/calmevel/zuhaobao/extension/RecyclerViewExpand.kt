/*
 * Extension functions on RecyclerView that read which adapter positions are on screen, track
 * scrolling, turn off change animations, strip item decorations and force a width on every child.
 * firstVisibleItemPosition and lastVisibleItemPosition branch on the layout manager type and fall
 * back to scanning attached children. visibleItemRange joins the two into a range, which one
 * visibleAdapterPositions overload expands into a list. The other overload reads positions
 * straight from the attached children. NO_POS marks "no position" throughout, and callers of the
 * Int-returning functions must check for it.
 */
package com.calmevel.zuhaobao.extension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.absoluteValue

/**
 * Equals RecyclerView.NO_POSITION, so values from the LayoutManager find calls and
 * getChildAdapterPosition compare against it directly.
 */
private const val NO_POS = -1

/**
 * 滚动监听
 *
 */
fun RecyclerView.addScrollChangeListener(
    callback: (dy: Int) -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Kept per listener and never reset; dy is subtracted and the callback gets the absolute
        // value, e.g. scrolling down 30 then 10 gives -40, reported as 40, and scrolling back up
        // 15 gives 25.
        var totalDy = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            totalDy -= dy
            callback(totalDy.absoluteValue)
        }
    })
}


/**
 * 关闭item刷新动画
 *
 */
fun RecyclerView.closeNotifyItemAnim() {
    // Turning supportsChangeAnimations off stops the cross-fade run by notifyItemChanged; add,
    // remove and move animations still play.
    if (itemAnimator != null && itemAnimator is SimpleItemAnimator) {
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}

/**
 * 获取第一列可见item的position
 * @receiver RecyclerView
 * @param completely Boolean:是否完全可见
 * @return Int
 */
fun RecyclerView.firstVisibleItemPosition(completely: Boolean = false): Int {
    val layoutManager = layoutManager ?: return NO_POS
    return when (layoutManager) {
        is LinearLayoutManager -> {
            if (completely) layoutManager.findFirstCompletelyVisibleItemPosition()
            else layoutManager.findFirstVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            val positions =
                if (completely) layoutManager.findFirstCompletelyVisibleItemPositions(null)
                else layoutManager.findFirstVisibleItemPositions(null)
            // The staggered manager returns one position per span, so the smallest one is the
            // first; an empty array gives NO_POS.
            positions.minOrNull() ?: NO_POS
        }
        else -> {
            // For other layout managers, attached children are scanned for the smallest adapter
            // position, e.g. children at 7, 5, 6 give 5; with no usable child min stays at
            // MAX_VALUE and NO_POS is returned.
            var min = Int.MAX_VALUE
            for (i in 0 until childCount) {
                getChildAt(i)?.apply {
                    getChildAdapterPosition(this).takeIf { pos ->
                        pos != NO_POS && pos < min
                    }?.let {
                        min = it
                    }
                }
            }
            if (min != Int.MAX_VALUE) min else NO_POS
        }
    }
}

/**
 * 获取最后一列可见item的position
 * @receiver RecyclerView
 * @param completely Boolean:是否完全可见
 * @return Int
 */
fun RecyclerView.lastVisibleItemPosition(completely: Boolean = false): Int {
    val layoutManager = layoutManager ?: return NO_POS
    return when (layoutManager) {
        is LinearLayoutManager -> {
            if (completely) layoutManager.findLastCompletelyVisibleItemPosition()
            else layoutManager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            val positions =
                if (completely) layoutManager.findLastCompletelyVisibleItemPositions(null)
                else layoutManager.findLastVisibleItemPositions(null)
            // The largest per-span position is the last visible one; an empty array gives NO_POS.
            positions.maxOrNull() ?: NO_POS
        }
        else -> {
            // Mirrors the first-position scan, keeping the largest adapter position; with no
            // usable child max stays at MIN_VALUE and NO_POS is returned.
            var max = Int.MIN_VALUE
            for (i in 0 until childCount) {
                getChildAt(i)?.apply {
                    getChildAdapterPosition(this).takeIf { pos ->
                        pos != NO_POS && pos > max
                    }?.let {
                        max = it
                    }
                }
            }
            if (max != Int.MIN_VALUE) max else NO_POS
        }
    }
}

/**
 * 移除RecyclerView里所有itemDecoration
 */
fun RecyclerView.removeAllItemDecoration() {
    // Removes from the end because each removal shifts later indices down; going forward would
    // skip every other decoration.
    for (index in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(index)
    }
}

/**
 * 设置全局的recyclerView的viewholder的width宽高
 */
fun RecyclerView.setViewHolderWidth(newWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {
    // Every call adds one more listener, and each attach overwrites the width set at inflation,
    // then setLayoutParams asks for a new layout.
    addOnChildAttachStateChangeListener(
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = newWidth
                        setLayoutParams(this)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }

        }
    )
}

/**
 * 获取当前可见的PositionRange
 */
fun RecyclerView.visibleItemRange(
    completely: Boolean = false
): IntRange? {
    // Returns null when either end is NO_POS.
    firstVisibleItemPosition(completely).let {
        if (it == NO_POS) {
            return null
        }
        lastVisibleItemPosition(completely).let { end ->
            if (end == NO_POS) {
                return null
            }
            // Assumes the visible items are contiguous, e.g. first 3 and last 8 give 3..8.
            return it..end
        }
    }
}

/**
 * 获取当前可见holders
 */
fun RecyclerView.visibleViewHolders() = mutableListOf<RecyclerView.ViewHolder>().apply {
    // Every attached child is taken, so the holders come in child order, not adapter order.
    for (i in 0 until childCount) {
        getChildAt(i)?.also {
            add(getChildViewHolder(it))
        }
    }
}

/**
 * 获取当前可见的Positions
 */
fun RecyclerView.visibleAdapterPositions(
    completely: Boolean = false
): List<Int> = visibleItemRange(completely)?.toList() ?: listOf()

/**
 * 获取当前可见的Positions
 *
 * @receiver RecyclerView
 * @receiver childCount：无子item时，return空
 * @param sortByAdapterPosition 是否用真实的position列表排列
 * @param useBindingAdapterPosition 是否用bindingAdapterPosition，默认用[RecyclerView.getChildAdapterPosition]的值
 */
fun RecyclerView.visibleAdapterPositions(
    sortByAdapterPosition: Boolean = true,
    useBindingAdapterPosition: Boolean = false,
): List<Int> {
    if (childCount == 0) return listOf()
    // A set drops duplicate positions; mutableSetOf keeps insertion order, so the unsorted result
    // follows child order.
    val positions = mutableSetOf<Int>()
    for (childIndex in 0 until childCount) {
        val childView = getChildAt(childIndex) ?: continue
        val adapterPosition =
            if (useBindingAdapterPosition) {
                // Any exception from getChildViewHolder becomes null, then NO_POS, so that child
                // is skipped.
                try {
                    getChildViewHolder(childView)
                } catch (e: Exception) {
                    null
                }?.bindingAdapterPosition ?: NO_POS
            } else getChildAdapterPosition(childView)
        if (adapterPosition != NO_POS) {
            positions.add(adapterPosition)
        }
    }
    return positions.toList().run {
        if (sortByAdapterPosition) sorted() else this
    }
}

/**
 * GridLayoutManager下，position之前的spanCount个item是否都只占一格
 */
fun RecyclerView?.hasLastLine(position: Int): Boolean {
    if (this == null) return false
    val layoutManager = layoutManager
    return when (layoutManager) {
        is GridLayoutManager -> {
            // Checks the spanCount positions just before position, e.g. spanCount 3 and position
            // 10 test 9, 8 and 7, and is true only if each has span size 1.
            val spanCount = layoutManager.spanCount
            (1..spanCount).all { layoutManager.spanSizeLookup.getSpanSize(position - it) == 1 }
        }
        else -> false
    }
}

/**
 * 是否adapterPosition可见
 * @receiver RecyclerView
 * @param position Int 列表position
 * @return Boolean true-可见 false-不可见
 */
fun RecyclerView.isAdapterPositionVisible(position: Int): Boolean {
    // True when a ViewHolder for this position is currently laid out, even if the item is only
    // partly on screen.
    return findViewHolderForAdapterPosition(position) != null
}
