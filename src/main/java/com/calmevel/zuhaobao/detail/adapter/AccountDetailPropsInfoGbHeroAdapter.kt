/*
 * Binds each hero entry into a card with a background image from bgPic, a rounded icon from pic
 * and the name as text. Both images are loaded through the network image views' own load calls.
 */
package com.calmevel.zuhaobao.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.detail.bean.WzNationalHeroes
import com.vallario.widget.image.NetworkImageView
import com.vallario.widget.image.NetworkRoundImageView

class AccountDetailPropsInfoGbHeroAdapter :
    BaseQuickAdapter<WzNationalHeroes, BaseViewHolder>(R.layout.item_act_account_detail_props_info_dan_item_layout) {
    override fun convert(helper: BaseViewHolder, item: WzNationalHeroes) {
        helper.getView<NetworkImageView>(R.id.item_props_info_dan_bg).load(item.bgPic)
        helper.getView<NetworkRoundImageView>(R.id.icon).load(item.pic)
        helper.setText(R.id.item_props_info_dan_name, item.name)
    }
}
