/*
 * Renders hot search words as pills whose text style and fill depend on isSelected. Only the
 * background fill is changed; the stroke is left as the layout defines it.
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

class GameHotWordsAdapter(data: MutableList<FilterSelectorItemBean>) :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(R.layout.item_hot_words, data) {

    public override fun convert(helper: BaseViewHolder, itemBean: FilterSelectorItemBean) {
        val layout = helper.getView<ShadowLayout>(R.id.shadowLayout)
        helper.setText(R.id.txtName, itemBean.name)
        if (itemBean.isSelected) {
            helper.getView<TextView>(R.id.txtName).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // The white color is resolved through the agentweb library's R class, not the app's.
            helper.setTextColor(R.id.txtName, ColorResolver.resolve(com.just.agentweb.R.color.white))
            layout.setLayoutBackground(ColorResolver.resolve(R.color.color_btn_select))
        } else {
            helper.getView<TextView>(R.id.txtName).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            helper.setTextColor(R.id.txtName, ColorResolver.resolve(R.color.colorPrimaryDark))
            // An unselected word returns to normal weight and a light fill, undoing a selected
            // style left on a recycled row.
            layout.setLayoutBackground(ColorResolver.resolve(R.color.color_f2f5fc))
        }
    }
}
