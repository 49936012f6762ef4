/*
 * Binds each GemIncomeType to an item_pop_select_text row, putting its name in the text view and
 * its icon resource in the image view.
 */
package com.calmevel.zuhaobao.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.user.bean.GemIncomeType

class GemDetailSelectAdapter(data: MutableList<GemIncomeType>) :
    BaseQuickAdapter<GemIncomeType, BaseViewHolder>(R.layout.item_pop_select_text, data) {
    override fun convert(helper: BaseViewHolder, item: GemIncomeType) {
        helper.setText(R.id.text, item.name)
        helper.setImageResource(R.id.iv,item.icon)
    }
}
