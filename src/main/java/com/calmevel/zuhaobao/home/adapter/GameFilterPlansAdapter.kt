/*
 * Renders saved filter plans as chips. An "add" entry shows only an icon, while other entries show
 * only their name. isSelected sets the colors, the stroke and which add icon is used, and every
 * branch resets all of these for recycled rows.
 */
package com.calmevel.zuhaobao.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.home.bean.FilterPlan
import com.lihang.ShadowLayout

class GameFilterPlansAdapter(data: MutableList<FilterPlan>) :
    BaseQuickAdapter<FilterPlan, BaseViewHolder>(R.layout.item_selector_filter_plan, data) {

    public override fun convert(helper: BaseViewHolder, itemBean: FilterPlan) {
        val layout = helper.getView<ShadowLayout>(R.id.shadowLayout)
        val name = helper.getView<TextView>(R.id.txtName)
        val image = helper.getView<ImageView>(R.id.image)
        // The name is set even for the add entry, where it is hidden, so the text is already
        // correct if the row is later reused for a plan.
        name.text = itemBean.name
        if (itemBean.isAdd) {
            name.visibility = View.GONE
            image.visibility = View.VISIBLE
        } else {
            name.visibility = View.VISIBLE
            image.visibility = View.GONE
        }
        if (itemBean.isSelected) {
            name.setTextColor(ColorResolver.resolve(R.color.white))
            layout.setLayoutBackground(ColorResolver.resolve(R.color.colorPrimary))
            layout.setStrokeWidth(1f)
            layout.setStrokeColor(ColorResolver.resolve(R.color.color_btn_select))
            // The icon is swapped on every row, even where the image is hidden, so the add entry's
            // checked look follows its isSelected flag.
            image.setImageResource(R.mipmap.newicon_add_check)
        } else {
            name.setTextColor(ColorResolver.resolve(R.color.grey_333))
            layout.setLayoutBackground(ColorResolver.resolve(R.color.color_cdcdcd))
            layout.setStrokeWidth(1f)
            layout.setStrokeColor(ColorResolver.resolve(R.color.color_cdcdcd))
            image.setImageResource(R.mipmap.newicon_add_uncheck)
        }
    }
}
