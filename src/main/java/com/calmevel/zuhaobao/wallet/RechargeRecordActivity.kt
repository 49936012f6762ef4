/*
 * Shows a paged list of recent wallet records with no date filter. initialize sets up the
 * navigation bar, the list and the refresh callbacks, attaches the observer, then requests the
 * first page through walletRecentList using the inherited page counter. Pull-to-refresh resets
 * that counter to 1 and load-more increments it. Every response reaches the observer, which hands
 * it to the inherited success or error handler along with mData, the list the adapter also shows.
 * The navigation bar's right action opens RechargeMoreRecordActivity for browsing by month.
 */
package com.calmevel.zuhaobao.wallet

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.databinding.ActivityRechargeRecordBinding
import com.calmevel.zuhaobao.utils.RechargeRecordItemDecoration
import com.calmevel.zuhaobao.wallet.adapter.RechargeRecordAdapter
import com.calmevel.zuhaobao.wallet.bean.RechargeRecordBean
import java.util.ArrayList

/**
 * This registered ARouter path lets the screen open by path as well as through startActivity
 * below.
 */
@Route(path = "/app/common/rechargeRecordList")
class RechargeRecordActivity : BaseActivity() {

    private val binding by lazy { ActivityRechargeRecordBinding.inflate(layoutInflater) }
    private val mWalletViewModel by lazy { ViewModelProvider(this).get(WalletViewModel::class.java) }
    /**
     * Shared by the adapter and the success handler, so both see the same rows.
     */
    private val mData = ArrayList<RechargeRecordBean>()

    override fun getLayoutId() = R.layout.activity_recharge_record

    override fun getViewBinding(): ViewBinding = binding

    private val mAdapter by lazy {
        RechargeRecordAdapter(mData).apply {
            setEmptyView(
                EmptyCommonView(this@RechargeRecordActivity).setUI(EmptyCommonView.Type.List)
            )
        }
    }

    override fun initialize() {
        ARouter.getInstance().inject(this)
        initUi()
        initRv()
        initRefresh()
        // initVm runs before this first request, so the observer is registered before its result
        // is posted.
        initVm()
        mWalletViewModel.walletRecentList(mPageNum, mPagerSize)
    }

    private fun initRefresh() {
        mRefreshLayout?.setOnRefreshListener {
            // Refresh restarts at page one, while load-more below keeps counting up from the last
            // page requested.
            mPageNum = 1
            mWalletViewModel.walletRecentList(mPageNum, mPagerSize)
        }
        mRefreshLayout?.setOnLoadMoreListener {
            ++mPageNum
            mWalletViewModel.walletRecentList(mPageNum, mPagerSize)
        }
    }

    private fun initRv() {
        with(binding.recyclerview) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            addItemDecoration(RechargeRecordItemDecoration(this.context))
        }
    }

    private fun initUi() {
        // The right-hand navigation action leads to the month-filtered record screen.
        binding.navComponent.setRightClickListener {
            RechargeMoreRecordActivity.startActivity(this@RechargeRecordActivity)
        }
    }

    private fun initVm() {
        // A non-null list is passed with the adapter and mData to the success handler; a null
        // response or null data goes to the error handler.
        mWalletViewModel.mWalletRecentListLD.observe(this, { res ->
            val data = res?.data as List<RechargeRecordBean>?
            if (data != null) {
                handleRefreshLayoutWhenResponseSuccess(mAdapter, mData, data)
            } else {
                handleRefreshLayoutWhenResponseError()
            }
        })
    }

    companion object {
        /**
         * Starts the screen with no extras; the route path above is the other way to open it.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, RechargeRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
