package com.calmevel.zuhaobao.home

/**
 * Folds the plan button's arrow back when the plan list closes.
 */
internal class PlanDismissListener(
    private val activity: QuickLinkActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.binding.slFilterPlan.isShowAll = false
    }
}
