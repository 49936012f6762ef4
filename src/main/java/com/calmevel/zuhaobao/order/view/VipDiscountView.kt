/*
 * Shows the best usable discount coupon on an order confirmation screen and lets the user switch
 * to it. setData picks the coupon from the VIP list or the order's valid list, then sets the tag,
 * reduced price and tip row according to the currently selected coupon type. Clicking the view
 * shows the discount and reports the coupon through selectCallback. If no coupon qualifies,
 * dismissCallback runs and the view is left unchanged.
 */
package com.calmevel.zuhaobao.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calmevel.zuhaobao.databinding.ViewVipDiscountBinding
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.widget.CouponUtils

class VipDiscountView : ConstraintLayout {

    @JvmOverloads
    constructor(
        context: Context, attributeSet: AttributeSet? = null
    ) : super(context, attributeSet) {
        // The root is inflated with attachToParent false, so it must be added here.
        addView(viewBinding.root)
    }

    private val viewBinding: ViewVipDiscountBinding by lazy {
        ViewVipDiscountBinding.inflate(LayoutInflater.from(context), this, false)
    }

    fun setData(
        isOpenVip: Boolean,
        selectCouponType: Int?,
        confirm: ConfirmOrderBean,
        selectCallback: (CouponBean) -> Unit,
        dismissCallback: () -> Unit
    ) {
        // With isOpenVip, only usable coupons from memberOrderVo are candidates. A null list at
        // any step falls through to dismissCallback.
        val maxMonthVip = if (isOpenVip) confirm.memberOrderVo?.vipCouponList?.filter { it.canUse == true } else confirm.validCouponList
        // Picks the usable discount coupon with the lowest discount factor
        maxMonthVip?.filter { it.type == 1 && it.canUse == true }?.minByOrNull {
            // A null discountNum ranks as 1, so a coupon with 0.8 wins over one with no value.
            it.discountNum ?: 1F
        }?.let {
            when (selectCouponType) {
                1 -> {
                    // Type 1 is already selected, so the computed reduction replaces the tag.
                    viewBinding.vipTag.visibility = View.GONE
                    viewBinding.tvReducePrice.visibility = View.VISIBLE
                    viewBinding.tvReducePrice.text = String.format(" - ¥%s", CouponUtils.calculateDiscountMoney(it, confirm, 1))
                    viewBinding.desc.text = "红包与折扣无法同享，已选择VIP折扣"
                    viewBinding.llTips.visibility = View.VISIBLE
                }

                null -> {
                    // Nothing is selected yet, so the tag shows the coupon's terms and the tip row
                    // stays hidden.
                    viewBinding.vipTag.visibility = View.VISIBLE
                    viewBinding.tvReducePrice.visibility = View.GONE
                    viewBinding.vipDesc.text = it.useTerms
                    viewBinding.desc.text = "红包与折扣无法同享，已选择红包"
                    viewBinding.llTips.visibility = View.GONE
                }

                else -> {
                    viewBinding.vipTag.visibility = View.VISIBLE
                    viewBinding.tvReducePrice.visibility = View.GONE
                    viewBinding.vipDesc.text = it.useTerms
                    viewBinding.desc.text = "红包与折扣无法同享，已选择红包"
                    viewBinding.llTips.visibility = View.VISIBLE
                }
            }
            // Each setData call replaces this listener, which keeps this call's coupon and order.
            // The click leaves llTips as it is.
            setOnClickListener { _ ->
                viewBinding.vipTag.visibility = View.GONE
                viewBinding.tvReducePrice.visibility = View.VISIBLE
                viewBinding.tvReducePrice.text = String.format(" - ¥%s", CouponUtils.calculateDiscountMoney(it, confirm, 1))
                viewBinding.desc.text = "红包与折扣无法同享，已选择VIP折扣"
                selectCallback(it)
            }
        } ?: dismissCallback()
    }

}
