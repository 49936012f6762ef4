/*
 * Shows the coupon row of an order confirmation as either a grey hint text or the chosen coupon's
 * reduction amount. When isOpenVip is true, setData builds its candidate list from the member VIP
 * coupons that pass canUse; otherwise it uses the confirm bean's validCouponList. An empty
 * candidate list shows a no-coupon message and stops there. A non-null coupon whose type is not 1
 * is shown as a reduction and marked selected.
 */
package com.calmevel.zuhaobao.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.calmevel.scan.code.login.R
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewCouponSelectBinding
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean

class CouponSelectView : ConstraintLayout {

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * The binding is inflated without a parent, and init then adds its root as a child of this
     * layout.
     */
    private val viewBinding by lazy {
        ViewCouponSelectBinding.inflate(LayoutInflater.from(context))
    }

    init {
        addView(viewBinding.root)
    }


    fun setData(isOpenVip:Boolean, coupon: CouponBean?, confirm: ConfirmOrderBean){

        // A missing member order or VIP list falls back to an empty list, so this branch never
        // yields null.
        val validCouponBeans: MutableList<CouponBean> = if (isOpenVip) {
            confirm.memberOrderVo?.vipCouponList?.filter { it.canUse }?.toMutableList() ?: mutableListOf()
        } else {
            confirm.validCouponList ?: mutableListOf()
        }

        if (validCouponBeans.isNullOrEmpty()) {
            viewBinding.tvCouponDesc.visibility = View.VISIBLE
            viewBinding.tvCouponReduce.visibility = View.GONE
            viewBinding.tvCouponDesc.text =
                SpannableBuilders.create("暂无可用优惠券")
                    .setForegroundColor(ColorResolver.getColor(R.color.black_60))
                    .build()
            return
        }

        viewBinding.run {
            // Type 1 is handled exactly like no coupon. The hint shows couponMsg when it is
            // present and not opening VIP; otherwise it shows a generic view-all text.
            if (coupon?.type == 1 || coupon == null) { //未选中状态
                // 开通会员时不展示订单的优惠券提示
                val couponDesc = if (confirm.couponMsg != null && !isOpenVip) confirm.couponMsg!! else "查看所有优惠券"
                tvCouponDesc.text =
                    SpannableBuilders.create(couponDesc)
                        .setForegroundColor(ColorResolver.getColor(R.color.black_60))
                        .build()
                tvCouponDesc.visibility = VISIBLE
                tvCouponReduce.visibility = GONE
            } else {
                tvCouponDesc.visibility = View.GONE
                tvCouponReduce.visibility = View.VISIBLE
                tvCouponReduce.config(coupon.reduceCost)
                // This mutates the caller's coupon object, so the selected flag stays set after
                // this view returns.
                coupon.isSelected = true
            }
        }
    }

}
