/*
 * Shows one category of props as a six-column grid, with an empty-state view when the category has
 * no items. newInstance packs the PropCategoryBean and the game id into the arguments. initialize
 * reads them back, gives the items to ContentAdapter and, when there are none, adds the empty view
 * to the root. Each cell shows the item name, an image drawn by SkinDealFactory from the game id
 * and incline, and an optional card colour.
 */
package com.calmevel.zuhaobao.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.databinding.FragmentCommonPropDetailBinding
import com.calmevel.zuhaobao.detail.bean.PropCategoryBean
import com.calmevel.zuhaobao.detail.bean.PropDetailBean
import com.calmevel.zuhaobao.utils.SkinDealFactory
import com.vallario.expand.toColor
import kotlin.jvm.JvmStatic

class CommonPropDetailPageFragment() : BaseFragment() {
    private var skin: PropCategoryBean? = null
    private var gameId: String? = null
    /**
     * Set by getViewBinding. While it is null, the null-safe calls in initialize do nothing, so no
     * adapter is attached.
     */
    private var viewBinding : FragmentCommonPropDetailBinding? = null

    override fun getLayoutId() = R.layout.fragment_common_prop_detail

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentCommonPropDetailBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initialize() {
        arguments?.let {
            // A missing argument, or one that is not a PropCategoryBean, leaves skin null. That
            // produces an empty grid and the empty view.
            skin = it.getSerializable(ARG_PARAM1) as? PropCategoryBean
            gameId = it.getString(ARG_PARAM2)
        }

        viewBinding?.recycleView?.apply {
            // Null items become a new empty list, so the adapter always gets a list. The same
            // gameId is passed on for every cell.
            adapter = ContentAdapter(skin?.items ?: arrayListOf(),gameId)
            layoutManager = GridLayoutManager(context, 6)
        }

        if ((skin?.items ?: emptyList()).isEmpty()) {
            // The empty view is added only when the fragment's root view is a ViewGroup. It is
            // added after the grid and sized to fill the root.
            val emptyCommonView = EmptyCommonView(requireContext())
                .setUI(EmptyCommonView.Type.List)
            (view as? ViewGroup)?.addView(
                emptyCommonView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    companion object {
        /**
         * newInstance writes these keys and initialize reads them, so the two must use the same
         * keys.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(
            heroSkins: PropCategoryBean,
            gameId: String
        ) = CommonPropDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, heroSkins)
                    putString(ARG_PARAM2, gameId)
                }
            }
    }


    inner class ContentAdapter(
        list: MutableList<PropDetailBean>,
        var gameId: String?,
    ) : BaseQuickAdapter<PropDetailBean,BaseViewHolder>(R.layout.item_common_content,list) {
        override fun convert(helper: BaseViewHolder, item: PropDetailBean) {
            helper.setText(R.id.content,item.name)
            // A null gameId or propImg is passed as an empty string. item.incline is passed
            // through unchanged.
            SkinDealFactory.getInstance().handlerImageByGameId(gameId?:"",helper.getView<ImageView>(R.id.contentImg),item.propImg?:"",item.incline)

            // Only a non-empty bgColor that parses as a colour is applied; another string keeps
            // the default background.
            if (item.bgColor != null && item.bgColor.isNotEmpty()){
                item.bgColor.toColor()?.let { helper.getView<CardView>(R.id.bg)?.setCardBackgroundColor(it) }
            }
        }
    }

}
