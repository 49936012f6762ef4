/*
 * Shows each coupon as its discount amount above its usage condition text (minimumDesc).
 * removeLastZero strips trailing zeros from reduceCost before display, and the condition text is
 * sized with autoSize.
 */
package com.calmevel.zuhaobao.order.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.removeLastZero
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.user.widget.NumberTextView
import com.vallario.expand.autoSize

class ConfirmOrderCouponItemAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_confirm_order_coupon_item) {
    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        val tvMoney = holder.getView<NumberTextView>(R.id.tvMoney)
        val tvMoneyUseTip = holder.getView<TextView>(R.id.tvMoneyUseTip)

        tvMoney.text = item.reduceCost.removeLastZero()
        tvMoneyUseTip.autoSize(
            6,
            10,
            1
        )
        tvMoneyUseTip.text = item.minimumDesc

    }
}
