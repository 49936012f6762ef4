/*
 * Binds search-result game accounts into AccountInfoViewV2 rows. A full bind passes the item, the
 * source page and the current filter text to the view. A partial bind with the payload
 * "updateRentStatus" refreshes only the rent status.
 */
package com.calmevel.zuhaobao.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2

class GameSearchResultAdapter(
    data: MutableList<GameAccountBean>,
    var filterAccountInfoProvider: (() -> String)? = null,
    var previousPage: String = "",
    val touchUpCallback: ((String) -> Unit)? = null
) :
    BaseQuickAdapter<GameAccountBean, BaseViewHolder>(R.layout.item_list_order_sell_account, data) {

    /**
     * The filter provider is called on every bind, so it always reflects the current value. The
     * removal callback reads the row's position when it fires, not when the row is bound.
     */
    override fun convert(helper: BaseViewHolder, item: GameAccountBean) {
        val view = helper.getView<AccountInfoViewV2>(R.id.nav_cart_account_normal_itemView)
        view.setData(item, source = previousPage, filterAccountInfo = filterAccountInfoProvider?.invoke()) {
            remove(helper.absoluteAdapterPosition)
        }
    }

    /**
     * Payloads are matched by their toString value, and any other payload is ignored here.
     */
    override fun convert(holder: BaseViewHolder, item: GameAccountBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach { payload ->
            if (payload.toString() == "updateRentStatus") {
                holder.getView<AccountInfoViewV2>(R.id.nav_cart_account_normal_itemView).updateAccountRentStatus(item)
            }
        }
    }
}
