/*
 * Shows a paged list of message items fetched through the activity-scoped UserCenterViewModel.
 * initialize sets up the refresh layout, the list and the LiveData observer before the first
 * refreshData call, so the first response already has an observer. Pull-to-refresh, becoming
 * visible again and tapping the error view all reset to page 1 and fetch again, while load-more
 * advances the page. Each response is handed to the base-class helper together with mData, which
 * the adapter shares. Tapping an item marks it read and runs its route.
 */
package com.calmevel.zuhaobao.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.EmptyCommonView.Type
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.databinding.FragmentMessageBinding
import com.calmevel.zuhaobao.home.adapter.NotifyMsgListAdapter
import com.calmevel.zuhaobao.home.bean.MessageBean
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel

class MessageFragment : BaseFragment() {
    private val layoutId: Int = R.layout.fragment_message

    private val mUserViewModel: UserCenterViewModel by activityViewModels()
    private var viewBinding: FragmentMessageBinding? = null

    private var mData: ArrayList<MessageBean> = arrayListOf()
    /**
     * The adapter wraps the same mData instance, so a click position indexes mData directly. The
     * read flag is changed only on the local item, and notifyItemChanged redraws just that row.
     */
    private val mNotifyMsgListAdapter: NotifyMsgListAdapter by lazy {
        NotifyMsgListAdapter(mData).apply {
            setOnItemClickListener { _, _, position ->
                mData[position].readStatus = 1
                // A null jumpRoute is passed to the router as an empty string.
                RouterManage.executeRouter(requireContext(), mData[position].jumpRoute ?: "")

                notifyItemChanged(position)
            }
        }
    }

    private fun getListDataFromNet() {
        mUserViewModel.getMessageList(mPageNum, mPagerSize)
    }

    private fun initRefresh() {
        mRefreshLayout?.run {
            setOnRefreshListener {
                refreshData()
            }
            setOnLoadMoreListener {
                // The page is advanced before the request, so from page 2 the next call asks for
                // page 3.
                mPageNum++
                getListDataFromNet()
            }
        }
    }

    private fun initRv() {
        viewBinding?.recyclerView?.run {

            layoutManager = LinearLayoutManager(context)
            adapter = mNotifyMsgListAdapter
        }
    }

    private fun initVm() {

        // The observer is tied to the fragment's lifecycle rather than the view's. It handles
        // success and failure separately and then runs getTopData in both cases.
        mUserViewModel.mMessageListLD.observe(this) {

            val data = it?.data
            if (it?.isSuccess.nullAsFalse()) {
                handleRefreshLayoutWhenResponseSuccess(mNotifyMsgListAdapter, mData, data ?: listOf())
                // After the merge, the message empty view is set only when no items are left, for
                // example when page 1 returns an empty list.
                if (mData.size == 0) {
                    mNotifyMsgListAdapter.setEmptyView(getEmptyView())
                }
            } else {
                handleRefreshLayoutWhenResponseError()
                // On failure, the error view replaces the empty view, and tapping it restarts from
                // page 1.
                mNotifyMsgListAdapter.setEmptyView(EmptyCommonView(requireContext()).setUI(Type.Error).apply {
                    setOnClickListener {
                        refreshData()
                    }
                })
            }

            mUserViewModel.getTopData()
        }


    }

    override fun getEmptyView(): View {
        return EmptyCommonView(requireContext()).setUI(Type.Message)
    }

    fun refreshData() {
        mPageNum = 1
        getListDataFromNet()
    }

    /**
     * Each time the fragment is shown again after being hidden, the list reloads from page 1.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshData()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentMessageBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initialize() {

        initRefresh()
        initRv()
        initVm()

        // The first load runs last, so the observer and the adapter already exist when data
        // arrives.
        refreshData()
    }


    companion object {

        @JvmStatic
        fun newInstance() = MessageFragment()
    }
}
