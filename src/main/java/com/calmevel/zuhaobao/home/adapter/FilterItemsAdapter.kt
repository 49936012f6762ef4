/*
 * Renders filter chips in three styles: a trailing "more" entry, a selected option and an
 * unselected option. When hasMore is set, it wins over isSelected and name. Every branch sets the
 * text, color, typeface, arrow visibility, background and stroke, so a recycled row never keeps an
 * earlier style.
 */
package com.calmevel.zuhaobao.home.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean
import com.lihang.ShadowLayout

class FilterItemsAdapter(data: MutableList<FilterSelectorItemBean>) :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(R.layout.item_selector, data) {

    public override fun convert(helper: BaseViewHolder, itemBean: FilterSelectorItemBean) {
        val layout = helper.getView<ShadowLayout>(R.id.shadowLayout)
        val name = helper.getView<TextView>(R.id.txtName)
        // A hasMore item always reads "更多" ("more") in bold, whatever its name holds, and its
        // isSelected flag is ignored.
        if (itemBean.hasMore) {
            name.text = "更多"
            name.setTextColor(ColorResolver.resolve(R.color.colorPrimaryDark))
            name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // setGone(false) shows the down arrow. Only the "more" entry has it; the branch below
            // hides it again.
            helper.setGone(R.id.icDown, false)
            layout.setLayoutBackground(ColorResolver.resolve(R.color.color_cdcdcd))
            layout.setStrokeWidth(1f)
            layout.setStrokeColor(ColorResolver.resolve(R.color.color_cdcdcd))
        } else {
            name.text = itemBean.name
            name.setTextColor(ColorResolver.resolve(R.color.grey_333))
            name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            helper.setGone(R.id.icDown, true)
            if (itemBean.isSelected) {
                // This overrides the grey set just above, so a selected option ends up with white
                // text.
                helper.setTextColor(R.id.txtName, ColorResolver.resolve(R.color.white))
                layout.setLayoutBackground(ColorResolver.resolve(R.color.colorPrimary))
                layout.setStrokeWidth(1f)
                layout.setStrokeColor(ColorResolver.resolve(R.color.color_btn_select))
            } else {
                helper.setTextColor(R.id.txtName, ColorResolver.resolve(R.color.grey_333))
                layout.setLayoutBackground(ColorResolver.resolve(R.color.color_cdcdcd))
                layout.setStrokeWidth(1f)
                layout.setStrokeColor(ColorResolver.resolve(R.color.color_cdcdcd))
            }
        }
    }
}
