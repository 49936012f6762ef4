/*
 * Binds each Label to a list row: its text in an optional custom color, an optional thin colored
 * border around the body, and an optional icon loaded through GlideManager. Rows are recycled, so
 * each branch resets anything an earlier label may have set. The text view's original color list
 * is kept in its own tag so it can be restored.
 */
package com.calmevel.zuhaobao.home.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.detail.bean.Label
import com.vallario.expand.dp

class AccountLabsAdapter(data: MutableList<Label>) :
    BaseQuickAdapter<Label, BaseViewHolder>(R.layout.item_account_labf, data) {

    public override fun convert(helper: BaseViewHolder, item: Label) {
        helper.setText(R.id.txtLabel, item.content)
        val txtLabel = helper.getView<TextView>(R.id.txtLabel)
        // The first bind caches the layout's original ColorStateList in the view's tag, keyed by
        // R.id.txtLabel. Later binds reuse that cached value, because once a custom color has been
        // applied, textColors no longer holds the layout default.
        val defaultColors = txtLabel.getTag(R.id.txtLabel) as? ColorStateList
            ?: txtLabel.textColors.also { txtLabel.setTag(R.id.txtLabel, it) }
        if (item.color?.isNotEmpty() == true) {
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so a
            // malformed color string makes this bind fail.
            helper.setTextColor(R.id.txtLabel, android.graphics.Color.parseColor(item.color))
        } else {
            txtLabel.setTextColor(defaultColors)
        }
        helper.getView<FrameLayout>(R.id.flBody)?.apply {
            if (item.borderColor.isNullOrEmpty()) {
                // A transparent background clears a border left over from the label this recycled
                // row showed before.
                background = ColorDrawable(Color.TRANSPARENT)
            } else {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setStroke(1.dp, Color.parseColor(item.borderColor))
                    cornerRadius = 2f.dp
                    setColor(Color.TRANSPARENT)
                }
            }
        }

        helper.getView<ImageView>(R.id.imgIcon)?.apply img@{
            // Hiding the icon also keeps a recycled row from showing the previous label's image.
            if (item.icon.isNullOrEmpty()) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                GlideManager.loadImage(item.icon, this@img)
            }
        }
    }
}
