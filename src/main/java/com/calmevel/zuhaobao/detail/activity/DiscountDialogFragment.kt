package com.calmevel.zuhaobao.detail.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialogFragment
import com.calmevel.zuhaobao.databinding.DialogDiscountFragmentBinding
import com.calmevel.zuhaobao.detail.adapter.RedPacketHorizontalAdapter
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.view.DiscountHeaderView

/**
 * Bottom sheet of the detail page: type 1 lists the account's coupons (red packets), type 2 its
 * rent packages and hourly discounts. Nothing opens without a loaded detail.
 */
class DiscountDialogFragment : BaseDialogFragment() {

    companion object {
        private const val BEAN = "BEAN"
        private const val TYPE = "TYPE"

        fun show(fragmentManager: FragmentManager, bean: AccountDetailBean?, type: Int) {
            bean ?: return
            DiscountDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BEAN, bean)
                    putInt(TYPE, type)
                }
            }.show(fragmentManager, DiscountDialogFragment::class.java.name)
        }
    }

    private var viewBinding: DialogDiscountFragmentBinding? = null

    override fun getLayoutId() = R.layout.dialog_discount_fragment

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = DialogDiscountFragmentBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initialize() {
        val bean = arguments?.getParcelable<AccountDetailBean>(BEAN)
        val isCoupon = arguments?.getInt(TYPE) == 1
        val binding = viewBinding ?: return
        binding.tvNaviTitle.text = if (isCoupon) "可用红包" else "折扣套餐"
        binding.llCouponContent.visibility = if (isCoupon) View.VISIBLE else View.GONE
        binding.llDiscountContent.visibility = if (isCoupon) View.GONE else View.VISIBLE
        binding.recycleViewCoupon.layoutManager = LinearLayoutManager(context)
        binding.recycleViewCoupon.adapter = RedPacketHorizontalAdapter(bean?.coupons.orEmpty().toMutableList())
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        binding.recycleView.adapter = DiscountHeaderView.PriceAdapter(bean?.tcs.orEmpty().toMutableList())
        val hourDiscount = bean?.hourDiscount.orEmpty().mapNotNull { it.content }
        binding.tvHourDiscount.visibility = if (hourDiscount.isEmpty()) View.GONE else View.VISIBLE
        binding.tvHourDiscount.text = hourDiscount.joinToString("  ")
        binding.imgClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.imgClose2.setOnClickListener { dismissAllowingStateLoss() }
        binding.viewDismiss.setOnClickListener { dismissAllowingStateLoss() }
    }
}
