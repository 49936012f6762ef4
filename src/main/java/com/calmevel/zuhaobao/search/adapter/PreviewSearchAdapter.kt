/*
 * Multi-type adapter for the search preview page. Types 1 and 2 fill nested RecyclerViews with
 * wrapping flexbox chips, using SearchInputHistoryItemAdapter; tapping a chip passes its string to
 * historyItem. Type 3 binds a game account row. Type 4 is a title layout that convert never binds.
 * Partial binds with "updateRentStatus" refresh the rent state of type 3 rows only.
 */
package com.calmevel.zuhaobao.search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.widget.AccountInfoViewV2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class PreviewSearchAdapter(
    data: MutableList<MultiItemEntityBean<Any>>,
    var filterAccountInfoProvider: (() -> String)? = null,
    var previousPage: String = "",
    val historyItem: (String?) -> Unit
) :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(data) {

    override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<Any>) {
        helper.run {
            // The view type comes from the holder, so type 4 matches no branch and its layout
            // stays as inflated.
            when (itemViewType) {
                1 -> {
                    // If t is not a list, this branch binds nothing.
                    val tag = item.t as? MutableList<String>

                    tag?.let {
                        val content1 = it
                        getView<RecyclerView>(R.id.rv_mask_content).run {
                            // A new layout manager and chip adapter are created on every bind,
                            // replacing whatever the recycled view held.
                            layoutManager =
                                FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                            val searchInputHistoryItemAdapter =
                                SearchInputHistoryItemAdapter(
                                    content1
                                )
                            // The tapped item is read from the nested adapter's own data and cast
                            // to String, so a non-String item is passed as null.
                            searchInputHistoryItemAdapter.setOnItemClickListener { adapter, _, position ->
                                historyItem(adapter.data.safeGet(position) as? String)
                            }
                            adapter = searchInputHistoryItemAdapter
                        }
                    }
                }
                2 -> {
                    val tag = item.t as? MutableList<String>
                    tag?.let {
                        getView<RecyclerView>(R.id.rv_probably_games).run {
                            layoutManager =
                                FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                            val searchInputHistoryItemAdapter =
                                SearchInputHistoryItemAdapter(
                                    it
                                )
                            // Unlike type 1, this indexes tag directly; tag is the same list that
                            // backs the nested adapter.
                            searchInputHistoryItemAdapter.setOnItemClickListener { _, _, position ->
                                historyItem(tag[position])
                            }
                            adapter = searchInputHistoryItemAdapter
                        }
                    }
                }

                3 -> {
                    // return leaves convert entirely, so a type 3 item without an account is left
                    // unbound.
                    val data = item.t as? GameAccountBean ?: return
                    getView<AccountInfoViewV2>(R.id.nav_cart_account_normal_itemView).also {
                        it.setData(data, source = previousPage, filterAccountInfo = filterAccountInfoProvider?.invoke()) {
                            // The position is read when removal fires, so it stays correct after
                            // earlier rows have moved.
                            remove(helper.absoluteAdapterPosition)
                        }

                    }
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntityBean<Any>,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        payloads.forEach { payload ->
            if (payload.toString() == "updateRentStatus" && holder.itemViewType == 3) {
                // 仅更新渲染的rent字段 无需刷新整个条目
                (item.t as? GameAccountBean)?.let {
                    holder.getView<AccountInfoViewV2>(R.id.nav_cart_account_normal_itemView).updateAccountRentStatus(it)
                }
            }
        }
    }

    /**
     * These type numbers must match the itemType values carried by the MultiItemEntityBean
     * entries.
     */
    init {
        addItemType(
            1,
            R.layout.item_search_preview_multiple_key_words
        )
        addItemType(
            2,
            R.layout.item_search_preview_probably_game
        )
        addItemType(
            3,
            R.layout.item_list_order_sell_account
        )
        // Type 4 has no case in convert; its layout is shown as inflated.
        addItemType(
            4,
            R.layout.item_search_preview_recommend_title
        )
    }

}
