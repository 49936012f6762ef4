/*
 * Shows one rental order's detail as a list of typed rows and routes row buttons and the bottom
 * button to game launch, renewal, refunds, copying and customer support. The order number comes
 * from the router-injected field or, failing that, the "id" extra. Every reload (resume,
 * pull-down, retry, adapter callback, refresh event) asks the view model for the detail by that
 * number. The orderDetailData observer rebuilds the whole list and restyles the header and button
 * by whether orderStatus is 1, while emailVerifyCodeLiveData only updates the code row.
 */
package com.calmevel.zuhaobao.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.TrackingConstants
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.multi.MultiAppHelper
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.common.ItemType
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.databinding.ActivityOrderDetailBinding
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.order.adapter.OrderDetailAdapter
import com.calmevel.zuhaobao.order.adapter.OrderDetailChildClickId
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zuhaobao.order.dialog.LocalScanLoginTipsDialog
import com.calmevel.zuhaobao.utils.QiYuUtil
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.getResColor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/order/detail")
class OrderDetailActivity : BaseActivity<OrderDetailActivityViewModel, ActivityOrderDetailBinding>(){
    /**
     * Filled by ARouter.inject in initData; jump() passes the number as "id" instead, so initData
     * falls back to that extra when this stays empty.
     */
    @Autowired(name = "orderNo")
    @JvmField
    var mOrderNo: String = "" // 系统订单号
    private val adapter by lazy { OrderDetailAdapter() }
    /**
     * Read lazily on first use in the observer; empty when the extra is absent.
     */
    val mPreviousPage: String by lazy { intent?.getStringExtra("previous_page") ?: "" }

    companion object {
        /**
         * Latest loaded detail, reassigned on each load; as a companion field it stays set after
         * this activity is gone. The child-click listener declares a local of the same name that
         * shadows it.
         */
        var orderDetail: OrderDetailBean? = null

        fun jump(context: Context, previousPage: String, orderNo: String) {
            val intent =
                Intent(context, OrderDetailActivity::class.java).apply {
                    putExtra("id", orderNo)
                    putExtra("previous_page", previousPage)
                }
            context.startActivity(intent)
        }
    }

    /**
     * Same status value that onRetryClick passes to switchPageStatus while reloading.
     */
    override fun defaultPageStatus() = 1

