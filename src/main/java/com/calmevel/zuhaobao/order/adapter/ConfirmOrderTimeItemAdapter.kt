/*
 * Draws each rental package option as a tile with its name and price. The tile is orange when
 * isSelected and dark otherwise, and the price gets the "/时" hourly suffix only when
 * accountPriceType is 1.
 */
package com.calmevel.zuhaobao.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.expand.toPrice
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.PriceUnitView
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.vallario.widget.layout.RoundLinearLayout

class ConfirmOrderTimeItemAdapter :
    BaseQuickAdapter<AccountDetailBean.Tc, BaseViewHolder>(R.layout.item_confirm_order_time_item) {
    override fun convert(
        holder: BaseViewHolder,
        item: AccountDetailBean.Tc
    ) {
        holder.getView<RoundLinearLayout>(R.id.rllBg).apply {
            if (item.isSelected) {
                this.setViewBackgroundColorRes(R.color.color_FFE15A2E)
            } else {
                this.setViewBackgroundColorRes(R.color.color_2D2D3B)
            }
        }
        holder.setText(R.id.tvOptionName, item.name)
        val priceUnitView = holder.getView<PriceUnitView>(R.id.tvPrice)
        // A null price reaches setMoney as null.
        priceUnitView.setMoney(item.price?.toPrice())
        // Type 1 is the hourly rental, so any other value clears the unit; clearing it also stops
        // a recycled tile from keeping an earlier "/时".
        when (item.accountPriceType) {
            1 -> {
                //按小时租赁
                priceUnitView.setUnit("/时")
            }
            else -> {
                priceUnitView.setUnit("")
            }
        }
    }
}
