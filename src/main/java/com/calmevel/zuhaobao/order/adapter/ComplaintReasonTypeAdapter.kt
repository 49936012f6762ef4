/*
 * Draws each complaint type as a chip whose background and text colour follow isSelected. A
 * selected type gets the dark background with E15A2E text, and any other type gets the light
 * background with 242230 text.
 */
package com.calmevel.zuhaobao.order.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.order.bean.ComplaintTypeBean

class ComplaintReasonTypeAdapter(data: MutableList<ComplaintTypeBean>) :
    BaseQuickAdapter<ComplaintTypeBean, BaseViewHolder>(R.layout.item_complaint_reason_type,data) {
    override fun convert(helper: BaseViewHolder, item: ComplaintTypeBean) {
        helper.setText(R.id.tv_complaint_type,item.complaintTitle)
        // Both branches set the background and the colour, so a recycled row never keeps the look
        // of the item it showed before.
        if (item.isSelected){
            helper.getView<View>(R.id.view_layout).setBackgroundResource(R.drawable.shape_rect_other_dark_10)
            helper.setTextColor(R.id.tv_complaint_type,ColorResolver.getColor(R.color.color_E15A2E))
        }else{
            helper.getView<View>(R.id.view_layout).setBackgroundResource(R.drawable.shape_rect_other_light_5)
            helper.setTextColor(R.id.tv_complaint_type,ColorResolver.getColor(R.color.color_242230))
        }
    }
}
