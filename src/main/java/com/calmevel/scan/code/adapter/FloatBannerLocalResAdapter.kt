/*
 * Sets each Int item, used as a drawable resource id, on the imageView of float_item_banner,
 * giving a banner built from local images.
 */
package com.calmevel.scan.code.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.scan.code.login.R

class FloatBannerLocalResAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.float_item_banner) {

    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setImageResource(R.id.imageView, item)
    }

}
