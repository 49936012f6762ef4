/*
 * Binds coupons into rows that show only couponName. The list passed to the constructor becomes
 * the adapter's data.
 */
package com.calmevel.zuhaobao.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.order.bean.CouponBean

class RedPacketHorizontalAdapter(data: MutableList<CouponBean>) :
	BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_red_packet_horizontal, data) {
	override fun convert(helper: BaseViewHolder, item: CouponBean) {
		helper.setText(R.id.tvCoupon, item.couponName)
	}
}
