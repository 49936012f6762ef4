/*
 * Sets each Int item, used as a drawable resource id, on the imageView of float_item_image, one
 * image per row.
 */
package com.calmevel.scan.code.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.scan.code.login.R

class FloatImageAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.float_item_image) {

    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setImageResource(R.id.imageView, item)
    }
}
