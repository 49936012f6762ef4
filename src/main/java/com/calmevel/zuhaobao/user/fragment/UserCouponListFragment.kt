/*
 * Shows one kind of coupon, chosen by the CouponType argument, as a paged list. newInstance puts
 * the type into the arguments, and initialize reads it back, attaches the adapter and observes the
 * view model LiveData that matches the type. It then wires pull-to-refresh and load-more and asks
 * for page 1. Every answer is merged into listData, which is the list the adapter was built on.
 * Refresh resets the page to 1, and load-more moves to the next page.
 */
package com.calmevel.zuhaobao.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.user.activity.UserCouponActivity.CouponType
import com.calmevel.zuhaobao.user.adapter.BaseCouponAdapter
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel

/**
 * Bundle key that newInstance writes and initialize reads, so both must use this same constant.
 */
private const val RED_BAG_TYPE = "red_bag_type"

/**
 * 红包列表: one tab of UserCouponActivity, the usable or the expired coupons, paged.
 */
class UserCouponListFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(type: CouponType): UserCouponListFragment {
            val fragment = UserCouponListFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(RED_BAG_TYPE, type)
            }
            return fragment
        }
    }

    /**
     * Default used when the arguments hold no type, so a fragment built without newInstance lists
     * available coupons.
     */
    private var couponType: CouponType = CouponType.Available
    private var recyclerView: RecyclerView? = null
    /**
     * The same list goes to the adapter and to handleRefreshLayoutWhenResponseSuccess.
     */
    private val listData: ArrayList<CouponBean> = arrayListOf()

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so each tab gets its own
     * instance.
     */
    private val viewModel: UserCenterViewModel by lazy {
        ViewModelProvider(this)[UserCenterViewModel::class.java]
    }

    /**
     * Lazy because requireContext, used for the empty view, works only once the fragment is
     * attached.
     */
    private val listAdapter by lazy {
        BaseCouponAdapter(listData).apply {
            setEmptyView(EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.Coupon))
            // The empty view stays hidden until the first answer.
            isUseEmpty = false
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_coupon_list

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        // Inflates the layout by hand and keeps the RecyclerView; the returned ViewBinding only
        // hands back this root.
        val root = inflater.inflate(R.layout.fragment_user_coupon_list, container, false)
        recyclerView = root.findViewById(R.id.recycle_view)
        return ViewBinding { root }
    }

    override fun initialize() {
        // Must run before the LiveData choice below, which depends on couponType.
        arguments?.getParcelable<CouponType>(RED_BAG_TYPE)?.let { couponType = it }
        recyclerView?.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
        }
        val listLD = if (couponType == CouponType.Available) {
            viewModel.mAvailableCouponListLD
        } else {
            viewModel.mUnAvailableCouponListLD
        }
        // A null answer marks a failed request.
        listLD.observe(viewLifecycleOwner) {
            if (it != null) {
                handleRefreshLayoutWhenResponseSuccess(listAdapter, listData, it.data)
                // The empty view appears only after a successful answer. For example, if page 1
                // brings 0 items, listData is empty and the view is shown.
                listAdapter.isUseEmpty = listData.isEmpty()
            } else {
                handleRefreshLayoutWhenResponseError()
            }
        }
        mRefreshLayout?.setOnRefreshListener { refreshData() }
        mRefreshLayout?.setOnLoadMoreListener {
            // Moves to the next page before the request; refreshData puts it back to 1.
            mPageNum++
            getListFromNet()
        }
        refreshData()
    }

    private fun refreshData() {
        mPageNum = 1
        // Clears the no-more-data flag so load-more works again after a full reload.
        mRefreshLayout?.setNoMoreData(false)
        getListFromNet()
    }

    private fun getListFromNet() {
        viewModel.getCouponList(mPageNum, mPagerSize, couponType)
    }
}
