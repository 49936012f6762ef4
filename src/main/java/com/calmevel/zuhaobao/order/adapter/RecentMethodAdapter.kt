/*
 * Binds rental-plan options. Each row shows an hourly price, a selected or plain style, and the
 * plan name with its total price. A row whose item has showRebate 1 swaps the hourly text and name
 * for a rebate countdown and coupon block. Other rows use the adapter's hasCoupon and showRebate
 * flags to decide whether requireTv appears.
 */
package com.calmevel.zuhaobao.order.adapter

import cn.iwgang.countdownview.CountdownView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.lihang.ShadowLayout

class RecentMethodAdapter(
    data: MutableList<AccountDetailBean.Tc>,
    var showRebate: Boolean,
    var hasCoupon: Boolean
) : BaseQuickAdapter<AccountDetailBean.Tc, BaseViewHolder>(R.layout.item_recent_rend_method, data) {

    override fun convert(helper: BaseViewHolder, item: AccountDetailBean.Tc) {
        val shadowLayout = helper.getView<ShadowLayout>(R.id.timeSelectedLin)
        helper.setText(
            R.id.everyHourPriceTv, SpannableBuilders.create("¥" + item.hourPrice)
                .foregroundColor(ColorResolver.resolve(R.color.colorFF3C2C))
                .text("/h").build()
        )
        // Colours are set in both branches so reused rows don't keep the previous item's
        // highlight.
        if (item.isSelected) {
            shadowLayout.setStrokeColor(ColorResolver.resolve(R.color.colorFF7952))
            shadowLayout.setLayoutBackground(ColorResolver.resolve(R.color.colorFFE9E3))
            helper.setTextColor(R.id.itemConditionTv, ColorResolver.resolve(R.color.colorFF5234))
        } else {
            shadowLayout.setStrokeColor(ColorResolver.resolve(R.color.colorEEEEEE))
            shadowLayout.setLayoutBackground(ColorResolver.resolve(R.color.white))
            helper.setTextColor(R.id.itemConditionTv, ColorResolver.resolve(R.color.color333333))
        }

        // This per-item showRebate is an Int and is separate from the adapter's Boolean showRebate
        // used below.
        if (item.showRebate == 1) {
            val countView = helper.getView<CountdownView>(R.id.countDown)
            // countdown is in seconds, with null as 0, so 90 starts a 90,000 ms countdown. Calling
            // stop() first cancels the countdown left by the row's previous item.
            countView.stop()
            countView.start((item.countdown ?: 0) * 1000L)
            helper.setGone(R.id.requireTv, true)
                .setGone(R.id.everyHourPriceTv, true)
                .setGone(R.id.countDown, false)
                .setGone(R.id.itemConditionTv, true)
                .setGone(R.id.couponLin, false)
        } else {
            // requireTv shows only when hasCoupon and showRebate are both true.
            helper.setGone(R.id.requireTv, !hasCoupon || !showRebate)
                .setGone(R.id.countDown, true)
                .setGone(R.id.itemConditionTv, false)
                .setGone(R.id.couponLin, true)
            // The hourly price shows only for a fixed-length plan, where minHour equals maxHour,
            // with a non-empty hourPrice.
            if (item.minHour == item.maxHour) {
                if (item.hourPrice.isNullOrEmpty()) {
                    helper.setGone(R.id.everyHourPriceTv, true)
                } else {
                    helper.setGone(R.id.everyHourPriceTv, false)
                }
            } else {
                helper.setGone(R.id.everyHourPriceTv, true)
            }
        }
        helper.setText(R.id.itemConditionTv, item.name)
            .setText(R.id.bottomPriceTv, SpannableBuilders.create("¥ ").relativeSize(0.75f).text(item.price ?: "").build())
    }
}
