/*
 * Base for the collect-list child fragments: it keeps the four current filters, and config decides
 * whether a new filter set differs enough to refresh. Game and state always count, sort only on
 * UserCollectFragmentImpl and date only on UserFootPointFragmentImpl. On a change it scrolls to
 * the top and calls refreshData 100 ms later through mHandler.
 */
package com.calmevel.zuhaobao.home

import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zuhaobao.base.BaseFragment

sealed class CollectChildFragmentSealed : BaseFragment() {

    var currentCollectFilterSort: CollectFilterSort = CollectFilterSort.sortDefault
    var currentCollectFilterGame: CollectFilterGame = CollectFilterGame.gameAll
    var currentCollectFilterState: CollectFilterState = CollectFilterState.stateAll
    var currentCollectFilterDate: CollectFilterDate = CollectFilterDate.dateAll

    abstract fun refreshData()

    abstract var hasMoreList: Boolean

    /**
     * beginEdit fires only on an actual change, so assigning the current value again does nothing.
     */
    var isBeginEdit: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                beginEdit(value)
            }
        }

    abstract fun beginEdit(isEdit: Boolean)
    abstract var beginEditHandler: ((isBeginEdit: Boolean) -> Unit)?

    abstract val recycleView: RecyclerView?

    fun config(
        game: CollectFilterGame,
        state: CollectFilterState,
        sort: CollectFilterSort,
        date: CollectFilterDate,
    ) {
        // When something changed, all four filters are stored.
        var isChanged = currentCollectFilterGame != game || currentCollectFilterState != state
        // 只有用户收藏页面关心排序变化
        if (this is UserCollectFragmentImpl) {
            isChanged = isChanged || this.currentCollectFilterSort != sort
        }
        // Only the footprint page filters by date, so a date-only change refreshes it.
        if (this is UserFootPointFragmentImpl) {
            isChanged = isChanged || this.currentCollectFilterDate != date
        }
        // Example: on UserFootPointFragmentImpl a sort-only change leaves isChanged false, so
        // nothing is stored and the old sort stays current.
        if (isChanged) {
            this.currentCollectFilterGame = game
            this.currentCollectFilterSort = sort
            this.currentCollectFilterState = state
            this.currentCollectFilterDate = date
            this.recycleView?.scrollToPosition(0)
            mHandler.postDelayed({
                refreshData()
            }, 100)
        }
    }

}
