/*
 * Full-screen popup that lists games in a four-column grid and hands the tapped position to
 * callback before closing. showDialog wraps this view in an XPopup. onCreate then sets up the grid
 * adapter, the spacing and the back button, and GameGridListAdapter draws each tile's icon, name
 * and selection background.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.DialogBottomGameListBinding
import com.calmevel.zuhaobao.extension.removeAllItemDecoration
import com.calmevel.zuhaobao.home.bean.GameBean
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.lxj.xpopup.impl.FullScreenPopupView
import com.vallario.expand.dp
import com.vallario.widget.layout.RoundFrameLayout
import com.lxj.xpopup.XPopup

class GameListBottomDialog(
    context: Context,
    var games: List<GameBean>,
    var callback: (position: Int) -> Unit,
) : FullScreenPopupView(context) {
    /**
     * Binds popupImplView, which exists only after the popup has inflated getImplLayoutId, so it
     * is first used in onCreate.
     */
    private val viewBinding: DialogBottomGameListBinding by lazy {
        DialogBottomGameListBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_game_list
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.rvGames.apply {
            layoutManager =
                GridLayoutManager(context, 4)
            // The adapter holds a copy of games in the same order, so the position passed to
            // callback is also an index into games.
            adapter = GameGridListAdapter(games.toMutableList()).apply {
                setOnItemClickListener { adapter, view, position ->
                    callback(position)
                    dismiss()
                }
            }

            // Existing decorations are removed before the 16dp space divider is added, which also
            // puts space on the sides, before the first row and after the last.
            removeAllItemDecoration()

            DividerDecoration.builder(this.context)
                .asSpace()
                .size(16.dp)
                .showSideDividers()
                .showLastDivider()
                .showFirstDivider()
                .build()
                .addTo(this)
        }

        viewBinding.ivBack.setOnClickListener {
            this.dismiss()
        }
    }

    fun showDialog() {
        // The back button closes the dialog, but a tap outside it does not.
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .hasShadowBg(true)
            .asCustom(this)
            .show()
    }

    class GameGridListAdapter(data: MutableList<GameBean>) :
        BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.adapter_dialog_game_grid, data) {
        /**
         * A null or empty remote icon falls back to the item's local drawable; otherwise Glide
         * loads it as a circle, with a default game icon as placeholder.
         */
        override fun convert(helper: BaseViewHolder, item: GameBean) {
            val itemView: RoundFrameLayout = helper.getView(R.id.vAdapterRoot)
            helper.setText(R.id.tvGameName, item.name)
            val imgGameIcon: ImageView = helper.getView(R.id.ivGameImg)
            if ((item.icon ?: "").isEmpty()) {
                imgGameIcon.setImageResource(item.localIcon)
            } else {
                GlideManager.loadCircleImage(
                    item.icon ?: "",
                    imgGameIcon,
                    com.calmevel.zuhaobao.common.R.mipmap.default_game_icon
                )
            }
            // Only the tile background differs between selected and unselected games.
            if (item.isSelect) {
                itemView.setViewBackgroundColor(ColorResolver.getColor(R.color.white1))
                helper.setTextColor(R.id.tvGameName, ColorResolver.getColor(R.color.color_3B3C41))
            } else {
                itemView.setViewBackgroundColor(ColorResolver.getColor(R.color.color_F7F7F9))
                helper.setTextColor(R.id.tvGameName, ColorResolver.getColor(R.color.color_3B3C41))
            }
        }
    }
}
