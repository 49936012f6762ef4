/*
 * Binds each RentGame in the given mutable list to an item_user_game row, setting the row's name
 * text and loading the game's icon through GlideManager into the row's icon view.
 */
package com.calmevel.zuhaobao.user.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.user.bean.RentGame

class UserPlayingAdapter(list: MutableList<RentGame>) : BaseQuickAdapter<RentGame, BaseViewHolder>(R.layout.item_user_game, list) {
    override fun convert(helper: BaseViewHolder, item: RentGame) {
        item?.apply {
            helper.setText(R.id.txt_game_name, name)
            helper.getView<ImageView>(R.id.img_app_icon)?.apply {
                // A null icon is passed on as an empty string instead of skipping the load.
                GlideManager.loadIconImage(icon ?: "", this)
            }
        }
    }
}
