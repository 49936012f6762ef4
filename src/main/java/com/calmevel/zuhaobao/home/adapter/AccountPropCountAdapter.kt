/*
 * Binds each PropCount into a row with upContent and downContent, and hides the divider image on
 * the row at the last data position.
 */
package com.calmevel.zuhaobao.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.detail.bean.PropCount

class AccountPropCountAdapter(data: MutableList<PropCount>) : BaseQuickAdapter<PropCount, BaseViewHolder>(
    R.layout.item_account_prop_text, data
) {
    override fun convert(helper: BaseViewHolder, item: PropCount) {
        helper.setText(R.id.tv_content, item.upContent).setText(R.id.tv_down, item.downContent)
        //最后一项不显示分割线
        if (helper.bindingAdapterPosition == data.size - 1) {
            helper.setGone(R.id.img_line, true)
        } else
            helper.setGone(R.id.img_line, false)
    }


}
