/*
 * Renders one collected game account as a rounded card and opens its detail page on tap. Assigning
 * accountBean runs config, which fills the title, remark icon, cover, area, prices, coupon tip,
 * cloud icon and property grid, then calls updateRentStatus for the status mask. DetailAdapter
 * binds the grid cells. Editing the remark writes the new text into the same bean and reruns
 * config, so the card follows the bean it was last given.
 */
package com.calmevel.zuhaobao.home

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.expand.toPrice
import com.calmevel.scan.code.login.R
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.ViewAccountDetailItemSimpleBinding
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.detail.bean.PropCount
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.widget.CollectEditRemarkDialog
import com.vallario.expand.dp
import com.vallario.expand.getResColor

class CollectAccountDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val viewBinding by lazy {
        ViewAccountDetailItemSimpleBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * config runs before the field is stored, so during config accountBean still holds the
     * previous bean; assigning null leaves the views as they were and only clears the field.
     */
    var accountBean: GameAccountBean? = null
        set(value) {
            value?.let {
                config(it)
            }
            field = value
        }

    /**
     * Each cell shows upContent over downContent; upColor is applied only when non-empty and
     * parseable, otherwise the layout's text color stays.
     */
    class DetailAdapter(data: MutableList<PropCount>) :
        BaseQuickAdapter<PropCount, BaseViewHolder>(R.layout.item_account_details, data) {
        override fun convert(helper: BaseViewHolder, item: PropCount) {
            helper.setText(R.id.txtUp, item.upContent)
            if ((item.upColor ?: "").isNotEmpty()) {
                try {
                    helper.setTextColor(R.id.txtUp, Color.parseColor(item.upColor))
                } catch (e: Exception) {
                }
            }
            helper.setText(R.id.txtDown, item.downContent)
            // 每行最后一项不显示分隔线
            if ((helper.bindingAdapterPosition + 1) % data.size.coerceAtMost(5) == 0) {
                helper.setVisible(R.id.viewLine1, false)
            } else {
                helper.setVisible(R.id.viewLine1, true)
            }
        }
    }

    init {
        // 设置卡片阴影
        cardElevation = 0f
        // 设置卡片圆角
        radius = 15f.dp
        addView(viewBinding.root)

        // The bean is read at click time, so a tap before any bean is set does nothing; otherwise
        // the click is tracked first, then the detail page opens, with an empty id if the bean has
        // none.
        viewBinding.clContent.setOnClickListener {
            accountBean?.apply {
                DataTrackingSDKV2.trackCollectListClick(
                    pageName = "CollectAccountDetailView",
                    productId = id,
                    priceHour = getHourMoney(),
                    priceDay = getDayMoney(),
                    gameId = gameId,
                    category = "租号"
                ).submit()
                AccountDetailActivity.show(context, id ?: "", "收藏", false)
            }
        }
    }

