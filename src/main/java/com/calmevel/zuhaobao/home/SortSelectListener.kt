package com.calmevel.zuhaobao.home

/**
 * A chosen sort becomes current; the sort button is highlighted unless it is the default, and the
 * list reloads from page 1.
 */
internal class SortSelectListener(
    private val activity: QuickLinkActivity
) : Function1<FilterTypeSealed, Unit> {
    override fun invoke(item: FilterTypeSealed) {
        val sort = item as? HomeFilterSort ?: return
        activity.currentFilterSort = sort
        activity.binding.slSortType.update(sort.name, sort != activity.defaultFilterSort)
        activity.refreshAccountList()
    }
}
