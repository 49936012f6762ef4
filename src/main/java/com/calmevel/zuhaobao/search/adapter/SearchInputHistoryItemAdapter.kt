package com.calmevel.zuhaobao.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R

/**
 * One word chip per search-history or hot-keyword entry.
 */
class SearchInputHistoryItemAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_input_history, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_word, item)
    }
}
