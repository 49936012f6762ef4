package com.calmevel.zuhaobao.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.wallet.bean.DiamondGoodsVo

/**
 * The gem packs of the recharge page: gems, price in yuan, and the picked one marked.
 */
class RechargeTypeAdapter(data: MutableList<DiamondGoodsVo>) :
    BaseQuickAdapter<DiamondGoodsVo, BaseViewHolder>(R.layout.item_recharge_type, data) {
    override fun convert(holder: BaseViewHolder, item: DiamondGoodsVo) {
        holder.setText(R.id.tv_gem_number, "${item.goodsNum ?: 0}")
        holder.setText(R.id.tv_gem_price, "¥${item.money ?: 0}")
        holder.itemView.isSelected = item.isSelected
    }
}
