// Stand-in for recycler-view-divider (com.fondesa.recyclerviewdivider, not served by any registry):
// spaces (asSpace) between the items of a linear or grid RecyclerView, and optionally before the
// first line, after the last line and at the sides. Each size comes from size() or sizeProvider.
package com.fondesa.recyclerviewdivider

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun interface SizeProvider {
    fun getDividerSize(grid: Grid, divider: Divider, dividerDrawable: Drawable): Int
}

class DividerBuilder internal constructor(context: Context) {
    private var size = 0
    private var sizeProvider: SizeProvider? = null
    private var first = false
    private var last = false
    private var sides = false

    /** The dividers are empty space; nothing is drawn. */
    fun asSpace() = this

    /** Size in pixels of every divider. */
    fun size(size: Int) = apply { this.size = size }

    fun sizeProvider(provider: SizeProvider) = apply { sizeProvider = provider }

    fun showFirstDivider() = apply { first = true }

    fun showLastDivider() = apply { last = true }

    fun showSideDividers() = apply { sides = true }

    fun build(): DividerDecoration {
        val fixed = size
        return DividerDecoration(sizeProvider ?: SizeProvider { _, _, _ -> fixed }, first, last, sides)
    }
}

class DividerDecoration internal constructor(
    private val sizeProvider: SizeProvider,
    private val showFirst: Boolean,
    private val showLast: Boolean,
    private val showSides: Boolean
) : RecyclerView.ItemDecoration() {
    private val drawable = ColorDrawable(Color.TRANSPARENT)

    companion object {
        @JvmStatic
        fun builder(context: Context) = DividerBuilder(context)
    }

    fun addTo(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
        recyclerView.addItemDecoration(this)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || count == 0) return
        val lm = parent.layoutManager as? LinearLayoutManager ?: return
        val vertical = lm.orientation == RecyclerView.VERTICAL
        val spanCount = (lm as? GridLayoutManager)?.spanCount ?: 1
        val lookup = (lm as? GridLayoutManager)?.spanSizeLookup
        val span = lookup?.getSpanIndex(position, spanCount) ?: 0
        val spanSize = lookup?.getSpanSize(position) ?: 1
        val line = lookup?.getSpanGroupIndex(position, spanCount) ?: position
        val lastLine = lookup?.getSpanGroupIndex(count - 1, spanCount) ?: (count - 1)
        val grid = Grid(spanCount, if (vertical) Orientation.VERTICAL else Orientation.HORIZONTAL)
        // Dividers between lines run across the scroll direction, those between cells along it.
        val across = if (vertical) Orientation.HORIZONTAL else Orientation.VERTICAL
        val along = if (vertical) Orientation.VERTICAL else Orientation.HORIZONTAL
        fun size(d: Divider) = sizeProvider.getDividerSize(grid, d, drawable)

        val before = if (line == 0 && showFirst) size(Divider(across, isTopDivider = vertical, isStartDivider = !vertical)) else 0
        val after = when {
            line < lastLine -> size(Divider(across))
            showLast -> size(Divider(across, isBottomDivider = vertical, isEndDivider = !vertical))
            else -> 0
        }
        val sideStart = if (showSides) size(Divider(along, isStartDivider = vertical, isTopDivider = !vertical)) else 0
        val sideEnd = if (showSides) size(Divider(along, isEndDivider = vertical, isBottomDivider = !vertical)) else 0
        val gap = if (spanCount > 1) size(Divider(along)) else 0
        // Equal cell widths: every cell gives up the same total, sides and gaps shared out.
        val perCell = (sideStart + sideEnd + (spanCount - 1) * gap).toFloat() / spanCount
        val startF = sideStart + span * (gap - perCell)
        val start = startF.toInt()
        val end = (spanSize * perCell - (spanSize - 1) * gap - startF).toInt()
        if (vertical) outRect.set(start, before, end, after) else outRect.set(before, start, after, end)
    }
}
