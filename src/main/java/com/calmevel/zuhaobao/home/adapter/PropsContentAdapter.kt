/*
 * Binds each prop group row by hiding its divider when isDismiss is set, showing the name and
 * circular icon, and filling a horizontal nested list with the group's skins. Clicking a skin
 * flips isSelected on that skin object, refreshes only that cell and calls countCallBack so the
 * owner can recount from the same data.
 */
package com.calmevel.zuhaobao.home.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.home.bean.PropItem

class PropsContentAdapter(
    var gameId: String,
    data: MutableList<PropItem>,
    var countCallBack: () -> Unit,
) : BaseQuickAdapter<PropItem, BaseViewHolder>(R.layout.item_prop_content, data) {
    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: PropItem) {
        helper.setGone(R.id.tv_divider, item.isDismiss)
        helper.setText(
            R.id.tv_prop_name,
            item.name
        )
        GlideManager.loadCircleImage(
            item.propImg ?: "",
            helper.getView(R.id.iv_props_icon),
            0
        )
        val mPropsRv: RecyclerView = helper.getView(R.id.rv_props)
        mPropsRv.itemAnimator = null
        // A null items list becomes empty, so the nested list shows no cells instead of failing.
        val mItems = item.items ?: arrayListOf()
        mPropsRv.layoutManager =
            LinearLayoutManager(mPropsRv.context, LinearLayoutManager.HORIZONTAL, false)
        // toMutableList copies the list but not its elements, so toggling mItems[position] below
        // changes the same object the nested adapter binds.
        val propSkinsAdapter = PropSkinsAdapter(gameId, mItems.toMutableList())
        // Toggle the clicked skin and notify the owner so it can recount the selection
        propSkinsAdapter.setOnItemClickListener { _, _, position ->
            val data = mItems[position]
            data.isSelected = !data.isSelected
            propSkinsAdapter.notifyItemChanged(position)
            countCallBack()
        }
        mPropsRv.adapter = propSkinsAdapter
    }
}
