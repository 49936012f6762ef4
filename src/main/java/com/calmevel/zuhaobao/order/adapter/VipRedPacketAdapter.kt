/*
 * Binds red-packet coupons. The amount goes into PriceUnitView after removeLastZero, imported from
 * the widget package, and the threshold text is minimumDesc.
 */
package com.calmevel.zuhaobao.order.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.PriceUnitView
import com.calmevel.zuhaobao.common.widget.removeLastZero
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.vallario.expand.autoSize

class VipRedPacketAdapter : BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_vip_red_packet, null) {

    override fun convert(holder: BaseViewHolder, item: CouponBean) {
        val priceView = holder.getView<PriceUnitView>(R.id.sumPriceTv)
        val fullGiftTv = holder.getView<TextView>(R.id.fullGiftTv)
        priceView.setMoney(item.reduceCost.removeLastZero())
        // autoSize is applied on every bind before the text is set, so it is in place when
        // minimumDesc shows.
        fullGiftTv.autoSize(6, 10, 1)
        fullGiftTv.text = item.minimumDesc
    }
}
