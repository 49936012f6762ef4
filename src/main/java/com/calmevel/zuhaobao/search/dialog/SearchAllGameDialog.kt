package com.calmevel.zuhaobao.search.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.CommonFilterPopupView
import com.calmevel.zuhaobao.home.bean.GameBean
import com.calmevel.zuhaobao.home.dialog.allgame.SwitchGameAdapter

/**
 * 下拉选择游戏：列出全部游戏，点选后标记为选中、回调 onSelect 并关闭。
 */
class SearchAllGameDialog(
    context: Context,
    private val games: List<GameBean>,
    private val onSelect: (GameBean) -> Unit,
    onDismiss: () -> Unit = {}
) : CommonFilterPopupView(context as Activity, onDismiss) {

    private val mAdapter = SwitchGameAdapter()

    init {
        mViewHolder.setBackgroundColor(Color.WHITE)
        mViewHolder.findViewById<RecyclerView>(R.id.rv_select).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val game = mAdapter.data[position]
            games.forEach { it.isSelect = it === game }
            onSelect(game)
            popupWindow.dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_select_drop_down

    fun showDialog(anchor: View) {
        // The list is read when shown, so games added after construction are offered too.
        mAdapter.setNewInstance(games.toMutableList())
        show(anchor)
    }
}
