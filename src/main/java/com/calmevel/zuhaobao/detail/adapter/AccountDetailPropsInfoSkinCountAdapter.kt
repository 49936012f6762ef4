/*
 * Shows each skin type as an icon, a progress bar and owned/total text. Missing counts fall back
 * to 0 owned and 100 total. For example, ownedNum 12 with a null totalNum gives a bar at 12 of 100
 * and the texts 12 and /100.
 */
package com.calmevel.zuhaobao.detail.adapter

import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.detail.bean.WzSkinTypeCountVo
import com.vallario.widget.image.NetworkImageView

class AccountDetailPropsInfoSkinCountAdapter : BaseQuickAdapter<WzSkinTypeCountVo, BaseViewHolder>
    (R.layout.item_act_account_detail_props_info_jdt_layout) {
    override fun convert(helper: BaseViewHolder, item: WzSkinTypeCountVo) {
        helper.getView<NetworkImageView>(R.id.icon).load(item.pic)
        // max is set before progress because ProgressBar clamps progress to the current max, which
        // on a recycled row could still be the previous item's total.
        helper.getView<ProgressBar>(R.id.progressBar).max = item.totalNum ?: 100
        helper.getView<ProgressBar>(R.id.progressBar).progress = item.ownedNum ?: 0
        helper.setText(R.id.jdt_num1,"${item.ownedNum ?: 0}")
        helper.setText(R.id.jdt_num2,"/${item.totalNum ?: 100}")
    }
}
