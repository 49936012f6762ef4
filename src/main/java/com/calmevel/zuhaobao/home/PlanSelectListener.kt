package com.calmevel.zuhaobao.home

import com.calmevel.zuhaobao.home.bean.FilterPlan

/**
 * Applies the chosen saved filter plan (matched by id in plans) to the selectors and reloads the
 * list from page 1.
 */
internal class PlanSelectListener(
    private val activity: QuickLinkActivity,
    private val plans: List<FilterPlan>
) : Function1<FilterTypeSealed, Unit> {
    override fun invoke(item: FilterTypeSealed) {
        val plan = plans.firstOrNull { it.id == item.id } ?: return
        activity.mHomeViewModel.setGameSelectorByJson(plan.selector ?: "")
        activity.binding.slFilterPlan.update(item.name, true)
        activity.refreshAccountList()
    }
}
