/*
 * Shows a bottom dialog listing recharge coupons. Setup wires the list, the close controls and a
 * ViewModel observer. Coupons from an account detail bean passed in the arguments fill the shared
 * list first. The first-recharge list fetched through the ViewModel is then appended to that same
 * list, and a notify call follows each change.
 */
package com.calmevel.zuhaobao.wallet.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseDialogFragment
import com.calmevel.zuhaobao.databinding.DialogRechargeCouponFragmentBinding
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.detail.view.DiscountHeaderView
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.user.adapter.BaseCouponAdapter
import com.calmevel.zuhaobao.wallet.WalletViewModel

class RechargeCouponDialogFragment : BaseDialogFragment() {

    private var viewBinding: DialogRechargeCouponFragmentBinding? = null

    private val mWalletViewModel: WalletViewModel by lazy {
        ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    private lateinit var discountHeader: DiscountHeaderView

    /**
     * The adapter is built around this exact list instance, so it has to be changed in place;
     * reassigning it would leave the adapter showing the old list.
     */
    private var couponList: MutableList<CouponBean> = mutableListOf()
    private val couponAdapter: CouponListAdapter by lazy {
        CouponListAdapter(couponList)
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.dialog_recharge_coupon_fragment

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = DialogRechargeCouponFragmentBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initialize() {
        viewBinding?.recycleViewCoupon?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
        }
        viewBinding?.imgClose?.setOnClickListener {
            dismiss()
        }
        viewBinding?.viewTopMask?.setOnClickListener {
            dismiss()
        }
        arguments?.apply {
            updateUI(getParcelable("BEAN"))
        }

        // The dialog is the lifecycle owner here. A successful result with non-null data is added
        // after any coupons taken from the arguments rather than replacing them.
        mWalletViewModel.mRechargeListLD.observe(this) {
            it?.apply {
                if (isSuccess && data != null) {
                    data?.also { data ->
                        couponList.addAll(data)
                        couponAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        mWalletViewModel.getFirstRechargeList()
    }

    private fun updateUI(bean: AccountDetailBean?) {
        // The header is updated only once it has been assigned, because reading an unset lateinit
        // property throws.
        if (::discountHeader.isInitialized) {
            discountHeader.updateUI(bean)
        }
        // Clearing first means a null bean, or one with no coupons, leaves the list empty.
        couponList.clear()
        if (!bean?.coupons.isNullOrEmpty()) {
            couponList.addAll(bean?.coupons!!)
        }
        couponAdapter.notifyDataSetChanged()
    }

    class CouponListAdapter(data: MutableList<CouponBean>) : BaseCouponAdapter(data) {
        override fun convert(helper: BaseViewHolder, item: CouponBean) {
            super.convert(helper, item)
            // Hides the condition text for every coupon row after the base adapter has bound it.
            helper.setGone(R.id.tv_condition, true)
        }
    }

    companion object {
        /**
         * Creates an instance with no arguments, so initialize skips updateUI and only the fetched
         * list is shown.
         */
        fun show(fragmentManager: FragmentManager) {
            val fragment = RechargeCouponDialogFragment()
            fragment.show(fragmentManager, "RechargeCouponDialogFragment")
        }
    }
}
