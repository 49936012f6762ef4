/*
 * Binds prop or skin filter items. A dismissed item only hides its loading frame. Any other item
 * gets its background colour, icon bottom margin, selection mark and name colour, an image handled
 * by SkinDealFactory for gameId, and an optional tag icon chosen from quality and type.
 */
package com.calmevel.zuhaobao.home.adapter

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean
import com.calmevel.zuhaobao.home.utils.PropIconProvide
import com.calmevel.zuhaobao.utils.SkinDealFactory
import com.vallario.expand.getDp

/**
 * bottom is given in dp and applied to the icon frame's bottom margin on every bind. Its default
 * of 0f leaves no margin.
 */
class PropSkinsAdapter(var gameId: String, data: MutableList<FilterSelectorItemBean>, var bottom: Float = 0f) :
    BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(R.layout.item_available_skins, data) {
    override fun convert(helper: BaseViewHolder, itemBean: FilterSelectorItemBean) {
        // A dismissed item skips all other binding, so its other views keep what the holder showed
        // last.
        if (itemBean.isDismiss) {
            helper.setGone(R.id.fl_icon_loading, true)
        } else {
            helper.setGone(R.id.fl_icon_loading, false)
            val flContent = helper.getView<FrameLayout>(R.id.fl_content)
            val flIcon = helper.getView<FrameLayout>(R.id.sl_content)
            val iconLayoutParams = flIcon.layoutParams as? RecyclerView.LayoutParams
            // bgColor must be a string Color.parseColor accepts, such as a hex colour, or the call
            // throws.
            flContent.setBackgroundColor(Color.parseColor(itemBean.bgColor))
            iconLayoutParams?.bottomMargin = bottom.getDp().toInt()
            // The params are assigned back so the changed margin is applied in the next layout
            // pass.
            flIcon.layoutParams = iconLayoutParams
            // Selection shows the check image and the selected name colour, and the else branch
            // resets both for recycled holders.
            if (itemBean.isSelected) {
                helper.setGone(R.id.img_select, false)
                helper.setTextColor(R.id.tv_name, ColorResolver.resolve(R.color.c_skin_name_selected))
            } else {
                helper.setGone(R.id.img_select, true)
                helper.setTextColor(R.id.tv_name, ColorResolver.resolve(R.color.c_skin_name_normal))
            }
            helper.setText(R.id.tv_name, itemBean.name)
            val imgIcon = helper.getView<ImageView>(R.id.img_skin)
            SkinDealFactory.getInstance().handlerImageByGameId(
                gameId, imgIcon, itemBean.propImg.orEmpty(), itemBean.incline
            )

            // A null quality becomes 0 and a null type becomes an empty string. If getIcon returns
            // null, the tag view is hidden, and otherwise it is shown with the returned resource.
            PropIconProvide.getIcon(
                itemBean.quality ?: 0, itemBean.type ?: ""
            )?.let {
                helper.setGone(R.id.ic_tag, false).getView<ImageView>(R.id.ic_tag).setImageResource(it)
            } ?: run {
                helper.setGone(R.id.ic_tag, true)
            }
        }
    }
}
