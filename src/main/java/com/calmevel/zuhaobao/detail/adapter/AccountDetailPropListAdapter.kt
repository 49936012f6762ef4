/*
 * Binds each prop item in an account detail list. It sizes the framed image box from the item's
 * picture size, loads an optional background picture and the prop image with Glide, fills in the
 * name texts and shows up to four corner label images. The margin, padding, line count and image
 * transform for each game come from SkinDealFactory keyed by gameId. Views are shown, hidden or
 * resized on every bind, so a recycled holder does not keep the previous item's look.
 */
package com.calmevel.zuhaobao.detail.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.expand.setMargin
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.detail.bean.PropDetailBean
import com.calmevel.zuhaobao.utils.SkinDealFactory
import com.vallario.expand.toColor
import com.vallario.widget.layout.RoundFrameLayout

class AccountDetailPropListAdapter(data: MutableList<PropDetailBean>, var gameId:String) :
    BaseQuickAdapter<PropDetailBean, BaseViewHolder>(R.layout.item_account_detail_prop, data) {
    override fun convert(helper: BaseViewHolder, item: PropDetailBean) {
        // The right margin comes from the per-game setting and is applied only when positive; zero
        // or less leaves the margin the holder already has.
        val marginEnd = SkinDealFactory.getInstance().getMarginEnd(gameId)
        if (marginEnd > 0) {
            helper.itemView.setMargin(right = marginEnd)
        }

        //图片大小
        var width = ConvertUtils.dp2px(50f)
        // The default is a 50dp square. Both picWidth and picHeight must be positive to replace
        // it. For example, 60 and 40 become dp2px(60) by dp2px(40), while 60 with a null height
        // keeps 50 by 50.
        var height = ConvertUtils.dp2px(50f)

        if ((item.picWidth ?: 0) > 0 && (item.picHeight ?: 0) > 0) {
            width = ConvertUtils.dp2px((item.picWidth ?: 0).toFloat())
            height = ConvertUtils.dp2px((item.picHeight ?: 0).toFloat())
        }


        val flPropImgView = helper.getView<RoundFrameLayout>(R.id.fl_prop_bg)

        val flPropImgMarginLP = flPropImgView.layoutParams as ViewGroup.MarginLayoutParams
        flPropImgMarginLP.width = width
        flPropImgMarginLP.height = height
        flPropImgView.layoutParams = flPropImgMarginLP
        flPropImgView.minimumHeight = width
        // bgColor is converted with toColor; a null value falls back to white.
        flPropImgView.setViewBackgroundColor(item.bgColor?.toColor() ?: Color.WHITE)


        val ivPropBg = helper.getView<ImageView>(R.id.iv_prop_bg)
        // Visibility is set on every bind so that a recycled row from an item with a background
        // does not keep showing it.
        ivPropBg.visibility = if (TextUtils.isEmpty(item.backgroundPic)) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(item.backgroundPic)) {
            Glide.with(ivPropBg)
                    .load(item.backgroundPic)
                    .override(width, height)
                    .into(ivPropBg)
        }

        val ivPropImg = helper.getView<ImageView>(R.id.iv_prop_img)
        val padding = SkinDealFactory.getInstance().getPadding(gameId)
        ivPropImg.setPadding(padding, padding, padding, padding)
        // Both images are requested at the box size computed above. The prop image also gets a
        // transform that the factory picks from the item, inside the per-game padding.
        Glide.with(ivPropImg)
                .load(item.propImg)
                .override(width, height)
                .apply(SkinDealFactory.getInstance().getImageTransform(item))
                .into(ivPropImg)


        setPropName(helper, item)
        setPropLabel(helper, item)
    }

    /**
     * Puts the main name in a fixed-width TextView limited to the per-game line count. parentName
     * is shown in the second TextView only when it is not empty.
     */
    private fun setPropName(helper: BaseViewHolder, item: PropDetailBean) {
        val typeName = item.name ?: ""
        val tmpTypeName = item.parentName ?: ""

        val tvTitleView = helper.getView<TextView>(R.id.tv_prop_name)
        val tvTmpTitleView = helper.getView<TextView>(R.id.tv_prop_name_tmp)
        // Title width in dp is titleWidth when positive, otherwise 52. For example, null or 0
        // gives dp2px(52) and 80 gives dp2px(80).
        val titleWidth = if ((item.titleWidth ?: 0) > 0) item.titleWidth ?: 0 else 52
        val tvTitleViewWidth = ConvertUtils.dp2px(titleWidth.toFloat())

        tvTitleView.maxLines = SkinDealFactory.getInstance().getMaxLines(gameId)
        val titleTxtMarginLP = tvTitleView.layoutParams as ViewGroup.MarginLayoutParams
        titleTxtMarginLP.width = tvTitleViewWidth
        tvTitleView.layoutParams = titleTxtMarginLP
        tvTitleView.text = typeName

        if (tmpTypeName.isNotEmpty()) {
            tvTmpTitleView.visibility = View.VISIBLE
            tvTmpTitleView.text = tmpTypeName
        } else {
            tvTmpTitleView.visibility = View.GONE
        }
    }

    /**
     * Hides all four corner labels first, then shows and loads each one whose URL is not empty, so
     * labels from a recycled row never carry over to this item. Each visible label is 20dp wide,
     * and its height wraps the loaded image.
     */
    private fun setPropLabel(helper: BaseViewHolder, item: PropDetailBean) {
        helper.setGone(R.id.iv_item_props_label_1, true)
        helper.setGone(R.id.iv_item_props_label_2, true)
        helper.setGone(R.id.iv_item_props_label_3, true)
        helper.setGone(R.id.iv_item_props_label_4, true)
        if (!TextUtils.isEmpty(item.topLeftLabel)) {
            helper.setGone(R.id.iv_item_props_label_1, false)
            val mLabelOne = helper.getView<ImageView>(R.id.iv_item_props_label_1)
            val layoutParams = mLabelOne.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ConvertUtils.dp2px(20f)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mLabelOne.layoutParams = layoutParams
            Glide.with(mLabelOne)
                    .load(item.topLeftLabel)
                    .into(mLabelOne)
        }
        if (!TextUtils.isEmpty(item.topRightLabel)) {
            helper.setGone(R.id.iv_item_props_label_2, false)
            val mLabelOne = helper.getView<ImageView>(R.id.iv_item_props_label_2)
            val layoutParams = mLabelOne.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ConvertUtils.dp2px(20f)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mLabelOne.layoutParams = layoutParams
            Glide.with(mLabelOne)
                    .load(item.topRightLabel)
                    .into(mLabelOne)
        }
        if (!TextUtils.isEmpty(item.bottomLeftLabel)) {
            helper.setGone(R.id.iv_item_props_label_3, false)
            val mLabelOne = helper.getView<ImageView>(R.id.iv_item_props_label_3)
            val layoutParams = mLabelOne.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ConvertUtils.dp2px(20f)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mLabelOne.layoutParams = layoutParams
            Glide.with(mLabelOne)
                    .load(item.bottomLeftLabel)
                    .into(mLabelOne)
        }
        if (!TextUtils.isEmpty(item.bottomRightLabel)) {
            helper.setGone(R.id.iv_item_props_label_4, false)
            val mLabelOne = helper.getView<ImageView>(R.id.iv_item_props_label_4)
            val layoutParams = mLabelOne.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ConvertUtils.dp2px(20f)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mLabelOne.layoutParams = layoutParams
            Glide.with(mLabelOne)
                    .load(item.bottomRightLabel)
                    .into(mLabelOne)
        }
    }
}
