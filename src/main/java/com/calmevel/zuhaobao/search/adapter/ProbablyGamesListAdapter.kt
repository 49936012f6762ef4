/*
 * Lists keyword suggestions and highlights the typed search text in each one using the primary
 * color. Each row also shows the matching game name as a tag. Only item type 1 is registered and
 * bound.
 */
package com.calmevel.zuhaobao.search.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.search.bean.KeywordAssociationBean

class ProbablyGamesListAdapter(
    data: MutableList<MultiItemEntityBean<Any>>
) :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(data) {

    /**
     * Every start index is tested, so every occurrence is colored, including overlapping ones. For
     * example, "aaa" with the tag "aa" gets spans covering 0–2 and 1–3.
     */
    private fun changeText(context: String, tag: List<String>): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(context)
        tag.forEach { tagItem ->
            context.indices.forEach {
                // The match is case-sensitive, so "Ab" does not highlight "ab".
                if (context.regionMatches(it, tagItem, 0, tagItem.length, ignoreCase = false)) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ColorResolver.getColor(R.color.colorPrimary)
                        ), it, it + tagItem.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

            }
        }

        return spannableString
    }


    override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<Any>) {
        helper.run {
            // Branches on the item's own type rather than the holder's view type.
            when (item.itemType) {
                1 -> {
                    val tag = item.t as? KeywordAssociationBean
                    tag?.let {
                        val key = it.keyword
                        // A null search key becomes "", which matches at every index and adds
                        // zero-length spans that color no characters.
                        val searchKey = it.searchKey ?: ""
                        setText(
                            R.id.tv_probably_games_item_title,
                            changeText(key, arrayListOf(searchKey))
                        )
                        // The tag shows the game name from the same bean whose keyword is
                        // displayed.
                        setText(R.id.tv_classify_tag, tag.gameName)
                    }
                }
            }
        }
    }

    /**
     * Only type 1 has a layout, so items of any other type cannot be shown by this adapter.
     */
    init {
        addItemType(
            1,
            R.layout.item_probably_game
        )
    }

}
