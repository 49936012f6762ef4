/*
 * Shows a hero's skins as a six-column grid, with an empty-state view when there are none.
 * newInstance stores a PropHeroCategoryBean as a Parcelable argument. initialize reads it back and
 * hands heroSkins to ContentAdapter. When that list is empty or missing, it adds the empty view,
 * sized to fill the root. Each cell loads the skin image through GlideManager with a placeholder
 * and shows the skin's name.
 */
package com.calmevel.zuhaobao.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.FragmentPropDetailPageBinding
import com.calmevel.zuhaobao.detail.bean.HeroSkinBean
import com.calmevel.zuhaobao.detail.bean.PropHeroCategoryBean
import kotlin.jvm.JvmStatic

class MOBAHeroDetailPageFragment() : BaseFragment() {
    private var skin: PropHeroCategoryBean? = null
    /**
     * Set by getViewBinding. If it is null, initialize attaches no adapter.
     */
    private var viewBinding : FragmentPropDetailPageBinding? = null

    override fun getLayoutId() = R.layout.fragment_prop_detail_page

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentPropDetailPageBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initialize() {
        arguments?.let {
            // For a missing key, the nullable cast leaves skin null instead of throwing.
            skin = it.getParcelable(ARG_PARAM1) as PropHeroCategoryBean?
        }
        viewBinding?.recycleView?.apply {
            // Null heroSkins becomes a new empty list for the adapter.
            adapter = ContentAdapter(skin?.heroSkins?: arrayListOf())
            layoutManager = GridLayoutManager(context, 6)
        }

        // The empty view is added only when the root view is a ViewGroup.
        if ((skin?.heroSkins ?: emptyList()).isEmpty()) {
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
         * newInstance writes this key and initialize reads it.
         */
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(heroSkins: PropHeroCategoryBean) =
            MOBAHeroDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, heroSkins)
                }
            }
    }


    inner class ContentAdapter(
        list: MutableList<HeroSkinBean>
    ) : BaseQuickAdapter<HeroSkinBean,BaseViewHolder>(R.layout.item_hero_content,list) {
        override fun convert(helper: BaseViewHolder, item: HeroSkinBean) {
            // A null propImg is passed as an empty string, together with the default placeholder
            // drawable.
            GlideManager.loadImage(item.propImg?:"",helper.getView<ImageView>(R.id.skinImg),R.drawable.bg_default_place_holder)
            helper.setText(R.id.contentTitle,item.name)
        }
    }

}
