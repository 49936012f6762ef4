/*
 * A filter card that shows a selector's items in a two-column grid and lets the user toggle them
 * in single- or multi-select mode. On confirm it turns the selection into a JSON string and passes
 * it to a callback. Clicks flip isSelected directly on the bean's item list, and the JSON step
 * later reads those same flags, so the view keeps no separate selection state. The confirm
 * listener exists only after setData has been called.
 */
package com.calmevel.zuhaobao.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewSelectorCardBinding
import com.calmevel.zuhaobao.home.bean.CardSelectorBean
import com.calmevel.zuhaobao.home.bean.FilterSelectorItemBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.just.agentweb.R
import com.vallario.expand.dp
import com.vallario.widget.widget.RoundTextView

class SelectorCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attrs, defStyleAttr
) {

    private val mCommonRepo by lazy { CommonRepo() }

    /**
     * Builds an object with at most one key, propName. Types 0 and 2 give an array of selected
     * propIds when multiple is 1, otherwise the first selected propId. Type 1 gives a min/max
     * object. Any other type, or no selection, yields "{}". Example: A(propId 3) and B(propId 5)
     * both selected with multiple 1 gives {propName:[3,5]}.
     */
    private fun convertSelectorToJson(cardPage: CardSelectorBean): String {
        val actual = JsonObject().apply {
            // Throws if the card has no selector.
            cardPage.selector!!.apply {
                when (type) {
                    0, 2 -> {
                        if (multiple == 1) {
                            val array = JsonArray()
                            items.orEmpty().filter { it.isSelected }.forEach {
                                array.add(it.propId)
                            }
                            // An empty array is not added, so "nothing selected" serializes as
                            // "{}", which the confirm handler rejects.
                            if (array.size() > 0) {
                                add(propName, array)
                            }
                        } else {
                            val item = items.orEmpty().firstOrNull { it.isSelected }
                            item?.let {
                                addProperty(propName, it.propId)
                            }
                        }
                    }

                    // type 1 carries a min/max range
                    1 -> {
                        items.orEmpty().firstOrNull { it.isSelected }?.let {
                            // A selected item whose min and max are both null or empty adds
                            // nothing.
                            if (!it.min.isNullOrEmpty() || !it.max.isNullOrEmpty()) {
                                val dObj = JsonObject().also { rangeO ->
                                    rangeO.addProperty("min", it.min)
                                    rangeO.addProperty("max", it.max)
                                }
                                add(propName, dObj)
                            }
                        }
                    }
                }
            }
        }
        return actual.toString()
    }

    /**
     * Inflated without attaching, because init adds the root itself.
     */
    private val viewBinding by lazy { ViewSelectorCardBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addView(viewBinding.root)
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    fun setData(cardPage: CardSelectorBean, confirmCallBack: (String) -> Unit) {
        // Each setData call replaces this listener, so it always uses the latest cardPage and
        // callback.
        viewBinding.rtConfirm.setOnClickListener {
            mCommonRepo.userBehaviorV2(UserBehaviorEnum.信息流筛选确认用户uv)
            this@SelectorCardView.convertSelectorToJson(cardPage)
                .takeIf { it.isNotEmpty() && it != "{}" }?.apply {
                    confirmCallBack.invoke(this)
                } ?: ToastUtils.showShort("请至少选择一个条件筛选")
        }
        viewBinding.tvTitle.text = cardPage.title
        // The multi-select count starts at 0 and is recomputed only in the click handler below.
        viewBinding.tvSelectType.text = if (cardPage.selector?.multiple == 1) "已选（0）" else "（单选）"

        // When present, this is the bean's own list, so toggles made here are what
        // convertSelectorToJson sees.
        val items = cardPage.selector?.items ?: arrayListOf()
        val adapterItems = CardItemsAdapter(items)
        adapterItems.setOnItemClickListener { _, _, position ->
            mCommonRepo.userBehaviorV2(UserBehaviorEnum.信息流筛选点击用户uv)
            if (cardPage.selector?.multiple == 1) {
                items[position].isSelected = !items[position].isSelected
                adapterItems.notifyDataSetChanged()
                val selected = items.filter { it.isSelected }
                viewBinding.tvSelectType.text = "已选（%d）".format(selected.count())
            } else {
                // Single mode. Clicking an unselected item clears the current one and selects it.
                // Clicking the selected item clears it, leaving nothing selected.
                if (!items[position].isSelected) {
                    items.firstOrNull { it.isSelected }?.isSelected = false
                    items[position].isSelected = true
                } else {
                    items[position].isSelected = false
                }
                adapterItems.notifyDataSetChanged()
            }
        }

        viewBinding.rvItems.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = adapterItems
        }
    }

    /**
     * Renders each item as a rounded label. It is white on the theme color when selected and dark
     * on light gray otherwise.
     */
    class CardItemsAdapter(data: MutableList<FilterSelectorItemBean>) : BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(
        com.calmevel.zuhaobao.R.layout.item_selector_card_view, data
    ) {
        public override fun convert(helper: BaseViewHolder, item: FilterSelectorItemBean) {
            helper.getView<RoundTextView>(com.calmevel.zuhaobao.R.id.rtItem).apply {
                text = item.name
                if (item.isSelected) {
                    setTextColor(ColorResolver.getColor(this@CardItemsAdapter.context, R.color.white))
                    setRadius(4f.dp)
                    setViewBackgroundColor(ColorResolver.getColor(this@CardItemsAdapter.context, com.calmevel.zuhaobao.R.color.moe_theme))
                } else {
                    setTextColor(ColorResolver.getColor(this@CardItemsAdapter.context, com.calmevel.zuhaobao.R.color.color_333333))
                    setRadius(4f.dp)
                    setViewBackgroundColor(ColorResolver.getColor(this@CardItemsAdapter.context, com.aotu.acc.R.color.color_FAFAFA))
                }
            }
        }
    }
}
