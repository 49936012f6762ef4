/*
 * A popup that lists three sort orders in a three-column grid, with the first one preselected.
 * Tapping an option moves the single selection to it, redraws the list, passes the chosen
 * FilterSelectorItemBean to callback and dismisses the popup. Tapping the ll_bg background also
 * dismisses it, and doOnDismiss forwards dismissal to onDismiss.
 */
package com.calmevel.zuhaobao.home.widget

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.BasePopupWindow
import com.calmevel.zuhaobao.home.adapter.FilterItemsAdapter
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean

private class AccountSortPop(
    activity: Activity,
    // 点击回调
    var callback: (item: FilterSelectorItemBean) -> Unit,
    // 弹窗关闭回调
    var onDismiss: () -> Unit,
) :
    BasePopupWindow(activity, R.layout.simple_four_type, -1, -2) {

    private lateinit var mSortTypeAdapter: FilterItemsAdapter

    private lateinit var mSortTypeData: ArrayList<FilterSelectorItemBean>

    private var mLLSortContent: LinearLayout? = null

    override fun initCircle() {
        popupWindow?.setAnimationStyle(R.style.PopWindowFromRightAnim)
        // The ids "0", "1" and "2" identify the orders; only the first item starts with isSelected
        // true, so exactly one entry is selected from the start.
        mSortTypeData = arrayListOf(
            FilterSelectorItemBean("综合排序", null, "0", "", "", "", true, null, false),
            FilterSelectorItemBean("价格从低到高", null, "1", "", "", "", false, null, false),
            FilterSelectorItemBean("价格从高到低", null, "2", "", "", "", false, null, false),
        )
        mSortTypeAdapter = FilterItemsAdapter(
            mSortTypeData
        ).also {
            // Clears the current selection before marking the tapped row, which keeps at most one
            // item selected; for example, tapping position 2 after the default unselects the first
            // item and selects the third.
            it.setOnItemClickListener { adp, view, position ->
                val selected = mSortTypeData.filter { item ->
                    item.isSelected == true
                }.getOrNull(0)
                selected?.let { item ->
                    item.isSelected = false;
                }
                mSortTypeData[position].isSelected = true;
                // The whole list is redrawn because both the old and the new row changed.
                it.notifyDataSetChanged()
                callback(mSortTypeData[position])
                popupWindow?.dismiss()
            }
        }
        // Kept for setBackGroundColor; it stays null until initCircle has run.
        mLLSortContent = contentView.findViewById(R.id.llSortContent);

        contentView.findViewById<RecyclerView>(R.id.recyclerView).run {
            // Three columns fit all three options in one row.
            layoutManager = GridLayoutManager(mActivity, 3)
            adapter = mSortTypeAdapter
        }
        contentView.findViewById<LinearLayout>(R.id.ll_bg).setOnClickListener {
            popupWindow.dismiss()
        }
    }

    override fun doOnDismiss() {
        onDismiss()
    }

    /**
     * resource is a resource id; calls made before initCircle do nothing because mLLSortContent is
     * still null.
     */
    fun setBackGroundColor(resource: Int) {
        mLLSortContent?.setBackgroundResource(resource)
    }
}
