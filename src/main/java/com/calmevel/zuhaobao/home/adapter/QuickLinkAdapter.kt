/*
 * Binds quick link tiles with a rounded image and a name, showing the check mark and theme colour
 * only when the link is selected.
 */
package com.calmevel.zuhaobao.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.resolveColor
import com.calmevel.zuhaobao.home.bean.QuickLinkBean

class QuickLinkAdapter(data: MutableList<QuickLinkBean>) :
    BaseQuickAdapter<QuickLinkBean, BaseViewHolder>(R.layout.item_filter, data) {
    override fun convert(helper: BaseViewHolder, item: QuickLinkBean) {
        GlideManager.loadRoundImage(
            item.pic ?: "",
            helper.getView(R.id.iv_filter_item),
            10
        )
        helper.setText(R.id.tv_filter_name, item.name)
        // Each branch sets both the check mark visibility and the text colour, so a recycled tile
        // never keeps the previous item's selection look.
        if (item.isSelected) {
            helper.setGone(R.id.iv_filter_item_checked, false)
            helper.setTextColor(R.id.tv_filter_name, R.color.color_theme.resolveColor())
        } else {
            helper.setGone(R.id.iv_filter_item_checked, true)
            helper.setTextColor(R.id.tv_filter_name, R.color.color_basic_78.resolveColor())
        }

    }
}
