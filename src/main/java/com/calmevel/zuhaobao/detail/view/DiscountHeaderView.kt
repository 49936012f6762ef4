package com.calmevel.zuhaobao.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.ViewDiscountHeaderBinding
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean

/**
 * Head of the discount sheets: the rent packages of an account with their prices, and its hourly
 * discount texts. The coupon row shows only when the account has coupons.
 */
class DiscountHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ViewDiscountHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateUI(bean: AccountDetailBean?) {
        val tcs = bean?.tcs.orEmpty()
        viewBinding.llDiscount.visibility = if (tcs.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.recycleView.layoutManager = LinearLayoutManager(context)
        viewBinding.recycleView.adapter = PriceAdapter(tcs.toMutableList())
        val hourDiscount = bean?.hourDiscount.orEmpty().mapNotNull { it.content }
        viewBinding.tvHourDiscount.visibility = if (hourDiscount.isEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvHourDiscount.text = hourDiscount.joinToString("  ")
        viewBinding.llCoupon.visibility = if (bean?.hasCoupon == true) View.VISIBLE else View.GONE
    }

    /**
     * One rent package a row: its name, the price and the price before discount.
     */
    class PriceAdapter(data: MutableList<AccountDetailBean.Tc>) :
        BaseQuickAdapter<AccountDetailBean.Tc, BaseViewHolder>(R.layout.itemview_discount_price, data) {
        override fun convert(holder: BaseViewHolder, item: AccountDetailBean.Tc) {
            holder.setText(R.id.tv_calender, item.name ?: item.time)
                .setText(R.id.tv_price_current, "¥${item.price ?: ""}")
                .setText(R.id.tv_price_origin, item.outPrice ?: "")
                .setGone(R.id.tv_price_origin, item.outPrice.isNullOrEmpty())
        }
    }
}
