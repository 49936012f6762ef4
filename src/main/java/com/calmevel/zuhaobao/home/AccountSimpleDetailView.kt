/*
 * Shows one game account as a flat rounded card with its title or user remark, avatar, area,
 * hourly and daily prices (coupon prices override base ones), a cloud badge, a grid of property
 * counts and a rental-status mask. Assigning accountBean runs config, which fills every view of
 * the inflated binding and ends with updateRentStatus. Callers can also call updateRentStatus
 * alone to refresh just the mask. The remark dialog writes the edited text back into the same
 * bean, and a tap opens the detail screen for whatever bean is set at that moment.
 */
package com.calmevel.zuhaobao.home

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.expand.toPrice
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.ViewAccountDetailItemSimpleBinding
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.detail.bean.PropCount
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.widget.CollectEditRemarkDialog
import com.vallario.expand.dp
import com.vallario.expand.getResColor

class AccountSimpleDetailView@JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, @AttrRes defStyleAttr:Int = 0): CardView(context, attributeSet, defStyleAttr){

     /**
      * Inflated with attachToParent false because init adds the root itself with addView, so the
      * layout is attached exactly once.
      */
     private val viewBinding: ViewAccountDetailItemSimpleBinding by lazy {   ViewAccountDetailItemSimpleBinding.inflate(LayoutInflater.from(context), this, false) }

    var accountBean: GameAccountBean? = null
    set(value) {
        // config runs only for a non-null value and before the field is stored; assigning null
        // clears the bean but leaves the old contents on screen.
        value?.let {
            config(it)
        }
        field = value
    }

    init {
        cardElevation = 0f
        radius = 15f.dp
        addView(viewBinding.root)

        // The bean is read at tap time, so a later assignment changes the target; a null id is
        // passed as an empty string.
        viewBinding.clContent.setOnClickListener {
            accountBean?.let {
                AccountDetailActivity.show(context, it.id ?: "", filterStatus = false)
            }
        }
    }

    private fun config(bean: GameAccountBean) {
        if (bean.showRemark != 1){
            viewBinding.imgRemark.isVisible = false
        } else {
            viewBinding.imgRemark.isVisible = true
        }
        // The remark replaces the title only when remarks are enabled and the remark text is
        // non-empty; otherwise the plain title is shown.
        if (bean.showRemark == 1 && bean.remarkTitle != null && bean.remarkTitle?.isNotEmpty() == true) {
            viewBinding.tvTitle.text = bean.remarkTitle
        } else {
            viewBinding.tvTitle.text = bean.title
        }
        // The listener is replaced on every config and captures this bean; an empty edit restores
        // the original title but is still stored as the remark.
        viewBinding.imgRemark.setOnClickListener {
            CollectEditRemarkDialog(
       context, bean.id ?: "",bean.remarkTitle,  editHandler = { s ->
                if (s.isNotEmpty()){
                    viewBinding.tvTitle.text = s
                } else {
                    viewBinding.tvTitle.text = bean.title
                }
                bean.remarkTitle = s
            }).showDialog()
        }
        // When collectPicUrl is null, no load happens and the avatar is cleared.
        val picUrl = bean.collectPicUrl
        if (picUrl != null) {
           GlideManager.loadImage(picUrl, viewBinding.imgAvatar)
        } else {
           viewBinding.imgAvatar.setImageDrawable(null)
        }
         viewBinding.tvArea.text = bean.gameName.toString()  + "  " + bean.serverName.toString()
        // Coupon prices take precedence and are shown in the highlight color
        val price: Pair<String?, Int> = (if (TextUtils.isEmpty(bean.couponHourPrice).not()) {
             Pair((bean.couponHourPrice ?: "0.0").toPrice(), context.getResColor(R.color.jc_price_color))
        } else {
             // The fallback text only reaches the screen when priceHour is non-null, because the
             // hourly row is hidden otherwise.
             Pair(bean.priceHour.toString().toPrice() ?:"0.0",context.getResColor(R.color.jc_price_color_font))
        })
        val priceDay: Pair<String?, Int> = (if (TextUtils.isEmpty(bean.couponDayPrice).not()) {
             Pair((bean.couponDayPrice ?: "0.0").toPrice(),context.getResColor(R.color.jc_price_color))
        } else {
                Pair(bean.price24.toString().toPrice() ?: "0.0", context.getResColor(R.color.jc_price_color_font))
        })

        // Visibility follows the base price, not the coupon price, so a coupon hourly price is
        // only shown when priceHour is set too.
        if (bean.priceHour != null) {
            viewBinding.llHourPrice.visibility = View.VISIBLE
            viewBinding.tvHourPrice.text = price.first
            viewBinding.tvHourPriceUnit.setTextColor(price.second)
        } else {
            viewBinding.llHourPrice.visibility = View.GONE
        }
        if (bean.price24 != null) {
            viewBinding.llDayPrice.visibility = View.VISIBLE
            viewBinding.tvDayPrice.text = priceDay.first
            viewBinding.tvDayPriceUnit.setTextColor(priceDay.second)
            // The approximate hourly hint appears only for a day-only account without a day
            // coupon. For example, priceHour null, price24 set and couponDayPrice empty shows "约¥"
            // followed by longPriceHour and "/小时".
            if (bean.priceHour == null && TextUtils.isEmpty(bean.couponDayPrice)) {
                val builder = SpannableBuilders.create("约¥" + bean.longPriceHour).text("/小时")
                    .foregroundColor(ColorResolver.getColor(R.color.jc_text_color_main_999))
                    .build()
                viewBinding.tvAboutHour.text = builder
                viewBinding.tvAboutHour.visibility = View.VISIBLE
            } else {
                viewBinding.tvAboutHour.visibility = View.GONE
            }
        } else {
            viewBinding.llDayPrice.visibility = View.GONE
            viewBinding.tvAboutHour.visibility = View.GONE
        }
        // The coupon tips show as soon as either coupon price is non-empty.
        val isPreview = TextUtils.isEmpty(bean.couponHourPrice) && TextUtils.isEmpty(bean.couponDayPrice)
        viewBinding.couponPriceTips.isVisible = !isPreview
        if (bean.cloud == 1) {
            viewBinding.imgCloud.visibility = View.VISIBLE
        } else {
            viewBinding.imgCloud.visibility = View.GONE
        }

        val rvCollect = viewBinding.recycleView
        // When the list is empty, the old adapter is left in place and only the view is hidden.
        if (bean.collectPropCounts.isNullOrEmpty()) {
            rvCollect.visibility = View.GONE
        } else {
            rvCollect.adapter = DetailAdapter((bean.collectPropCounts ?: arrayListOf()).toMutableList())
            // Column count is min(size, 5). For example, 3 props give 3 columns, and 8 props give
            // 5 columns over two rows.
            rvCollect.layoutManager = GridLayoutManager(
                rvCollect.context,
                (bean.collectPropCounts ?: arrayListOf()).size.coerceAtMost(5)
            )
            rvCollect.visibility = View.VISIBLE
        }

        updateRentStatus(bean)
    }

