package com.calmevel.zuhaobao.home

/**
 * Folds the sort button's arrow back when the sort list closes.
 */
internal class SortDismissListener(
    private val activity: QuickLinkActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.binding.slSortType.isShowAll = false
    }
}
