/*
 * Collapses the fragment's games view, and does nothing when its binding is null.
 */
package com.calmevel.zuhaobao.home

internal class ShowAllResetAction(
    private val fragment: CollectFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewBinding?.sdvGames?.isShowAll = false
    }
}
