/*
 * Renders filter type labels: the selected entry is bold in the theme colour, and every other
 * entry is normal weight in color_basic_60.
 */
package com.calmevel.zuhaobao.home.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.resolveColor
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean

class PropsTypesAdapter(data: MutableList<FilterSelectorItemBean>) :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(R.layout.item_prop_type, data) {
    override fun convert(helper: BaseViewHolder, itemBean: FilterSelectorItemBean) {
        helper.setText(R.id.tv_item_prop_type_title, itemBean.name)
        // Both branches set the typeface and the colour because row views are recycled, and
        // styling only the selected case would leave bold theme text on a reused unselected row.
        if (itemBean.isSelected) {
            helper.getView<TextView>(R.id.tv_item_prop_type_title).typeface =
                Typeface.defaultFromStyle(Typeface.BOLD);
            helper.setTextColor(
                R.id.tv_item_prop_type_title,
                R.color.color_theme.resolveColor()
            )
        } else {
            helper.getView<TextView>(R.id.tv_item_prop_type_title).typeface =
                Typeface.defaultFromStyle(Typeface.NORMAL);
            helper.setTextColor(
                R.id.tv_item_prop_type_title,
                R.color.color_basic_60.resolveColor()
            )
        }
    }
}
