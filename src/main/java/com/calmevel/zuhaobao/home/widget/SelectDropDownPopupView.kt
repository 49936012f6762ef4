package com.calmevel.zuhaobao.home.widget

import android.app.Activity
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.CommonFilterPopupView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.home.FilterTypeSealed
import com.calmevel.zuhaobao.home.PlanFilterSealed

/**
 * 下拉单选列表（排序、状态、日期、筛选方案）。点选一项后回调 onSelect 并关闭；不选而关闭时回调
 * onDismiss。showDetail 为 true 时筛选方案显示其 detailName。
 */
class SelectDropDownPopupView(
    activity: Activity,
    private val dataList: List<FilterTypeSealed>,
    private var selected: FilterTypeSealed?,
    private val onSelect: (FilterTypeSealed) -> Unit,
    private val onDismiss: () -> Unit,
    private val showDetail: Boolean = false
) : CommonFilterPopupView(activity, {}) {

    private var mChosen = false

    private val mAdapter = object : BaseQuickAdapter<FilterTypeSealed, BaseViewHolder>(
        R.layout.item_select_drop_down, dataList.toMutableList()
    ) {
        override fun convert(holder: BaseViewHolder, item: FilterTypeSealed) {
            val text = if (showDetail && item is PlanFilterSealed && item.detailName.isNotEmpty()) item.detailName else item.name
            val isSelected = item == selected
            holder.setText(R.id.tv_name, text)
                .setTextColor(R.id.tv_name, ColorResolver.getColor(if (isSelected) R.color.color_theme else R.color.color_basic_78))
                .setGone(R.id.iv_checked, !isSelected)
        }
    }

    init {
        mViewHolder.findViewById<RecyclerView>(R.id.rv_select).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            selected = item
            mAdapter.notifyDataSetChanged()
            mChosen = true
            onSelect(item)
            popupWindow.dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_select_drop_down

    override fun doOnDismiss() {
        if (!mChosen) onDismiss()
        mChosen = false
    }

    fun setSelected(item: FilterTypeSealed?) {
        selected = item
        mAdapter.notifyDataSetChanged()
    }

    /** Replaces the listed items, e.g. the sort list of a newly chosen game. */
    fun resetDataList(list: List<FilterTypeSealed>) {
        mAdapter.setList(list)
    }

    /** true gives the list a white background, false leaves it transparent. */
    fun setBackGroundColor(white: Boolean): SelectDropDownPopupView {
        mViewHolder.setBackgroundColor(if (white) Color.WHITE else Color.TRANSPARENT)
        return this
    }
}
