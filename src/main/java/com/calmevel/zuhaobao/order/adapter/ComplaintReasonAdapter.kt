/*
 * Shows complaint categories, each with its name, description and a nested, wrapping list of
 * complaint types. A tap on a type reports the category's row position and the type's position
 * through callBack. Any selection change is left to whoever handles the callback.
 */
package com.calmevel.zuhaobao.order.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.order.bean.ComplaintBean
import com.calmevel.zuhaobao.order.bean.ComplaintTypeBean
import com.google.android.flexbox.FlexboxLayoutManager

class ComplaintReasonAdapter(data: MutableList<ComplaintBean>,var callBack: (firstPosition: Int, position: Int) -> Unit) :
    BaseQuickAdapter<ComplaintBean, BaseViewHolder>(R.layout.item_complaint_reason, data) {
    override fun convert(helper: BaseViewHolder, item: ComplaintBean) {
        helper.setText(R.id.tv_type_name, item.categoryName)
            .setText(R.id.tv_message, item.categoryDesc)

        helper.getView<RecyclerView>(R.id.rv_list).apply {
            layoutManager = FlexboxLayoutManager(context)
            // A new child adapter is built on every bind, and a null complaintTypeList becomes an
            // empty list, which shows no types.
            adapter = ComplaintReasonTypeAdapter(item.complaintTypeList?:arrayListOf<ComplaintTypeBean>())
                .apply {
                    // bindingAdapterPosition is read when the tap happens, so it gives the row's
                    // current position. It can be -1 (NO_POSITION) while the row is being removed.
                    setOnItemClickListener { _, _, position ->
                        callBack(helper.bindingAdapterPosition, position)
                    }
                }
        }
    }
}
