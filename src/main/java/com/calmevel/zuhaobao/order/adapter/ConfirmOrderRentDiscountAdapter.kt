/*
 * Draws each rental discount as a rounded tag whose text, fill and border colours come from
 * strings on the item. stringToColor turns each string into a colour and falls back to a resource
 * colour when the string is missing or cannot be parsed.
 */
package com.calmevel.zuhaobao.order.adapter

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.detail.bean.HourDiscount
import com.vallario.expand.dp
import com.vallario.expand.getResColor
import com.vallario.widget.widget.RoundTextView

class ConfirmOrderRentDiscountAdapter : BaseQuickAdapter<HourDiscount, BaseViewHolder>(R.layout.item_confirm_order_rent_discount) {

    /**
     * Color.parseColor accepts forms such as "#FF0000" or "red" and throws on anything else, such
     * as "abc". The catch covers that case, so a bad value still gives defaultRes instead of
     * crashing the bind.
     */
    private fun stringToColor(color: String?, defaultRes: Int): Int {
        return try {
            if (color != null) Color.parseColor(color) else context.getResColor(
                defaultRes
            )
        } catch (e: Exception) {
            e.printStackTrace()
            context.getResColor(
                defaultRes
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: HourDiscount) {
        val tvText = holder.getView<RoundTextView>(androidx.work.R.id.text)
        tvText.text = (item.content ?: "")


        tvText.setTextColor(stringToColor(item.color, R.color.white))
        tvText.setViewBackgroundColor(
            stringToColor(item.backColor, R.color.color_FFE15A2E)
        )
        // The border is drawn at 1dp only when borderColor is non-empty. Otherwise the width is
        // reset to 0 so a recycled tag loses any earlier border.
        if (!TextUtils.isEmpty(item.borderColor)) {
            tvText.setBorderWidth(1F.dp)
            tvText.setBorderColor(
                stringToColor(
                    item.borderColor,
                    com.calmevel.scan.code.login.R.color.transparent
                )
            )
        } else {
            tvText.borderWidth = 0f
        }

    }
}
