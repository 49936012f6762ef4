/*
 * Binds resolution entries into item_resolution_info rows. Each row's background switches between
 * the selected and unselected drawables according to the item's isSelect flag, and the entry's
 * name is shown in white.
 */
package com.calmevel.cloud.game.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.bean.ResolutionInfoBean
import com.calmevel.cloud.game.expand.toColor

class ResolutionAdapter :
    BaseQuickAdapter<ResolutionInfoBean, BaseViewHolder>(R.layout.item_resolution_info) {
    /**
     * Both branches set the background because RecyclerView reuses holders, so a row would
     * otherwise keep the drawable from a previously bound item. A missing data or name shows as an
     * empty string.
     */
    override fun convert(holder: BaseViewHolder, item: ResolutionInfoBean) {
        if (item.isSelect) {
            holder.getView<View>(R.id.rootView)
                ?.setBackgroundResource(R.drawable.ic_resolution_select)
        } else {
            holder.getView<View>(R.id.rootView)
                ?.setBackgroundResource(R.drawable.ic_resolution_no_select)
        }
        holder.setTextColor(R.id.name, context.toColor(R.color.white))
            .setText(R.id.name, item.data?.name ?: "")


    }
}
