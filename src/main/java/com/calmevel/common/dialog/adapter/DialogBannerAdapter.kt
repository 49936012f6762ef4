package com.calmevel.common.dialog.adapter

import com.calmevel.common.R
import com.calmevel.common.databinding.DialogItemBannerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Pages of AppImageDialog's banner: one image url per page (layout dialog_item_banner).
 */
class DialogBannerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_item_banner) {
    override fun convert(holder: BaseViewHolder, item: String) {
        DialogItemBannerBinding.bind(holder.itemView).imageView.load(item)
    }
}