    override fun initData() {
        // Injection must run before the emptiness check, or the fallback would always overwrite
        // the routed number.
        ARouter.getInstance().inject(this)
        if(TextUtils.isEmpty(mOrderNo)){
            mOrderNo = intent?.getStringExtra("id") ?: ""
        }
        configBar(isTransparentStatusBar = true)
        // No load is started here; the first request comes from onResume.
        initView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // Lets adapter rows ask the page to reload the order.
        adapter.onRefreshDataCallback = {
            onRefreshPageData()
        }
        // Only the refund row reacts to a plain item click.
        adapter.setOnItemClickListener { _, view, position ->
            var bean = adapter.data.safeGet(position)
            var orderBean = bean?.t as OrderDetailBean?
            if (bean?.itemType == ItemType.订单详情退款信息.ordinal) {
                // Only complaintStatus exactly 0 keeps the refund page closed; null or any other
                // value, e.g. 2, opens refundDetail for the order number.
                var closeRefundPage = orderBean?.complaintStatus != null && orderBean?.complaintStatus == 0
                if (!closeRefundPage && orderBean != null) {
                    RouteTo.baseAppWeb(H5Address.refundDetail(orderBean.orderNo))
                }
            }
        }

        // Unknown view ids map to the else branch and do nothing.
        adapter.setOnItemChildClickListener { _, view, position ->
            var orderDetail: OrderDetailInfoBean? = null
            var item = adapter.data.safeGet(position)?.t as OrderDetailBean?
            when (OrderDetailChildClickId.from(view.id)) {
                OrderDetailChildClickId.上号教程 -> {
                    // Confirming the tips dialog takes the same path as the bottom launch button.
                    LocalScanLoginTipsDialog(this) {
                        launchGame()
                    }.showDialog()
                }

                OrderDetailChildClickId.显示邮箱验证码 -> {
                    // The fetched code arrives through emailVerifyCodeLiveData, observed in
                    // createdObserve.
                    viewModel.fetchEmailVerifyCode(mOrderNo)
                }

                OrderDetailChildClickId.复制邮箱验证码 -> {
                    // Uses the last fetched code; before any fetch the value is null and only the
                    // "no code" toast shows.
                    var code = viewModel.emailVerifyCodeLiveData.value?.second
                    if (code.isNullOrEmpty()) {
                        ToastUtils.showShort("暂无验证码可复制")
                    } else {
                        ClipboardHelper().copyText(code)
                        ToastUtils.showShort("已复制验证码")
                    }
                }

                OrderDetailChildClickId.账号信息 -> {
                    AccountDetailActivity.show(this, item?.accountId ?: "", "订单详情页", false)
                }

                OrderDetailChildClickId.复制账号 -> {
                    orderDetail = item?.zhwOrderInfo
                    var accountInfo = orderDetail?.passInfo

                    // With no pass info an empty string is copied and the success toast still
                    // shows.
                    ClipboardHelper().copyText(accountInfo?.accountNo?:"")
                    ToastUtils.showShort("复制成功")
                }

                OrderDetailChildClickId.复制密码 -> {
                    orderDetail = item?.zhwOrderInfo
                    var passInfo = orderDetail?.passInfo

                    ClipboardHelper().copyText(passInfo?.pass?:"")
                    ToastUtils.showShort("复制成功")
                }

                OrderDetailChildClickId.客服 -> {
                    QiYuUtil.start("订单详情")
                }

                OrderDetailChildClickId.申请售后 -> {
                    viewModel.applyRefund(item?.orderNo)
                }

                OrderDetailChildClickId.复制订单号 -> {
                    ClipboardHelper().copyText(item?.orderNo ?: "")
                    ToastUtils.showShort("复制成功")
                }

                OrderDetailChildClickId.续租 -> {
                    // orderStatus 1 leads to renewal; any other or null status leads to renting
                    // again.
                    val targetActivity =
                        if (item?.orderStatus != null && item.orderStatus == 1) {
                            RenewalRechargeActivity::class.java
                        } else {
                            ConfirmOrderActivity::class.java
                        }
                    when (targetActivity) {
                        RenewalRechargeActivity::class.java -> {
                            val orderNo = item?.orderNo
                            val parentOrderId = item?.zhwOrderInfo?.orderInfo?.orderId
                            // The callback reloads the page once the renewal flow reports back.
                            RenewalRechargeActivity.jump(this, orderNo, parentOrderId) { onRefreshPageData() }
                        }

                        ConfirmOrderActivity::class.java -> {
                            // rentStatus 0 opens the confirm-order page for the same account;
                            // otherwise the account detail page opens.
                            if (item?.rentStatus != null && item.rentStatus == 0) {
                                ConfirmOrderActivity.jump(this, item.accountId ?: "", "")
                            } else {
                                AccountDetailActivity.show(this, item?.accountId ?: "", "订单详情页", false)
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun initView() {
        // Only pull-down refresh is used; load-more is off.
        viewBinding.swipeRefreshLayout.setEnableLoadMore(false)
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefreshPageData()
        }

        viewBinding.launchGame.setOnClickListener {
            launchGame()
        }

        // Logged-out users are sent to WeChat login instead of support.
        viewBinding.header.setRightImageClick {
            if (!UserDao.isLogin()) {
                RouteTo.userWxLogin()
            } else {
                QiYuUtil.start("订单详情")
            }
        }
    }

    /**
     * Works on the last loaded detail. With orderStatus 1 and accountChannel not 1 it tracks the
     * click and launches; accountChannel 1 returns silently. Any other status, or no data yet,
     * opens the account detail page, with an empty account id when data is null.
     */
    fun launchGame() {
        val data = viewModel.orderDetailData.value
        if (data?.orderStatus != null && data.orderStatus == 1) {
            val isAppMergeAccount = data?.accountChannel != null && data.accountChannel == 1
            if (isAppMergeAccount) {
                return
            }
            // Example: reletOption 1 sets the shared flag to true, null or 0 sets false; it is set
            // before StartGame.launch runs.
            MultiAppHelper.reletOption = data?.reletOption != null && data.reletOption == 1
            DataTrackingSDKV2.trackGameLaunchClick(
                "OrderDetailActivity",
                data.orderNo,
                data.accountId,
                data.gameId,
                data.orderStatus
            )
                .submit()
            StartGame.launch(
                data.outOrderId ?: "",
                mOrderNo,
                data.orderData ?: "",
                data.launcherInfoVo,
                data.launcherGameInfo
            )
        } else {
            AccountDetailActivity.show(this, data?.accountId ?: "", "订单详情页", false)
        }
    }

    override fun createdObserve() {
        // Only the second element of the pair, the code, is passed to the adapter.
        viewModel.emailVerifyCodeLiveData.observe(this){
            adapter.updateEmailVerifyCode(it.second)
        }

        viewModel.orderDetailData.observe(this) {
            // Runs on every load, including each onResume.
            orderDetail = it
            val faceInfo = it?.zhwOrderInfo?.faceInfo
            // Switches to the success state and ends any pull-down refresh, whichever way the load
            // started.
            switchPageSucceedStatus()
            viewBinding.swipeRefreshLayout.finishRefresh()
            DataTrackingSDKV2.trackOrderDetailView(
                "OrderDetailActivity",
                it.orderNo,
                it.orderStatus,
                it.wholeRealFee,
                it.gameId,
                productId = it.accountId,
                previousPage = mPreviousPage
            ).submit()

            // The button keeps one handler; launchGame repeats this status check to choose launch
            // or account detail.
            if(it.orderStatus != null && it.orderStatus == 1){
                viewBinding.launchGame.text = "启动游戏"
            }else{
                viewBinding.launchGame.text = "再次租用"
            }
            viewBinding.topBg.isVisible = it.orderStatus != null && it.orderStatus == 1

            // Non-active orders get a white header with black tint and no support icon; active
            // orders a transparent one over topBg.
            if (it.orderStatus == null || it.orderStatus != 1) {
                viewBinding.header.setBackgroundColor(getResColor(com.just.agentweb.R.color.white))
                viewBinding.header.setTintColor(com.calmevel.scan.code.login.R.color.black)
                viewBinding.header.setRightImageVisible(false)
            } else {
                viewBinding.header.setBackgroundColor(getResColor(com.calmevel.scan.code.login.R.color.transparent))
                viewBinding.header.setTintColor(com.just.agentweb.R.color.white)
                viewBinding.header.setRightImageVisible(true)
            }

            // Clearing first keeps repeated loads from appending duplicate rows.
            adapter.setNewInstance(arrayListOf())
            adapter.addData(MultiItemEntityBean(ItemType.订单详情订单状态, it))
            // A null complaintStatus counts as not 0, so fee null and status null still shows the
            // row: 0f > 0f is false, null != 0 is true.
            val showRefund = (it.wholeRefundFee ?: 0f) > 0f || it.complaintStatus != 0
            if (showRefund) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情退款信息, it))
            }
            // Face row needs faceStatus above 1 on an active order; faceStatus 2 also opens the
            // face status page, again on each load that returns it.
            if (faceInfo != null && faceInfo.faceStatus > 1 && it.orderStatus != null && it.orderStatus == 1) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情人脸状态, it))
                when(faceInfo.faceStatus){
                    2->{
                        OrderFaceStatusActivity.startActivity(this,it.outOrderId ?:"", faceInfo )
                    }
                }
            }
            adapter.addData(MultiItemEntityBean(ItemType.订单详情时间信息, it))
            // Reads the companion field just set to it, so this equals checking it.orderStatus ==
            // 1.
            val showLaunchGuide = orderDetail?.orderStatus != null && orderDetail?.orderStatus == 1
            if (showLaunchGuide){
                adapter.addData(MultiItemEntityBean(ItemType.订单详情上号方式, it))
            }
            // accountStartType 1 adds the account and password row; 20 adds the login guide row
            // below.
            if (it.orderStatus != null && it.orderStatus == 1 && it.accountStartType != null && it.accountStartType == 1) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情帐号密码, it))
            }
            // Email code row appears only when showVerifyCodeBtn is 1.
            if (orderDetail?.showVerifyCodeBtn != null && orderDetail?.showVerifyCodeBtn == 1) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情邮箱验证码, it))
            }

            if (it.orderStatus != null && it.orderStatus == 1 && it.accountStartType != null && it.accountStartType == 20){
                adapter.addData(MultiItemEntityBean(ItemType.订单详情上号指引, it,0))
            }
            adapter.addData(MultiItemEntityBean(ItemType.订单详情价格信息, it))
            adapter.addData(MultiItemEntityBean(ItemType.订单详情订单信息, it))
            // Five spacer rows pad the end of the list.
            repeat(5){ _ ->
                adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            }

            // Both routes are forwarded on each load, popup route first; the inner it here is the
            // route string.
            it?.zhwOrderInfo?.facePopRoute?.let {
                ZuHaoWangBridge.routeBridge(this, it)
            }
            faceInfo?.route?.let { route ->
                ZuHaoWangBridge.routeBridge(this, route)
            }

        }
    }

    override fun onRefreshPageData() {
        // Every reload path ends here with the current order number.
        viewModel.getOrderDetail(mOrderNo)
    }

    override fun onRetryClick() {
        // Shows the loading status before requesting again.
        switchPageStatus(1, "正在重试中")
        onRefreshPageData()
    }

    /**
     * Needed for onRefreshMoneyOrder to receive events.
     */
    override fun isEnableEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMoneyOrder(event: RefreshMoneyOrderEvent) {
        // Delivered on the main thread, so the reload can touch the view model directly.
        onRefreshPageData()
    }

    override fun onResume() {
        super.onResume()
        // Also reloads after returning from any page opened above, such as renewal or refund.
        onRefreshPageData()
    }

    override fun onBackPressed() {
        //返回键退出全屏
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the video player along with the page.
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the ORDER tracking flow when the page is destroyed.
        DataTrackingSDKV2.stopFlow(TrackingConstants.TrackingFlow.ORDER)
    }
}
