/*
 * Shows a paged list of the user's orders for the one order type passed in the fragment arguments.
 * initialize wires a fragment-scoped UserCenterViewModel, whose order-list LiveData feeds each
 * page into listData through the base class handler, and the adapter renders listData.
 * Pull-to-refresh reloads from page 1, load-more fetches the next page, and an
 * OrderListChangeEvent on EventBus also reloads. Each row sets status colours, decides which
 * action views show, and may run its own per-holder countdown of the remaining rental time.
 */
package com.calmevel.zuhaobao.user.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zhwmodule.extension.getFormatDate2
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseFragment
import com.calmevel.zuhaobao.common.widget.EmptyCommonView
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.FragmentMyOrderListBinding
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.order.OrderDetailActivity
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.bean.OrderListChangeEvent
import com.calmevel.zuhaobao.order.bean.OrderStatus
import com.calmevel.zuhaobao.user.activity.UserOrderActivity
import com.calmevel.zuhaobao.user.viewModel.UserCenterViewModel
import com.calmevel.zuhaobao.user.widget.PriceRmbGemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyOrderListFragment : BaseFragment() {

    /**
     * Each holder keeps at most one CountDownTimer, so a reused row stops the previous item's
     * countdown before it shows the new one.
     */
    class OrderListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var countDownTimer: CountDownTimer? = null
        /**
         * Stopping the timer also hides tvTimeDes, so a row without a countdown never keeps stale
         * remaining-time text.
         */
        fun cancelTimer() {
            countDownTimer?.cancel()
            countDownTimer = null
            setGone(R.id.tvTimeDes, true)
        }

        /**
         * time is in seconds and becomes milliseconds with a one-second tick. onTick divides and
         * truncates, so 89,400 ms left shows as 89 seconds. The callback gets the same whole
         * seconds, and 0 on finish.
         */
        fun startTimer(time: Long, callbackHandler: ((remainTime: Long) -> Unit)) {
            setGone(R.id.tvTimeDes, false)
            // Any earlier timer is cancelled first, or two timers would write to the same
            // TextView.
            countDownTimer?.cancel()
            countDownTimer = null
            countDownTimer = object : CountDownTimer(time * 1000, 1000) {
                // At the end the text is hidden and 0 is reported, so the caller's stored
                // remaining time reaches zero.
                override fun onFinish() {
                    setGone(R.id.tvTimeDes, true)
                    callbackHandler.invoke(0)
                    countDownTimer?.cancel()
                    countDownTimer = null
                }

                override fun onTick(millisUntilFinished: Long) {
                    val remainTime = millisUntilFinished / 1000
                    setText(
                        R.id.tvTimeDes,
                        "剩余时间：" + remainTime.getFormatDate2()
                    )
                    callbackHandler.invoke(remainTime)
                }
            }
            countDownTimer?.start()
        }
    }

    private val layoutId = R.layout.fragment_my_order_list
    private var viewBinding: FragmentMyOrderListBinding? = null
    /**
     * This exact list instance is handed to the adapter, and the base refresh handler fills it.
     * Replacing the reference would split the adapter from the data.
     */
    private var listData: ArrayList<OrderDetailBean> = ArrayList()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentMyOrderListBinding.inflate(inflater, container, false)
        return viewBinding
    }

    private lateinit var viewModel: UserCenterViewModel

    /**
     * Set only in initialize from the "order_type" argument. Any fetch before that would find it
     * uninitialised.
     */
    private lateinit var orderType: UserOrderActivity.OrderType


    override fun initialize() {
        // Registration here is paired with unregistering in onDestroy, so events still arrive
        // between onDestroyView and onDestroy.
        EventBus.getDefault().register(this)

        viewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)
        arguments?.apply {
            // The argument must be present, as newInstance supplies it. Without it the non-null
            // assertion throws.
            orderType = getParcelable("order_type")!!
        }
        viewBinding?.apply {
            recycleView.apply {
                // Accessing listAdapter here creates the lazy adapter, with its empty view and
                // click listener.
                adapter = listAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
        // On success the page goes to the base handler. The empty view is enabled only after a
        // real response, so it cannot flash before the first load.
        viewModel.mOrderListLD.observe(this) {
            if (it != null && it.isSuccess && it.data != null) {
                handleRefreshLayoutWhenResponseSuccess(listAdapter, listData, it.data!!)
                listAdapter.isUseEmpty = listData.isEmpty()
            } else {
                handleRefreshLayoutWhenResponseError()
            }
            // The refresh spinner is stopped whether the request succeeded or failed.
            viewBinding?.apply {
                refreshLayout.finishRefresh()
            }
        }


        // Listeners are set before the first load, so later pulls reuse the same refresh path.
        initRefresh()
        refreshData()
    }



    private fun initRefresh() {
        mRefreshLayout?.setOnRefreshListener {
            refreshData()
        }
        mRefreshLayout?.setOnLoadMoreListener {
            // The page number rises before the request. getListFromNet always reads the current
            // mPageNum.
            mPageNum++
            getListFromNet()
        }
    }

    /**
     * A refresh goes back to page 1 and clears the no-more-data flag, so load-more works again
     * after the list has been exhausted.
     */
    private fun refreshData() {
        mPageNum = 1
        mRefreshLayout?.setNoMoreData(false)
        getListFromNet()
    }

    private fun getListFromNet() {
        viewModel.getOrderList(
            mPageNum,
            mPagerSize,
            orderType
        )
    }

    /**
     * InProgress orders open the order detail page, and Cancel or End orders open the account
     * detail page. Any other status does nothing.
     */
    private fun orderAction(
        status: OrderStatus,
        accountId: String?,
        orderNo: String?,
        rentStatus: Int
    ) {
        when (status) {
            OrderStatus.InProgress -> {
                OrderDetailActivity.jump(requireContext(), "订单列表", orderNo ?: "")
            }
            OrderStatus.Cancel,
            OrderStatus.End -> {
                AccountDetailActivity.show(requireContext(), accountId ?: "", "订单列表", false)
            }
            else -> {

            }
        }
    }

    private fun orderDetail(orderNo: String) {
        OrderDetailActivity.jump(requireContext(), "订单列表", orderNo)
    }

    inner class RecycleViewAdapter(list: MutableList<OrderDetailBean>) :
        BaseQuickAdapter<OrderDetailBean, OrderListViewHolder>(R.layout.layout_my_order_item, list) {

        /**
         * Cancels the row's countdown when the view is recycled, so the timer stops writing into a
         * detached row.
         */
        override fun onViewRecycled(holder: OrderListViewHolder) {
            super.onViewRecycled(holder)
            holder.cancelTimer()
        }


        override fun convert(helper: OrderListViewHolder, item: OrderDetailBean) {
            helper.setText(R.id.tvOrderNo, item.orderNo)
            helper.setText(R.id.tvAccountNo, item.accountGameId)

            //复制订单号
            helper.getView<View>(R.id.ivCopyAccount).setOnClickListener {
                ClipboardHelper().copyText(item.orderNo)
                ToastUtils.showShort("复制成功")
            }
            helper.getView<AccountBaseInfoView>(R.id.layoutAccountInfoView)
                .setBaseInfo(item.accountId ?: "", "订单列表", item.accountTitle, item.serverName, item.collectPicUrl, item.labels ?: mutableListOf(),
                    null,if(item.accountStartType == 9) 1 else 0, false
                )
            helper.setText(R.id.tvOrderTime, item.createTime)

            helper.setText(R.id.tvPayStatus, item.orderStatusName)
            // The pay-status card and its text get fixed colours for the three known statuses.
            // Other statuses keep whatever colours the view already had.
            helper.getView<CardView>(R.id.cardPayStatus)?.run {
                when(item.mOrderStatus){
                    OrderStatus.InProgress -> {
                        setCardBackgroundColor(ColorResolver.getColor(R.color.color_FFE9D2))
                        helper.setTextColor(R.id.tvPayStatus,ColorResolver.getColor(R.color.color_F27A1A))
                    }
                    OrderStatus.Cancel -> {
                        setCardBackgroundColor(ColorResolver.getColor(R.color.color_F5F6F8))
                        helper.setTextColor(R.id.tvPayStatus,ColorResolver.getColor(R.color.color_F2F4F7))
                    }
                    OrderStatus.End -> {
                        setCardBackgroundColor(ColorResolver.getColor(R.color.color_F2F4F7))
                        helper.setTextColor(R.id.tvPayStatus,ColorResolver.getColor(R.color.color_EEEFF1))
                    }
                    else -> {}
                }
            }

            helper.setText(R.id.tvOrderStatus, item.mOrderStatus?.title)
            // The status enum supplies its own text colour and the background colour of the relet
            // card.
            item.mOrderStatus?.run {
                helper.setTextColor(R.id.tvOrderStatus, textColor)
            }
            item.mOrderStatus?.run {
                backColor.apply {
                    helper.getView<CardView>(R.id.cviewRelet)?.run {
                        setCardBackgroundColor(this@apply)
                    }
                }
            }

            // These flags start from defaults on every bind. Reused rows therefore never inherit
            // visibility from an earlier item.
            var hideViewReliet = true //默认隐藏
            var hideViewDetail = false //默认显示
            var hideViewComplaint = true //默认隐藏

            // complaintStatus 1 shows the complaint text and marks detail hidden, which forces the
            // relet button hidden. Status 2 only shows the complaint text.
            if (item.complaintStatus == 1) {
                hideViewComplaint = false
                hideViewDetail = true
            } else if (item.complaintStatus == 2) {
                hideViewComplaint = false
            }
            helper.setText(R.id.tvComplaintStatus, item.complaintStatusName)
            helper.setGone(R.id.tvComplaintStatus, hideViewComplaint)

            // Relet is hidden only for an in-progress order with reletOption 0. For example,
            // InProgress with reletOption 1 shows it, and End with reletOption 0 shows it too.
            if (!hideViewDetail) {
                if (item.reletOption == 0 && item.mOrderStatus == OrderStatus.InProgress) {
                    hideViewReliet = true
                } else {
                    hideViewReliet = false
                }
            } else {
                hideViewReliet = true
            }
            helper.setGone(R.id.cviewRelet, hideViewReliet)


            helper.getView<View>(R.id.cviewRelet)?.setOnClickListener {
                // The click is ignored unless status, order number and account id are all present.
                if (item.mOrderStatus == null || item.orderNo == null || item.accountId == null) {
                    return@setOnClickListener
                }
                orderAction(
                    item.mOrderStatus!!,
                    item.accountId,
                    item.orderNo,
                    item.rentStatus ?: 0
                )
            }

            helper.getView<View>(R.id.cviewDetail)?.setOnClickListener {
                orderDetail(item.orderNo.orEmpty())
            }
            helper.setText(R.id.tvRentHours, "租用时长：" + item.wholeRentHour + "小时")


            item.wholeRealFee?.run {
                helper.getView<PriceRmbGemView>(R.id.priceRmbGem).config(toFloat())
            }
            // A positive expireSecond means there is remaining time. When timingStop is true, the
            // value is shown as static text with no ticking.
            if (null != item.expireSecond && item.expireSecond!! > 0) {
                if (item.timingStop == true) {
                    helper.cancelTimer()
                    helper.setGone(R.id.tvTimeDes, false)
                    helper.setText(R.id.tvTimeDes, "剩余时间：" + item.expireSecond?.getFormatDate2())
                } else {
                    // Each tick writes the remaining seconds back into the item. A later rebind
                    // then restarts from the latest value, not the original expiry.
                    helper.startTimer(item.expireSecond!!) {
                        item.expireSecond = it
                    }
                }
            } else {
                helper.cancelTimer()
            }

        }
    }

    /**
     * Created on first use and kept for the fragment's lifetime. Tapping the empty view opens
     * MainActivity and posts a tab-select event for tab 0.
     */
    private val listAdapter: RecycleViewAdapter by lazy {
        RecycleViewAdapter(listData).apply {
            setEmptyView(
                EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.Order)
                    .setOnClickListener {
                        requireContext().startActivity(Intent(requireContext(), MainActivity::class.java))
                        EventBus.getDefault()
                            .post(BottomTabSelectEvent(0))
                    }
            )
            // A row tap first submits a tracking event with the order's fields, then opens the
            // order detail when orderNo is not null.
            setOnItemClickListener { adapter, view, position ->
                listData[position].run {
                    DataTrackingSDKV2.trackOrderListClick(
                        "MyOrderListFragment",
                        orderNo,
                        orderStatus,
                        wholeRealFee,
                        gameId,
                        productId = accountId
                    ).submit()
                    orderNo?.run { orderDetail(this) }
                }
            }
            // The empty view starts disabled. The LiveData observer turns it on only when a loaded
            // page leaves the list empty.
            isUseEmpty = false
        }
    }

    /**
     * Creating the fragment here stores the order type under "order_type", which initialize
     * requires.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: UserOrderActivity.OrderType) =
            MyOrderListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("order_type", type)
                }
            }
    }

    /**
     * Runs on the main thread and reloads from page 1 whenever any order list change is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateOrder(event: OrderListChangeEvent) {
        refreshData()
    }

    override fun onDestroyView() {
        // The adapter outlives the view. Detaching it here drops the link between the adapter and
        // the destroyed RecyclerView.
        viewBinding?.recycleView?.adapter = null
        super.onDestroyView()
    }

   override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
