/*
 * Shows saved filter plans as tiles in a grid, plus an add tile while there is room, and keeps one
 * selected tile in step with the host's filter through FilterPlanCallback. setData must run first:
 * it stores the callback, rebuilds the shared mPlans list and attaches the adapter. Tapping a tile
 * toggles a single selection, which applies or clears the plan's filter and shows or hides the
 * save button. savePlan reads the current filter JSON from the callback and either overwrites the
 * selected plan or turns the add tile into a new plan, then reports the save.
 */
package com.calmevel.zuhaobao.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.databinding.ViewGameFilterPlanBinding
import com.calmevel.zuhaobao.home.adapter.GameFilterPlansAdapter
import com.calmevel.zuhaobao.home.bean.FilterPlan

@SuppressLint("NotifyDataSetChanged")
class GameFilterPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this view, so that init can add its root; being lazy, it is
     * created on first use in init.
     */
    private val viewBinding by lazy {
        ViewGameFilterPlanBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val commonRepo by lazy { CommonRepo() }

    /**
     * Backing list shared with the adapter: saved plans, followed by one add tile that setData
     * appends last when there is room.
     */
    private val mPlans = ArrayList<FilterPlan>()

    private val mFilterPlanAdapter by lazy {
        GameFilterPlansAdapter(mPlans)
            .apply {
                // Single-selection toggle: tapping the selected tile deselects it, tapping any
                // other tile selects only that one, and the save button and hint follow the
                // selection.
                setOnItemClickListener { _, _, position ->
                    if (UserDao.isNoIdentity()) {
                        RouteTo.userWxLogin()
                        return@setOnItemClickListener
                    }
                    mPlans[position].run {
                        if (isSelected) {
                            isSelected = false
                            viewBinding.imgWarmTips.visibility = View.GONE
                            mPlanCallback?.setSavePlanVisible(false)
                            mIsSelectNewPlan = false
                            // Deselecting a real plan clears the filter; deselecting the add tile
                            // leaves the current filter in place.
                            if (!isAdd) {
                                mPlanCallback?.doClearFilter()
                            }
                        } else {
                            // Every flag is cleared first, so at most one tile stays selected.
                            mPlans.forEach { it.isSelected = false }
                            isSelected = true

                            // Only the "add" tile exists: show the hint
                            if (mPlans.size == 1) {
                                viewBinding.imgWarmTips.visibility = View.VISIBLE
                            } else {
                                viewBinding.imgWarmTips.visibility = View.GONE
                            }

                            mPlanCallback?.setSavePlanVisible(true)

                            // Records whether the selected tile is the add tile, which decides
                            // whether saving creates a plan or overwrites one.
                            mIsSelectNewPlan = isAdd
                            if (!isAdd) {
                                // A stored plan loads its saved selector JSON into the filter; a
                                // null selector is passed as an empty string.
                                mPlanCallback?.doResetFilter(mPlans[position].selector ?: "")
                            }
                            commonRepo.userBehaviorV2(UserBehaviorEnum.点击添加方案或选择方案的用户数)
                            LogUtils.i("当前方案Json" + mPlans[position].selector)
                        }

                        notifyDataSetChanged()
                    }
                }
            }
    }

    companion object {
        /**
         * Also the grid span; with this many saved plans, setData adds no add tile.
         */
        private const val MAX_PLAN = 3
    }

    /**
     * Gives display names for plan numbers 1 to 3; any other number gets the fallback name.
     */
    private fun numberToPlanName(int: Int): String {
        return when (int) {
            1 -> "方案一"
            2 -> "方案二"
            3 -> "方案三"
            else -> "未知方案"
        }
    }

    var mPlanCallback: FilterPlanCallback? = null
    var mIsSelectNewPlan = false

    init {
        addView(viewBinding.root)
    }

    /**
     * Saves the current filter into the selected tile, and does nothing when no tile is selected.
     */
    fun savePlan() {
        val jsonStr = mPlanCallback?.getFilterJsonStr()
        LogUtils.i("保存的筛选条件" + jsonStr)
        // An empty JSON object means no condition is chosen, so the save is refused with a toast.
        if ("{}" == jsonStr) {
            ToastUtils.showShort("保存方案需至少选择一项筛选条件")
            return
        }
        val updatePosition = mPlans.indexOfFirst { it.isSelected }
        if (updatePosition != -1) {
            if (mPlans[updatePosition].isAdd) {
                // With MAX_PLAN tiles, for example two plans and the add tile at index 2, the add
                // tile itself becomes plan three and stays selected, so no add tile remains.
                if (mPlans.size == MAX_PLAN) {
                    // The "add" tile becomes the last plan
                    mPlans[updatePosition].isAdd = false
                    mPlans[updatePosition].name = numberToPlanName(mPlans.size)
                    mPlans[updatePosition].selector = jsonStr
                } else {
                    // Insert the new plan before the "add" tile
                    mPlans[updatePosition].isSelected = false
                    mPlans.add(
                        mPlans.size - 1,
                        FilterPlan(
                            false,
                            true,
                            0,
                            numberToPlanName(mPlans.size),
                            jsonStr,
                        )
                    )
                }
            } else {
                mPlans[updatePosition].selector = jsonStr
            }

            mFilterPlanAdapter.notifyDataSetChanged()
            viewBinding.imgWarmTips.visibility = View.GONE
            // An id of 0 is sent as an empty string; the toast names the plan by its 1-based
            // position.
            mPlanCallback?.saveUpdateSelector(
                if (mPlans[updatePosition].id == 0)
                    "" else mPlans[updatePosition].id.toString(),
                jsonStr ?: "",
                numberToPlanName(updatePosition + 1) + "保存成功",
            )
        }
    }

    @SuppressLint("CheckResult")
    fun setData(customSelector: List<FilterPlan>, planCallback: FilterPlanCallback) {
        mPlanCallback = planCallback

        // Replaces any earlier plans, so calling it again rebuilds the list from scratch.
        mPlans.clear()
        if (customSelector.isNotEmpty()) {
            mPlans.addAll(customSelector)
        }

        // Append the "add" tile while there is room for another plan
        if (mPlans.size < MAX_PLAN) {
            mPlans.add(
                FilterPlan(true, false, 0, "", "")
            )
        }
        // The first plan already flagged as selected sets the filter and shows the save button; if
        // none is flagged, the save button is hidden.
        mPlans.find { it.isSelected }?.let {
            mPlanCallback?.setSavePlanVisible(true)
            mPlanCallback?.doResetFilter(it.selector ?: "")
        } ?: mPlanCallback?.setSavePlanVisible(false)

        viewBinding.rvPlans.apply {
            // Span equals MAX_PLAN, so up to three tiles share one row.
            layoutManager = GridLayoutManager(context, MAX_PLAN)
            adapter = mFilterPlanAdapter
        }
    }

    /**
     * Link to the host filter UI: it supplies the current filter as JSON, applies or clears a
     * plan's selector, persists saves and toggles the save button.
     */
    interface FilterPlanCallback {
        fun getFilterJsonStr(): String

        fun doClearFilter()
        fun doResetFilter(newSelector: String)
        fun saveUpdateSelector(id: String, selector: String, toast: String)
        fun setSavePlanVisible(canSave: Boolean)
    }
}
