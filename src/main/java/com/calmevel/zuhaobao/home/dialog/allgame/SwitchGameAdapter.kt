/*
 * Binds GameBean rows that show an icon and a name, with the current search keyword marked in the
 * name through stringToHighLight.
 */
package com.calmevel.zuhaobao.home.dialog.allgame

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.scan.code.login.R
import com.calmevel.zuhaobao.home.bean.GameBean
import com.vallario.expand.stringToHighLight
import com.vallario.widget.image.NetworkRoundImageView

class SwitchGameAdapter :
    BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.item_all_game_name) {
    private var currentKeyword: String? = ""

    /**
     * Only stores the keyword, so rows already on screen keep their old marking until the adapter
     * binds them again.
     */
    fun updateKeyword(keyword: String?) {
        currentKeyword = keyword
    }

    override fun convert(holder: BaseViewHolder, item: GameBean) {
        holder.getView<NetworkRoundImageView>(R.id.ivGameLogo).load(item.icon)
        holder.setText(R.id.tvGameName, item.name)
        // A null name or keyword is passed as an empty string.
        holder.getView<TextView>(R.id.tvGameName)
            .stringToHighLight(item.name ?: "", currentKeyword ?: "", false, R.color.color_FF8A00)
    }
}
