/*
 * Binds each HourDiscount to a small titled card, showing its content and tinting the text and
 * card background from the item's color strings when they are present. Views are recycled, so the
 * layout's original colors are captured once, from the first bound view, and restored before every
 * bind.
 */
package com.calmevel.zuhaobao.detail.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.detail.bean.HourDiscount

class RentHourAdapter(data: MutableList<HourDiscount>)
    : BaseQuickAdapter<HourDiscount, BaseViewHolder>(R.layout.item_small_title, data) {
    private var defaultTextColors: ColorStateList? = null
    private var defaultCardColor: ColorStateList? = null

    override fun convert(helper: BaseViewHolder, item: HourDiscount) {
        helper.setText(R.id.small_title_tv, item.content)
        val titleTv = helper.getView<TextView>(R.id.small_title_tv)
        val card = helper.getView<CardView>(R.id.small_title_background_card)
        if (defaultTextColors == null) defaultTextColors = titleTv.textColors
        if (defaultCardColor == null) defaultCardColor = card.cardBackgroundColor
        // Resetting before any tint means an item with null or empty color fields shows the
        // defaults rather than colors left by an earlier item.
        titleTv.setTextColor(defaultTextColors)
        card.setCardBackgroundColor(defaultCardColor)
        // Color.parseColor throws for an unparseable string, and the catch only logs it. If the
        // text color fails, the background color is skipped too.
        try {
            if (item.color?.isNotEmpty() == true) {
                helper.setTextColor(R.id.small_title_tv, Color.parseColor(item.color))
            }
            if (item.backColor?.isNotEmpty() == true) {
                helper.getView<CardView>(R.id.small_title_background_card).setCardBackgroundColor(Color.parseColor(item.backColor))
            }
        } catch (e: java.lang.Exception) {
            LogUtils.i(e.localizedMessage)
        }
    }
}
