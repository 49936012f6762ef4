/*
 * Binds renewal duration options. The isDefault item gets a coloured border, a white background
 * and matching text; the others get a transparent border and a grey background. A discount label
 * shows only when discount is above zero.
 */
package com.calmevel.zuhaobao.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.expand.toPrice
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.order.bean.RenewInfoBean
import com.vallario.expand.getResColor
import com.vallario.widget.layout.RoundLinearLayout

class RenewalTimeAdapter : BaseQuickAdapter<RenewInfoBean.ShortRentPricesBean, BaseViewHolder>(R.layout.item_renewal_time, null) {

    override fun convert(holder: BaseViewHolder, item: RenewInfoBean.ShortRentPricesBean) {
        val roundLinearLayout = holder.getView<RoundLinearLayout>(R.id.rentTimeSelectedLin)

        if (item.isDefault == true) {
            roundLinearLayout.setBorderColor(context.getResColor(R.color.color3D7AFC))
            roundLinearLayout.setViewBackgroundColorRes(R.color.white)
            holder.setTextColor(R.id.content, context.getResColor(R.color.color3D7AFC))
        } else {
            roundLinearLayout.setBorderColor(context.getResColor(R.color.transparent))
            holder.setTextColor(R.id.content, context.getResColor(R.color.black_60))
            roundLinearLayout.setViewBackgroundColorRes(R.color.colorFAFAFA)
        }
        // A null discount counts as 0 and hides the label. The label is discount times 10 passed
        // to toPrice, so 0.85 becomes 8.5 before " 折" is appended.
        holder.setGone(R.id.labelTv, (item.discount ?: 0.0f) <= 0.0f)
            .setText(R.id.content, "${item.hour}小时" + "  ¥${item.price}")
            .setText(R.id.labelTv, ((item.discount ?: 0f) * 10).toPrice() + " 折")
    }
}
