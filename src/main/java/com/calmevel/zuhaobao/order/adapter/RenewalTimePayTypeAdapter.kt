/*
 * Lists payment method keys as rows with an icon and label, and marks the row whose key equals
 * currentPayType. The selection lives in the adapter, not in the items, so setCurrentPayType must
 * be called to change it.
 */
package com.calmevel.zuhaobao.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R

class RenewalTimePayTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_renewal_pay_type, null) {
    private var currentPayType = ""

    /**
     * Null becomes an empty string, which matches none of the listed keys. notifyDataSetChanged
     * rebinds every row, so the old mark is cleared.
     */
    fun setCurrentPayType(payType: String?) {
        this.currentPayType = payType ?: ""
        notifyDataSetChanged()
    }


    override fun convert(holder: BaseViewHolder, item: String) {
        // "wxMini", "wx" and "wxWap" share the same icon and label.
        when (item) {
            "huabei" -> {
                holder.setImageResource(R.id.icon, R.drawable.icon_huabei)
                holder.setText(R.id.content, "花呗支付")
            }

            "wxMini" -> {
                holder.setImageResource(R.id.icon, R.drawable.icon_wx)
                holder.setText(R.id.content, "微信支付")
            }

            "wx" -> {
                holder.setImageResource(R.id.icon, R.drawable.icon_wx)
                holder.setText(R.id.content, "微信支付")
            }

            "ali" -> {
                holder.setImageResource(R.id.icon, R.drawable.icon_ali)
                holder.setText(R.id.content, "支付宝")
            }

            "wxWap" -> {
                holder.setImageResource(R.id.icon, R.drawable.icon_wx)
                holder.setText(R.id.content, "微信支付")
            }
        }

        if (currentPayType == item) {
            holder.setImageResource(R.id.selectIcon, R.drawable.icon_pay_select)
        } else {
            holder.setImageResource(R.id.selectIcon, R.drawable.icon_unselect)
        }
    }
}
