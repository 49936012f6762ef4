/*
 * Loads each String item with Glide into the imageView of float_item_banner, giving a banner whose
 * images come from URLs or other sources Glide accepts.
 */
package com.calmevel.scan.code.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.scan.code.login.R

class FloatBannerNetworkResAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.float_item_banner) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<ImageView>(R.id.imageView)
        // Glide is given the application context, so the loads follow the application's lifecycle
        // rather than an activity's.
        val applicationContext = view.context.applicationContext
        if (null != applicationContext) {
            Glide.with(applicationContext).load(item).into(view)
        }

    }
}
