/*
 * Shows a list of Label items as tag views that wrap onto new rows. update clears all children,
 * then inflates item_account_tag_layout once per label and attaches it before convert fills it in.
 * Each tag shows an icon if one is given, a border if a border color is given, an optional text
 * color and the label content.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.detail.bean.Label
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.vallario.expand.dp

/**
 * desc：商品标签
 */
class AccountTagsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
    FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Laying children out as a row with wrapping lets tags flow onto a new line when the current
     * row is full.
     */
    init {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
    }

    /**
     * A null label returns early, so its already-attached view keeps the layout's default look.
     */
    private fun convert(helper: View, item: Label?) {
        item ?: return
        val ivIcon = helper.findViewById<ImageView>(R.id.ivIcon)
        val textView = helper.findViewById<TextView>(R.id.textView)

        if (item.icon.isNullOrEmpty()) {
            ivIcon.isVisible = false
        } else {
            GlideManager.loadImage(item.icon, ivIcon)
            ivIcon.isVisible = true
        }
        // A shape from ColorResolver with the parsed border color, 1.dp and 3.dp is used only when
        // borderColor is non-empty; otherwise the background is cleared to null. Color.parseColor
        // needs a string it accepts, such as "#RRGGBB".
        helper.findViewById<FrameLayout>(R.id.container)!!.background = if ((item.borderColor ?: "").isNotEmpty()) {
            ColorResolver.createShape(Color.TRANSPARENT, Color.parseColor(item.borderColor), 1.dp, 3.dp)
        } else null
        // When no color is given, the layout's own text color stays.
        if (!item.color.isNullOrEmpty()) {
            textView.setTextColor(Color.parseColor(item.color))
        }
        textView.text = item.content
    }

    fun update(data: List<Label>?) {
        // Removing all children first makes each call a full replacement, so null or empty data
        // leaves the view empty.
        this.removeAllViews()
        data.orEmpty().forEach {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_account_tag_layout, this, false)
            this.addView(inflate)
            convert(inflate, it)
        }
    }

}
