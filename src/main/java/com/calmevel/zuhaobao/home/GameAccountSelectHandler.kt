package com.calmevel.zuhaobao.home

/**
 * Supplies the quick-link list's account cards with the filter currently applied.
 */
internal class GameAccountSelectHandler(
    private val activity: QuickLinkActivity
) : Function0<String?> {
    override fun invoke(): String? = activity.mHomeViewModel.getFilterAccountInfoString()
}
