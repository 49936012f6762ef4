/*
 * Binds each item, which is a drawable resource id rather than a URL, into the ivBanner image of a
 * banner card row.
 */
package com.calmevel.zuhaobao.order.adapter

import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R

class BannerImageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_banner_card) {
    override fun convert(helper: BaseViewHolder, @DrawableRes item: Int) {
        helper.setImageResource(R.id.ivBanner, item)
    }
}
