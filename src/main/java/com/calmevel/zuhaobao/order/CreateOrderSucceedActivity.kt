/*
 * Shows a freshly created order: it loads the order's detail by the number passed in the intent
 * and rebuilds the list each time the view model publishes a detail. Reloads go through
 * onRefreshPageData and are triggered by onResume, pull-to-refresh, the adapter's callback, the
 * retry button and the money-order event. Row taps copy the account, password or verification
 * code, or open other screens. The launch button starts the game when the order is waiting for
 * login and otherwise moves to the order detail page. The latest detail is also kept in the
 * companion's static field.
 */
package com.calmevel.zuhaobao.order

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.multi.MultiAppHelper
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.ItemType
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.databinding.ActivityCreateOrderSucceedBinding
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.order.adapter.OrderDetailAdapter
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zuhaobao.order.dialog.LocalScanLoginTipsDialog
import com.calmevel.zuhaobao.utils.ZuHaoWanUtil
import com.vallario.base.activity.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 下单成功页面
class CreateOrderSucceedActivity :
    BaseActivity<OrderDetailActivityViewModel, ActivityCreateOrderSucceedBinding>() {
    private val adapter by lazy { OrderDetailAdapter() }
    /**
     * Falls back to an empty string when the "id" extra is missing, and that empty string is still
     * sent to getOrderDetail.
     */
    private val orderNo by lazy { intent?.getStringExtra("id") ?: "" }
    private val mPreviousPage by lazy {
        intent?.getStringExtra("previous_page") ?: ""
    }

    companion object {
        /**
         * Static and overwritten on every emission of orderDetailData, so it holds whichever order
         * this screen loaded most recently and outlives the activity.
         */
        @JvmStatic
        var orderDetail: OrderDetailBean? = null
        /**
         * Puts orderId under the "id" key that orderNo reads back; a null orderId ends up as an
         * empty order number.
         */
        fun jump(context: Context, previoudPage: String, orderId: String?) {
            val intent = Intent(context, CreateOrderSucceedActivity::class.java)
            intent.putExtra("id", orderId)
            intent.putExtra("previous_page", previoudPage)
            context.startActivity(intent)
        }
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CreateOrderSucceedActivity)
            adapter = this@CreateOrderSucceedActivity.adapter
        }
        adapter.apply {
            onRefreshDataCallback = {
                onRefreshPageData()
            }
            addChildClickViewIds(
                R.id.btAccountDetail,
                R.id.img_Icon,
                R.id.tv_Account_Num,
                R.id.tvAccountPwd,
                R.id.tvVerifyCode,
                R.id.tvDelayOrder,
                R.id.tvLaunchGame,
            )
            // orderInfo may be null, so every branch below falls back to empty strings rather than
            // failing.
            setOnItemChildClickListener { _, view, position ->
                val orderInfo = data.safeGet(position)?.t as OrderDetailBean?
                when (view.id) {
                    R.id.btAccountDetail -> {
                        AccountDetailActivity.show(
                            this@CreateOrderSucceedActivity, orderInfo?.accountId ?: "", "订单创建成功页", false
                        )
                    }

                    R.id.tv_Account_Num -> {
                        ClipboardHelper().copyText(orderInfo?.zhwOrderInfo?.passInfo?.accountNo ?: "")
                        ToastUtils.showShort("复制成功")
                    }
                    R.id.tvAccountPwd -> {
                        // 复制密码
                        ClipboardHelper().copyText(orderInfo?.zhwOrderInfo?.passInfo?.pass ?: "")
                        ToastUtils.showShort("复制成功")
                    }
                    R.id.tvVerifyCode -> {
                        // 复制验证码
                        val code = viewModel.emailVerifyCodeLiveData.value?.second
                        // Stops with a toast instead of copying an empty string when no code has
                        // been fetched yet.
                        if (code.isNullOrEmpty()) {
                            ToastUtils.showShort("暂无验证码可复制")
                            return@setOnItemChildClickListener
                        }
                        ClipboardHelper().copyText(code ?: "")
                        ToastUtils.showShort("已复制验证码")
                    }
                    R.id.tvMoney -> {
                        viewModel.applyRefund(orderInfo?.orderNo)
                    }
                    R.id.tvDelayOrder -> {
                        OrderDetailActivity.jump(this@CreateOrderSucceedActivity,  "订单创建成功页", orderInfo?.orderNo ?: "")
                        // Closes this page so going back from the order detail does not return to
                        // the success screen.
                        finish()
                    }

                    R.id.tvLaunchGame -> { // 扫码登录
                        LocalScanLoginTipsDialog(this@CreateOrderSucceedActivity, LoginTipsCallback(this@CreateOrderSucceedActivity)).showDialog()
                    }
                }
            }
        }
    }

    override fun initData() {
        configBar(isDarkFont = true)
        // The swipe layout is set up before the adapter, whose refresh callback also calls
        // onRefreshPageData.
        initView()
        initRecyclerView()
    }

    private fun initView() {
        viewBinding.swipeRefreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                onRefreshPageData()
            }
        }

        viewBinding.launchGame.setOnClickListener {
            // Status 1 is the waiting-for-login state. Any other status, or a detail that has not
            // loaded yet (null), sends the user to the order detail page instead.
            val hasSuccess = viewModel.orderDetailData.value?.orderStatus == 1
            if (hasSuccess) {
                launchGame()
            } else {
                OrderDetailActivity.jump(this,  "订单创建成功页", viewModel.orderDetailData.value?.orderNo ?: "")
                finish()
            }
        }
    }

    /**
     * Channel 1 orders are handed to ZuHaoWanUtil with their unlock code and return early, so they
     * skip the relet flag and the click tracking. All other orders store the relet option, submit
     * a tracking event and then call StartGame.
     */
    internal fun launchGame() {
        val item = viewModel.orderDetailData.value

        // 渠道为1的订单交给ZuHaoWanUtil启动
        val isZhwAccount = item?.accountChannel == 1

        if (isZhwAccount) {
            ZuHaoWanUtil.startZhwOrder(this, item?.unlockcode ?: "")
            return
        }
        // 将续租选项保存到MultiAppHelper
        MultiAppHelper.reletOption = item?.reletOption == 1

        DataTrackingSDKV2.trackGameLaunchClick(
            "OrderDetailActivity",
            item?.orderNo,
            item?.accountId,
            item?.gameId,
            item?.orderStatus,
        ).submit()

        // Passes the order number taken from the intent, not the loaded item's orderNo.
        StartGame.launch(
            item?.outOrderId ?: "",
            orderNo,
            item?.orderData ?: "",
            item?.launcherInfoVo,
            item?.launcherGameInfo,
        )
    }

    override fun defaultPageStatus(): Int {
        return 1
    }

    override fun createdObserve() {
        // Each emission clears the adapter and re-adds the rows in a fixed order. Face status is
        // added only when faceStatus is above 1: for example, 2 shows the row, while 1 or a
        // missing faceInfo does not. The account/password row needs both orderStatus 1 and
        // accountStartType 1, and five spacer rows always close the list.
        viewModel.orderDetailData.observe(this) {
            orderDetail = it
            val orderInfo = it?.zhwOrderInfo
            switchPageSucceedStatus()
            // Ends the pull-to-refresh animation on every load, not just on user-started
            // refreshes.
            viewBinding.swipeRefreshLayout.finishRefresh()
            adapter.setNewInstance(ArrayList())
            adapter.addData(MultiItemEntityBean(ItemType.订单详情订单状态, it, 1))
            adapter.addData(MultiItemEntityBean(ItemType.订单详情时间信息, it, 1))
            if (orderInfo?.faceInfo != null && (orderInfo.faceInfo?.faceStatus
                    ?: 0) > 1
            ) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情人脸状态, it))
            }
            if (it.orderStatus == 1 && it.accountStartType == 1) { // 待上号状态 且是账号密码登录
                adapter.addData(MultiItemEntityBean(ItemType.订单详情帐号密码, it))
            }
            if (it.showVerifyCodeBtn == 1) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情邮箱验证码, it))
            }
            if (it.orderStatus == 1) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情上号指引, it, 1))
            }
            adapter.addData(MultiItemEntityBean(ItemType.订单详情价格信息, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))

            // Runs on every emission, so each refresh (including the one in onResume) fires these
            // routes again while they are present.
            orderInfo?.facePopRoute?.let {
                ZuHaoWangBridge.routeBridge(this@CreateOrderSucceedActivity, it)
            }
            orderInfo?.faceInfo?.route?.let {
                ZuHaoWangBridge.routeBridge(this@CreateOrderSucceedActivity, it)
            }
            DataTrackingSDKV2.trackOrderDetailView(
                "CreateOrderSucceedActivity",
                it.orderNo,
                it.orderStatus,
                it.wholeRealFee,
                it.gameId,
                productId = it.accountId,
                previousPage = mPreviousPage,
            ).submit()
        }
    }

    /**
     * Every reload path ends here, and the result comes back through the orderDetailData observer.
     */
    override fun onRefreshPageData() {
        viewModel.getOrderDetail(orderNo)
    }

    override fun onResume() {
        super.onResume()
        // Loads on first display and reloads whenever the user returns from another screen, such
        // as account detail or the scan dialog's targets.
        onRefreshPageData()
    }

    override fun onRetryClick() {
        // Shows the "retrying" state before reloading.
        switchPageStatus(1, "正在重试中")
        onRefreshPageData()
    }

    override fun isEnableEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMoneyOrder(event: RefreshMoneyOrderEvent) {
        onRefreshPageData()
    }

    override fun onBackPressed() {
        // Lets the video player consume back first, for example to leave fullscreen, before the
        // activity handles it.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pauses any playing video when the page goes to the background.
        Jzvd.goOnPlayOnPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 998 is forwarded to ZuHaoWanUtil.handlerError;
        // other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 998) {
            ZuHaoWanUtil.handlerError(data)
        }
    }
}
