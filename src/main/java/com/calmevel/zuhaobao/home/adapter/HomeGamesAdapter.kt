/*
 * Renders the list of games. The selected game gets a bold name in a dark color and shows
 * ic_collect_t. Any other game gets plain text in black_50 and hides that view, so every bind
 * fully restyles a recycled row.
 */
package com.calmevel.zuhaobao.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.home.bean.GameBean

class HomeGamesAdapter(data: MutableList<GameBean>) :
    BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.item_home_game, data) {

    public override fun convert(helper: BaseViewHolder, item: GameBean) {
        val gameName = helper.getView<TextView>(R.id.txtGameName)
        if (item.isSelect) {
            gameName.text =
                SpannableBuilders.create(item.name ?: "").bold().build()
            // setGone returns the holder, which allows the text color to be chained onto the same
            // call.
            helper.setGone(R.id.ic_collect_t, false)
                .setTextColor(R.id.txtGameName, ColorResolver.resolve(R.color.color_222222))
        } else {
            gameName.text = SpannableBuilders.create(item.name ?: "").build()
            helper.setGone(R.id.ic_collect_t, true)
                .setTextColor(R.id.txtGameName, ColorResolver.resolve(com.calmevel.scan.code.login.R.color.black_50))
        }
    }
}
