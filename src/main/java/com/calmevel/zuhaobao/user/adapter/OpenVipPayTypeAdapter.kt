/*
 * Lists the payment options for opening VIP, each with an icon, name, optional tip and check mark.
 * A full bind draws every view, while a bind carrying the updateCheck payload redraws only the
 * check mark.
 */
package com.calmevel.zuhaobao.user.adapter

import android.text.TextUtils

import com.calmevel.zuhaobao.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.user.bean.OpenVipPayType

class OpenVipPayTypeAdapter : BaseQuickAdapter<OpenVipPayType, BaseViewHolder>(
    R.layout.item_open_vip_pay_type
) {


    override fun convert(holder: BaseViewHolder, item: OpenVipPayType) {
        holder.setImageResource(R.id.icon, item.icon)
        holder.setText(R.id.tv_type_name, item.name)
        holder.setText(R.id.tv_tip, item.desc)
        // TextUtils.isEmpty is true for a null or empty desc, so the tip is hidden in both cases.
        holder.setGone(R.id.tv_tip, TextUtils.isEmpty(item.desc))
        holder.setImageResource(
            R.id.iv_check_status,
            if (item.isCheck) R.mipmap.icon_item_select_open else R.mipmap.icon_item_unSelect_open
        )
        holder.itemView.alpha = if (item.isDisable) 0.4f else 1f
        // An option whose type is -1 shows no check mark.
        holder.setGone(R.id.iv_check_status,item.type == -1)
    }

    override fun convert(holder: BaseViewHolder, item: OpenVipPayType, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Payloads are matched by their toString, so any payload object that prints as
            // updateCheck triggers the check-icon refresh.
            when(it.toString()){
               "updateCheck" ->holder.setImageResource(
                   R.id.iv_check_status,
                   if (item?.isCheck==true) R.mipmap.icon_item_select_open else R.mipmap.icon_item_unSelect_open
               )
            }
        }
    }
}
