package com.calmevel.zuhaobao.home

import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.bean.RentAccountStatusBean

/**
 * Writes the queried rent status into the listed accounts and redraws only their status.
 */
internal class AccountStatusUpdateAction(
    private val activity: QuickLinkActivity,
    private val statusMap: Map<Long, RentAccountStatusBean>?
) : Function0<Unit> {
    override fun invoke() {
        val map = statusMap ?: return
        activity.mGameAccounts.forEachIndexed { index, entity ->
            val account = entity.t as? GameAccountBean ?: return@forEachIndexed
            val status = account.id?.toLongOrNull()?.let { map[it] } ?: return@forEachIndexed
            account.rentStatus = status.accountRentStatus
            activity.mGameAccountAdapter.notifyItemChanged(index, "updateRentStatus")
        }
    }
}
