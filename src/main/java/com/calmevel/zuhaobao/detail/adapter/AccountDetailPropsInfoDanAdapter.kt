/*
 * Binds honour entries into rows that show the name, the value text and an icon loaded from pic
 * through NetworkImageView. No data is passed at construction, so the caller supplies the list
 * later.
 */
package com.calmevel.zuhaobao.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.detail.bean.PeaceHonourVo
import com.vallario.widget.image.NetworkImageView

class AccountDetailPropsInfoDanAdapter :
    BaseQuickAdapter<PeaceHonourVo, BaseViewHolder>(R.layout.item_act_account_detail_props_info_dan_layout) {
    override fun convert(helper: BaseViewHolder, item: PeaceHonourVo) {
        helper.setText(R.id.item_props_info_dan_tips_tv, item.name)
        helper.setText(R.id.item_props_info_dan_value_tv, item.value)
        helper.getView<NetworkImageView>(R.id.item_props_info_dan_icon).load(item.pic)
    }
}