    /**
     * 修改租用状态
     */
    fun updateRentStatus(bean: GameAccountBean?){
        // A null bean leaves the current mask as it is.
        bean?:return
        // -1 shows "已下架", 1 shows "租用中" and 7 shows "维护中"; 0 and every other code hide the mask.
        when(bean.rentStatus){
            -1->{
                viewBinding.tvMask.visibility = View.VISIBLE
                viewBinding.tvMask.text = "已下架"
            }
            0->{
                viewBinding.tvMask.visibility = View.GONE
            }
            1->{
                viewBinding.tvMask.visibility = View.VISIBLE
                viewBinding.tvMask.text = "租用中"
            }
            7 -> {
                viewBinding.tvMask.visibility = View.VISIBLE
                viewBinding.tvMask.text = "维护中"
            }
            else-> {
                viewBinding.tvMask.visibility = View.GONE
             }
        }
    }
    /**
     * Binds each PropCount into the item layout. It is given a fresh mutable copy of the bean's
     * list.
     */
    class DetailAdapter(data: MutableList<PropCount>) : BaseQuickAdapter<PropCount, BaseViewHolder>(R.layout.item_detail_list_view, data) {
        override fun convert(helper: BaseViewHolder, item: PropCount) {
            helper.setText(R.id.tvUp, item.upContent)
            val tvUp = helper.getView<TextView>(R.id.tvUp)
            // On first bind the layout's default colors are cached in the view's tag. Recycled
            // rows reset to that color, so they never keep a previous item's upColor.
            val defaultColors = (tvUp.getTag(R.id.tvUp) as? ColorStateList)
                ?: tvUp.textColors.also { tvUp.setTag(R.id.tvUp, it) }
            tvUp.setTextColor(defaultColors)
            if ((item.upColor ?: "").isNotEmpty()) {
                try {
                    // Color.parseColor throws on a malformed string. The exception is swallowed,
                    // and the item keeps the layout's text color.
                    helper.setTextColor(R.id.tvUp, Color.parseColor(item.upColor))
                } catch (e: Exception) {
                }
            }
            helper.setText(R.id.tvDown, item.downContent)
            // The divider is hidden on the last item of each row (rows of at most 5 items).
            if ((helper.bindingAdapterPosition + 1) % data.size.coerceAtMost(5) == 0) {
                // With 8 items the row width is 5. Position 4 gives 5 % 5 = 0, so its divider is
                // hidden; position 7 gives 8 % 5 = 3, so its divider stays visible.
                helper.setVisible(R.id.viewLine, false)
            } else {
                helper.setVisible(R.id.viewLine, true)
            }
        }
    }
}
