/*
 * Binds the rows of a filter panel, where each row's payload is a GameSelectorItemBean holding a
 * list of option beans. Type 0 rows show a three-column grid that starts with six options and can
 * expand to all of them, plus optional min/max inputs. Type 1 rows show up to five options and a
 * trailing "more" cell. Selection is kept by changing each option bean's isSelected in place. Type
 * 0 stores typed ranges in homeViewModel.mRangeMap by propName, and type 1 copies its choices into
 * the property tree passed to setAllGameProps, then counts them for a "已选(n)" label. Until
 * setAllGameProps receives a tree, type 1 syncing and counting find no items, so the label stays
 * hidden.
 */
package com.calmevel.zuhaobao.home.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.common.widget.utils.orArrayEmpty
import com.calmevel.zuhaobao.home.HomeViewModel
import com.calmevel.zuhaobao.home.bean.CustomRange
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean
import com.calmevel.zuhaobao.home.bean.GameSelectorItemBean

/**
 * Rows are told apart by the entity's item type, registered in init; rows whose payload is not a
 * GameSelectorItemBean are left unbound.
 */
class AccountFilterAdapter(data: MutableList<MultiItemEntityBean<Any>>, var homeViewModel: HomeViewModel, var listener: SkinSelectClickListener) : BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_account_select)
        addItemType(1, R.layout.item_account_simple_select)
    }

    /**
     * Full property tree read by setSelectPropsNum and synchronizeSimpleSelectedToDetail; null
     * until setAllGameProps is called.
     */
    private var mGameAllProps: GameSelectorItemBean? = null

    fun setAllGameProps(gameAllProps: GameSelectorItemBean?) {
        this.mGameAllProps = gameAllProps
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<Any>) {
        // Keeps these holders out of the recycled pool, so the listeners and text watchers
        // attached below stay on the row they were bound for.
        helper.setIsRecyclable(false)
        when (helper.itemViewType) {
            0 -> {
                item.t.let { _ ->
                    val collectors = item.t as? GameSelectorItemBean
                    collectors?.apply {
                        // Captured by the expand click listener, so each bind starts collapsed.
                        var isExpand = false
                        helper.setText(R.id.tvFilterTitle, name)
                        if (propName == "recHot") {
                            helper.setGone(R.id.filterQuestionIv, false)
                        } else {
                            helper.setGone(R.id.filterQuestionIv, true)
                        }
                        // The expand control appears only past six options; with 8 options the
                        // grid shows 6 and the control is visible.
                        if ((items ?: emptyList()).size > 6) {
                            helper.setGone(R.id.viewExpand, false)
                        } else {
                            helper.setGone(R.id.viewExpand, true)
                        }
                        // The list is a new copy, but its beans are the same objects as in items,
                        // so isSelected set through adapter.data also changes items.
                        val collapsedItems = (items ?: emptyList()).take(6).toMutableList()
                        val adapter = FilterItemsAdapter(collapsedItems)
                        // multiple == 1 means multi-select; any other value, null included, gives
                        // single-select.
                        adapter.setOnItemClickListener { _, _, position ->
                            if (this.multiple != 1) {
                                //单选
                                if (!adapter.data[position].isSelected) {
                                    // The previous choice is cleared by searching the full items
                                    // list, so a selected option hidden beyond the first six is
                                    // also cleared.
                                    items?.firstOrNull { it.isSelected }?.apply {
                                        isSelected = false
                                    }
                                    adapter.data[position].isSelected = true
                                    listener.onFilterSelected()
                                    if (this.rangeCustom == 1) {
                                        // Set before the programmatic setText calls so each
                                        // watcher skips the change it causes and does not rematch
                                        // options or rewrite mRangeMap.
                                        filterMinTextWatch = true
                                        filterMaxTextWatch = true
                                        helper.setText(R.id.filterMinEt, adapter.data[position].min)
                                        helper.setText(R.id.filterMaxEt, adapter.data[position].max)
                                    }
                                } else {
                                    adapter.data[position].isSelected = false
                                    if (this.rangeCustom == 1) {
                                        filterMinTextWatch = true
                                        filterMaxTextWatch = true
                                        helper.setText(R.id.filterMinEt, "")
                                        helper.setText(R.id.filterMaxEt, "")
                                        // Deselecting a preset empties both inputs and drops any
                                        // stored custom range for this property.
                                        homeViewModel.mRangeMap.remove(propName ?: "")
                                    }
                                }
                                adapter.notifyDataSetChanged()
                            } else {
                                //多选
                                adapter.data[position].isSelected = !adapter.data[position].isSelected
                                adapter.notifyDataSetChanged()
                                // Only a tap that selects notifies the listener; a tap that
                                // deselects in multi-select does not.
                                if (adapter.data[position].isSelected)
                                    listener.onFilterSelected()
                            }

                        }
                        helper.getView<RecyclerView>(R.id.filterRv).apply {
                            layoutManager = GridLayoutManager(this.context, 3)
                            this.adapter = adapter
                        }
                        //展开还是收起列表
                        val ivExpand = helper.getView<ImageView>(R.id.ivExpand)
                        helper.getView<LinearLayout>(R.id.viewExpand).setOnClickListener {
                            isExpand = !isExpand
                            if (isExpand) {
                                // Switching between the full list and the first six keeps
                                // selections, because the shared beans carry isSelected.
                                adapter.replaceData(items ?: emptyList())
                                helper.setText(R.id.tvExpand, "收起")
                                ivExpand.rotation = 180f
                            } else {
                                adapter.replaceData((items ?: emptyList()).take(6))
                                helper.setText(R.id.tvExpand, "展开")
                                ivExpand.rotation = 0f

                            }
                        }
                        //自定义输入框
                        if (rangeCustom == 1) {
                            val minEt = helper.getView<EditText>(R.id.filterMinEt)
                            val maxEt = helper.getView<EditText>(R.id.filterMaxEt)
                            if (!rangeCustomMinDesc.isNullOrEmpty()) {
                                // The hint is assigned only when it differs from the current one.
                                if (minEt.hint != rangeCustomMinDesc)
                                    minEt.hint = rangeCustomMinDesc
                            }
                            if (!rangeCustomMaxDesc.isNullOrEmpty()) {
                                if (maxEt.hint != rangeCustomMaxDesc)
                                    maxEt.hint = rangeCustomMaxDesc
                            }
                            minEt.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                                }

                                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                                }

                                override fun afterTextChanged(p0: Editable?) {
                                    // The flag swallows exactly one afterTextChanged and then
                                    // resets, so the next user edit is handled normally.
                                    if (filterMinTextWatch) {
                                        filterMinTextWatch = false
                                        return
                                    }
                                    val min = p0.toString()
                                    val max = maxEt.text.toString()
                                    //切换选中状态
                                    items?.forEach {
                                        if (it.min == min && it.max == max) {
                                            if (!it.isSelected) {
                                                it.isSelected = true
                                                adapter.notifyDataSetChanged()
                                            }
                                        } else {
                                            if (it.isSelected) {
                                                it.isSelected = false
                                                adapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                    //保存自定义范围
                                    if (items?.filter { it.isSelected }.isNullOrEmpty()) {
                                        homeViewModel.mRangeMap[propName ?: ""] = CustomRange(min, max)
                                    }
                                    //点亮筛选数量
                                    if (min.isNotEmpty() || max.isNotEmpty()) {
                                        listener.onFilterSelected()
                                    }
                                }
                            })
                            // Mirrors the min watcher, taking min from minEt and max from this
                            // edit.
                            maxEt.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                                }

                                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                                }

                                override fun afterTextChanged(p0: Editable?) {
                                    if (filterMaxTextWatch) {
                                        filterMaxTextWatch = false
                                        return
                                    }
                                    val min = minEt.text.toString()
                                    val max = p0.toString()
                                    //切换选中状态
                                    items?.forEach {
                                        if (it.min == min && it.max == max) {
                                            if (!it.isSelected) {
                                                it.isSelected = true
                                                adapter.notifyDataSetChanged()
                                            }
                                        } else {
                                            if (it.isSelected) {
                                                it.isSelected = false
                                                adapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                    //保存自定义范围
                                    if (items?.filter { it.isSelected }.isNullOrEmpty()) {
                                        homeViewModel.mRangeMap[propName ?: ""] = CustomRange(min, max)
                                    }
                                    //点亮筛选数量
                                    if (min.isNotEmpty() || max.isNotEmpty()) {
                                        listener.onFilterSelected()
                                    }
                                }
                            })
                            helper.setGone(R.id.llRange, false)
                            //范围自定义
                            items?.firstOrNull { it.isSelected }?.apply {
                                filterMinTextWatch = true
                                filterMaxTextWatch = true
                                helper.setText(R.id.filterMinEt, min)
                                helper.setText(R.id.filterMaxEt, max)
                                return
                            }
                            //恢复自定义范围
                            val range = homeViewModel.mRangeMap[propName] as CustomRange?
                            range?.apply {
                                filterMinTextWatch = true
                                filterMaxTextWatch = true
                                helper.setText(R.id.filterMinEt, min)
                                helper.setText(R.id.filterMaxEt, max)
                            }
                        } else {
                            helper.setGone(R.id.llRange, true)
                        }
                    }
                }
            }
            1 -> {
                item.t.let { _ ->
                    val collectors = item.t as? GameSelectorItemBean
                    collectors?.apply {
                        helper.setText(R.id.tvFilterTitle, name)
                        val tvSelected = helper.getView<TextView>(R.id.tvSelected)
                        val finalData = items.orArrayEmpty()
                        val collapsedItems = ArrayList<FilterSelectorItemBean>()
                        // At most five real options are shown, followed by a placeholder bean that
                        // serves as the "more" cell.
                        collapsedItems.addAll(finalData.take(5))
                        collapsedItems.add(FilterSelectorItemBean(null, null, null, null, null, null, false, null, false, true))
                        val adapter = FilterItemsAdapter(collapsedItems)
                        adapter.setOnItemClickListener { _, _, position ->
                            if (collapsedItems[position].hasMore.nullAsFalse()) {
                                listener.onCallBack(this.name.orEmpty())
                            } else {
                                // Single-select clears only within the shown list and always
                                // selects the tapped cell, so tapping a selected option again
                                // keeps it selected.
                                if (multiple != 1) {
                                    //单选
                                    adapter.data.firstOrNull { it.isSelected }?.apply {
                                        isSelected = false
                                    }
                                    adapter.data[position].isSelected = true
                                    adapter.notifyDataSetChanged()
                                } else {
                                    //多选
                                    adapter.data[position].isSelected = !adapter.data[position].isSelected
                                    adapter.notifyDataSetChanged()
                                }
                                // After a change, the compact list's states are copied into the
                                // full tree by propId, and then the label is recounted from that
                                // tree.
                                synchronizeSimpleSelectedToDetail(collapsedItems)
                                setSelectPropsNum(contains.orArrayEmpty(), tvSelected)
                            }
                        }
                        helper.getView<RecyclerView>(R.id.filterSimpleRv).apply {
                            layoutManager = GridLayoutManager(this.context, 3)
                            this.adapter = adapter
                        }
                        // The count is also refreshed on every bind, so the label reflects
                        // selections made elsewhere in the tree.
                        setSelectPropsNum(contains.orArrayEmpty(), tvSelected)
                    }
                }
            }
        }
    }

    /**
     * Counts selected options across mGameAllProps. When isGloryKing == 1 it walks items,
     * heroSkins and their items, counting every selected option. Otherwise it walks one level of
     * items and keeps only options whose type is in contains. distinctBy propId counts repeats
     * once: selected entries with propIds 7, 7 and 9 show "已选(2)". A non-zero count also calls
     * onFilterSelected.
     */
    private fun setSelectPropsNum(contains: ArrayList<String>, tvSelect: TextView) {
        val isGloryKing = mGameAllProps?.isGloryKing == 1
        val items = mGameAllProps?.items

        if (isGloryKing) {
            val simpleSelector = items.orEmpty().map {
                it.heroSkins.orEmpty()
            }.flatten().map { it.items.orEmpty() }.flatten()
                .filter { it.isSelected }.distinctBy { it.propId }
            if (simpleSelector.isEmpty()) {
                tvSelect.visibility = View.GONE
            } else {
                tvSelect.visibility = View.VISIBLE
                tvSelect.text = "已选(${simpleSelector.size})"
                listener.onFilterSelected()
            }
        } else {
            val simpleSelector = items.orEmpty().map {
                it.items.orEmpty()
            }.flatten().filter { it.isSelected && contains.contains(it.type) }.distinctBy { it.propId }
            if (simpleSelector.isEmpty()) {
                tvSelect.visibility = View.GONE
            } else {
                tvSelect.visibility = View.VISIBLE
                tvSelect.text = "已选(${simpleSelector.size})"
                listener.onFilterSelected()
            }
        }

    }

    /**
     * Copies isSelected from the compact list onto every tree option with the same propId, using
     * the same two tree shapes as setSelectPropsNum. If several compact entries share a propId,
     * the last one in the list decides the result.
     */
    private fun synchronizeSimpleSelectedToDetail(simpleSelector: ArrayList<FilterSelectorItemBean>) {
        val itemsBean = mGameAllProps?.items
        val isGloryKing = mGameAllProps?.isGloryKing == 1
        if (isGloryKing) {
            itemsBean?.orEmpty()?.forEach { level1 ->
                level1.heroSkins?.orEmpty()?.forEach { level2 ->
                    level2.items?.orEmpty()?.forEach { detail ->
                        simpleSelector.forEach {
                            if (it.propId == detail.propId) {
                                detail.isSelected = it.isSelected
                            }
                        }
                    }
                }
            }
        } else {
            itemsBean?.orEmpty()?.forEach { level1 ->
                simpleSelector.forEach {
                    level1.items?.orEmpty()?.forEach { detail ->
                        if (it.propId == detail.propId) {
                            detail.isSelected = it.isSelected
                        }
                    }
                }
            }
        }

    }

    /**
     * These flags are shared by all rows of this adapter rather than kept per row. They are set
     * just before code writes into filterMinEt or filterMaxEt.
     */
    var filterMinTextWatch = false
    var filterMaxTextWatch = false


    /**
     * onCallBack receives the row name when the "more" cell is tapped; onFilterSelected is called
     * whenever a selection, a non-empty range or a non-zero count appears.
     */
    interface SkinSelectClickListener {
        fun onCallBack(name: String)
        fun onFilterSelected()
    }
}
