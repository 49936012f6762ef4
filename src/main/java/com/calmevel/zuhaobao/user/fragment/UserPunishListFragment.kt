/*
 * Shows punishment records of one RecordType as a paged list. The type comes from the arguments
 * that newInstance sets. initialize reads the type, attaches the adapter and observes
 * mPunishRecordListLD, then wires refresh and load-more and loads page 1. Each answer is merged
 * into listData, which backs the adapter. Tapping a row opens the detail screen for the record's
 * id, and the copy button puts the punishment number on the clipboard. onResume reloads from page
 * 1 when the last answer held records.
 */
package com.calmevel.zuhaobao.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.FragmentUserPunishListBinding
import com.calmevel.zuhaobao.user.activity.UserPunishActivity.RecordType
import com.calmevel.zuhaobao.user.activity.UserPunishDetailActivity
import com.calmevel.zuhaobao.user.bean.PunishBean
import com.calmevel.zuhaobao.user.viewModel.UserPunishDetailViewModel
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView

/**
 * Key for the RecordType argument; newInstance writes the literal "record_type", which has the
 * same text.
 */
private const val RECORD_TYPE = "record_type"

/**
 * 处罚记录列表
 */
class UserPunishListFragment : BaseFragment() {
    /**
     * Set in getViewBinding and read later by initialize and the observer, so it is null until the
     * view is inflated.
     */
    private var viewBinding: FragmentUserPunishListBinding? = null
    override fun getLayoutId(): Int = R.layout.fragment_user_punish_list

    companion object {
        @JvmStatic
        fun newInstance(type: RecordType): UserPunishListFragment {
            val fragment = UserPunishListFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("record_type", type)
            }
            return fragment
        }
    }

    /**
     * Assigned in initialize; getListFromNet reads it, and reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recordType: RecordType
    private val viewModel: UserPunishDetailViewModel by lazy {
        ViewModelProvider(this)[UserPunishDetailViewModel::class.java]
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentUserPunishListBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * The same list backs the adapter and receives the merged answers.
     */
    private var listData: ArrayList<PunishBean> = arrayListOf()

    private val listAdapter by lazy {
        RecycleViewAdapter(listData).apply {
            setEmptyView(EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.Punish))
            // Opens the detail screen with the record id as a string; a row with a null id does
            // nothing.
            setOnItemClickListener { _, _, pos ->
                val data = listData[pos].id
                data?.let {
                    orderDetail(data.toString())
                }
            }
            // Registers tvCopy so that the child click listener below receives its clicks.
            addChildClickViewIds(R.id.tvCopy)
            setOnItemChildClickListener { _, view, pos ->
                if (view.id == R.id.tvCopy) {
                    ClipboardHelper().copyText(listData[pos].punishNo)
                    ToastUtils.showShort("内容复制成功")
                }
            }
            // Keeps the empty view hidden until the first answer arrives.
            isUseEmpty = false
        }
    }

    private fun getListFromNet() {
        viewModel.getPunishRecordList(mPageNum, mPagerSize, recordType)
    }

    private fun initRefresh() {
        mRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
        mRefreshLayout?.setOnLoadMoreListener {
            mPageNum++
            getListFromNet()
        }
    }

    private fun orderDetail(orderNo: String) {
        // If mContext is null, no screen is opened.
        mContext?.let {
            UserPunishDetailActivity.startActivity(it, orderNo)
        }
    }

    private fun refreshData() {
        mPageNum = 1
        mRefreshLayout?.setNoMoreData(false)
        getListFromNet()
    }


    override fun initialize() {
        arguments?.let {
            recordType = it.getParcelable(RECORD_TYPE)!!
        }
        viewBinding?.recycleView?.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // A null value marks a failed request. In both cases the refresh animation on the
        // binding's refreshLayout is stopped afterwards.
        viewModel.mPunishRecordListLD.observe(this) { it ->
            it?.let {
                handleRefreshLayoutWhenResponseSuccess(listAdapter, listData, it)
                // The empty view shows only after a successful answer left no records.
                listAdapter.isUseEmpty = listData.isEmpty()
            } ?: handleRefreshLayoutWhenResponseError()
            viewBinding?.refreshLayout?.finishRefresh()
        }
        initRefresh()
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the last answer had records, for example when coming back from the
        // detail screen; a null or empty last answer skips the reload.
        if (!viewModel.mPunishRecordListLD.value.isNullOrEmpty()) {
            refreshData()
        }
    }

    inner class RecycleViewAdapter(list: MutableList<PunishBean>) :
        BaseQuickAdapter<PunishBean, BaseViewHolder>(R.layout.recycle_item_user_punish, list) {
        override fun convert(helper: BaseViewHolder, item: PunishBean) {
            helper.apply {
                // The title always shows the punishment number, even when the price block below is
                // hidden.
                setText(R.id.tvTitle, "处罚单号：${item.punishNo}")
                setText(R.id.tvTime, item.createTime)
                setText(R.id.tvMsg, item.message)
                // A null price counts as 0. For example, punishPrice null gives 0.0f, so tvPrice
                // is hidden, and the refund and status views are not touched for that row.
                if ((item.punishPrice ?: 0.0f) != 0.0f) {
                    getView<PriceRmbGemView>(
                        R.id.tvPunishPrice
                    ).config(item.punishPrice)
                    // setGone with false makes the view visible.
                    setGone(R.id.tvPrice, false)
                    // The refund view shows only for a refund strictly above 0; a null refund
                    // counts as 0 and hides it.
                    if ((item.refundPrice ?: 0f) > 0f) {
                        setGone(R.id.tvRefundPrice, false)
                    } else {
                        setGone(R.id.tvRefundPrice, true)
                    }

                    val ivPay = getView<CardView>(R.id.ivBg)
                    val tvState = getView<TextView>(R.id.tvState)
                    // 1 is paid, -1 and 3 are cancelled, and 0 is payable and shown in red. Other
                    // statuses show a gray card with no text.
                    when (item.status) {
                        1 -> {
                            ivPay.setCardBackgroundColor(ColorResolver.getColor(R.color.common_gray_4))
                            tvState.text = "已支付"
                        }
                        -1, 3 -> {
                            ivPay.setCardBackgroundColor(ColorResolver.getColor(R.color.common_gray_4))
                            tvState.text = "已取消"
                        }
                        0 -> {
                            ivPay.setCardBackgroundColor(ColorResolver.getColor(R.color.common_red_5))
                            tvState.text = "支付"
                        }
                        else -> {
                            ivPay.setCardBackgroundColor(ColorResolver.getColor(R.color.common_gray_4))
                            tvState.text = ""
                        }
                    }
                } else {
                    setGone(R.id.tvPrice, true)
                }
            }
        }
    }
}
