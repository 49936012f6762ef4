/*
 * Binds each GemListDetailBean to an item_rangeed row showing title, date, remark and remaining
 * balance, and draws the gem change as a colored, signed amount. The divider line3 is hidden on
 * the last row only.
 */
package com.calmevel.zuhaobao.user.adapter

import com.calmevel.zuhaobao.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.wallet.bean.GemListDetailBean

class DiamondDetailListAdapter(data: MutableList<GemListDetailBean>) :
    BaseQuickAdapter<GemListDetailBean, BaseViewHolder>(R.layout.item_rangeed, data) {

    override fun convert(helper: BaseViewHolder, item: GemListDetailBean) {
        helper.setText(R.id.tv_name, item.title)
        helper.setText(R.id.tv_time, item.dateDes)
        helper.setText(R.id.tv_des1, item.remark)
        helper.setText(R.id.tv_diamond_num, "余额: ".plus(item.balance).plus("宝石"))
        // Compares the holder's adapter position with the last index of data, so the divider
        // disappears only under the final entry.
        if (helper.bindingAdapterPosition == data.size - 1) {
            helper.setGone(R.id.line3, true)
        } else {
            helper.setGone(R.id.line3, false)
        }
        // A null type is treated as 0, a decrease, shown with a red minus and the reduced icon.
        // Type 1 is an increase, shown in green with the added icon. Other types set neither view.
        // For type 1 and diamondNum 20 the text reads +20宝石.
        when (item.type ?: 0) {
            0 -> {
                helper.setImageResource(R.id.iv_color, R.mipmap.icon_diamond_reduced)
                helper.setTextColor(
                    R.id.tv_high, ColorResolver.getColor(R.color.color_eb5757)
                )
                helper.setText(
                    R.id.tv_high,
                    SpannableBuilders.create(
                            "-"
                        )
                        .relativeSize(0.875f)
                        .append("${item.diamondNum}").append("宝石")
                        .relativeSize(0.875f)
                        .build()
                )
            }

            1 -> {
                helper.setImageResource(R.id.iv_color, R.mipmap.icon_diamond_added)
                helper.setTextColor(R.id.tv_high, ColorResolver.getColor(R.color.color_31c74a))
                helper.setText(
                    R.id.tv_high, SpannableBuilders.create("+")
                        .relativeSize(0.875f)
                        .append("${item.diamondNum}").append("宝石")
                        .relativeSize(0.875f)
                        .build()
                )
            }

            else -> {}
        }
    }
}
