/*
 * Shows each selected filter item's name as a text row and registers the delete icon as a child
 * click view.
 */
package com.calmevel.zuhaobao.home.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean

class SelectedSkinAdapter(data: MutableList<FilterSelectorItemBean>) :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(R.layout.item_common_text, data) {

    init {
        // Taps on the delete icon are not handled here; they reach whatever child-click listener
        // the owner sets on this adapter.
        addChildClickViewIds(R.id.img_delete)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, itemBean: FilterSelectorItemBean) {
        helper.setText(R.id.tv_content, itemBean.name)
    }

}
