/*
 * Shows avatar image URLs in a row. Each avatar after the first is pulled left by a negative start
 * margin so it overlaps its neighbour.
 */
package com.calmevel.zuhaobao.home.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.vallario.expand.getDp

class NoticeUserIconAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_notice_icon, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // The margin is set on every bind because holders are recycled between positions: 0 for
        // position 0 and -6 dp for every other position.
        if (helper.layoutPosition == 0) {
            (helper.getView<FrameLayout>(R.id.sl_content).layoutParams as? RecyclerView.LayoutParams)?.marginStart =
                0
        } else {
            (helper.getView<FrameLayout>(R.id.sl_content).layoutParams as? RecyclerView.LayoutParams)?.marginStart = (-6).getDp()
        }
        GlideManager.loadCircleImage(
            item,
            helper.getView<ImageView>(R.id.img_avatar),
            R.drawable.icon_user_avatar
        )
    }
}