    private fun config(bean: GameAccountBean) {
        if (bean.showRemark == 1) {
            viewBinding.imgRemark.isVisible = true
        } else {
            viewBinding.imgRemark.isVisible = false
        }
        // The remark replaces the title only while remarks are shown and the remark is non-empty;
        // otherwise the account title is used.
        if (bean.showRemark == 1 && bean.remarkTitle?.isNotEmpty() == true) {
            viewBinding.tvTitle.text = bean.remarkTitle
        } else {
            viewBinding.tvTitle.text = bean.title
        }
        // The listener is replaced on every config; the callback captures this bean, sets its
        // remarkTitle and rebinds, so the title updates without a new bean being assigned.
        viewBinding.imgRemark.setOnClickListener {
            val remarkCallback = object : CollectRemarkCallback {
                override fun onSuccess(newRemark: String?) {
                    bean.remarkTitle = newRemark
                    config(bean)
                }
            }
            CollectEditRemarkDialog(
                context,
                bean.id ?: "",
                bean.remarkTitle,
                remarkCallback
            ).showDialog()

        }
        bean.collectPicUrl?.let {
            GlideManager.loadImage(it, viewBinding.imgAvatar)
        }
        viewBinding.tvArea.text = "${bean.gameName}  ${bean.serverName}"
        // Both price pairs are built even when the base price is null; a coupon price wins and
        // colors the unit with vip_card_v1, otherwise the base price goes through toPrice with
        // "0.0" as fallback and black_50 as color.
        val hourPrice: Pair<String?, Int> =
            if (TextUtils.isEmpty(bean.couponHourPrice)) {
                (bean.priceHour.toString().toPrice() ?: "0.0") to context.getResColor(R.color.black_50)
            } else {
                (bean.couponHourPrice ?: "0.0").toPrice() to context.getResColor(R.color.vip_card_v1)
            }
        val dayPrice: Pair<String?, Int> =
            if (!TextUtils.isEmpty(bean.couponDayPrice)) {
                (bean.couponDayPrice ?: "0.0").toPrice() to context.getResColor(R.color.vip_card_v1)
            } else {
                (bean.price24.toString().toPrice() ?: "0.0") to context.getResColor(R.color.black_50)
            }
        // Visibility of each price row depends only on the base price being non-null, not on any
        // coupon.
        if (bean.priceHour != null) {
            viewBinding.llHourPrice.isVisible = true
            viewBinding.tvHourPrice.text = hourPrice.first
            viewBinding.tvHourPriceUnit.setTextColor(hourPrice.second)
        } else {
            viewBinding.llHourPrice.isVisible = false
        }
        if (bean.price24 != null) {
            viewBinding.llDayPrice.isVisible = true
            viewBinding.tvDayPrice.text = dayPrice.first
            viewBinding.tvDayPriceUnit.setTextColor(dayPrice.second)
            // The approximate hourly hint appears only for a day-only account without a day
            // coupon, built from longPriceHour.
            if (bean.priceHour != null || !TextUtils.isEmpty(bean.couponDayPrice)) {
                viewBinding.tvAboutHour.isVisible = false
            } else {
                viewBinding.tvAboutHour.let {
                    val longRent = SpannableBuilders.create("约¥${bean.longPriceHour}")
                        .append("/小时")
                        .foregroundColor(ColorResolver.resolve(R.color.color999))
                        .build()
                    it.text = longRent
                    it.isVisible = true
                }
            }
        } else {
            viewBinding.llDayPrice.isVisible = false
            viewBinding.tvAboutHour.isVisible = false
        }
        // The tip shows when either coupon price is non-empty.
        val isCouponPriceTipsHidden = TextUtils.isEmpty(bean.couponHourPrice) && TextUtils.isEmpty(bean.couponDayPrice)
        viewBinding.couponPriceTips.isVisible = !isCouponPriceTipsHidden
        if (bean.cloud == 1) {
            viewBinding.imgCloud.isVisible = true
        } else {
            viewBinding.imgCloud.isVisible = false
        }

        val rvDetail = viewBinding.recycleView
        // A null or empty list hides the grid; otherwise a new adapter and min(size, 5) grid
        // columns are set, matching the divider rule in DetailAdapter.
        if ((bean.collectPropCounts ?: listOf()).isEmpty()) {
            rvDetail.isVisible = false
        } else {
            rvDetail.adapter = DetailAdapter((bean.collectPropCounts ?: arrayListOf()).toMutableList())
            rvDetail.layoutManager = GridLayoutManager(rvDetail.context, (bean.collectPropCounts ?: listOf()).size.coerceAtMost(5))
            rvDetail.isVisible = true
        }
        updateRentStatus(bean)
    }

    /**
     * Public so the mask can be refreshed alone; a null bean leaves it unchanged. Statuses -1, 1
     * and 7 show the mask with their label, while 0 and any other value hide it.
     */
    fun updateRentStatus(bean: GameAccountBean?) {
        if (bean == null) {
            return
        }
        when (bean.rentStatus) {
            -1 -> {
                viewBinding.tvMask.isVisible = true
                viewBinding.tvMask.text = "已下架"
            }

            0 -> {
                viewBinding.tvMask.isVisible = false
            }

            1 -> {
                // 租赁中的..
                viewBinding.tvMask.isVisible = true
                viewBinding.tvMask.text = "租用中"
            }

            7 -> {
                viewBinding.tvMask.isVisible = true
                viewBinding.tvMask.text = "维护中"
            }

            else -> {
                viewBinding.tvMask.isVisible = false
            }
        }
    }
}
