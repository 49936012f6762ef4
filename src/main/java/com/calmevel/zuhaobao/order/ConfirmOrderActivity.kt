/*
 * Runs the order confirmation screen for one rental account. It loads the account and asks the
 * view model for a priced quote whenever the rental option, VIP toggle or coupon changes. A pay
 * tap then leads to a pre-create request, an optional payment dialog and a final create-order
 * request. LiveData from the view model fills a multi-type adapter, and the adapter's callbacks
 * call back into updatePriceInfo. Every request body is built from the adapter's current time
 * option, rent hours, VIP flag and coupon. The account detail has to arrive before the quote,
 * because its observer clears the list.
 */
package com.calmevel.zuhaobao.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.TrackingConstants
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.ItemType
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.widget.BingPhoneDialog
import com.calmevel.zuhaobao.databinding.ActivityConfrimOrderBinding
import com.calmevel.zuhaobao.home.QuickLinkActivity
import com.calmevel.zuhaobao.order.adapter.ConfirmOrderAdapter
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.bean.OrderListChangeEvent
import com.calmevel.zuhaobao.order.widget.PaymentDialog
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.google.gson.JsonObject
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.dp
import com.vallario.expand.removeAllItemDecoration
import org.greenrobot.eventbus.EventBus

/**
 * The route lets ARouter open this screen, and ARouter injects the autowired fields below from the
 * navigation extras.
 */
@Route(path = "/app/order/confirm")
class ConfirmOrderActivity :
    BaseActivity<ConfirmOrderActivityViewModel, ActivityConfrimOrderBinding>() {

    companion object {
        /**
         * onActivityResult matches this code to recognise the result of the coupon picker.
         */
        const val SELECT_COUPON_REQUEST_CODE = 100001

        /**
         * A logged-out user is sent to login and the screen is not started. The extras "id" and
         * "trace" are read back in initData when ARouter injection leaves the fields empty.
         */
        fun jump(context: Context, accountId: String, trace: String?) {
            if (!UserDao.isLogin()) {
                RouteTo.userWxLogin()
                return
            }
            context.startActivity(Intent(
                context,
                ConfirmOrderActivity::class.java
            ).apply {
                putExtra("id", accountId)
                putExtra("trace", trace)
            })
        }
    }

    @JvmField
    @Autowired(name = "accountId")
    var mAccountId: String = ""

    @JvmField
    @Autowired(name = "trace")
    var mTrace: String = ""

    /**
     * 用户是否选择优惠卷
     * 0:未选择
     * 1:已选择
     */
    private var isUserChooseCoupon = 0

    /**
     * Kept as a field so that createOrder can close the dialog before it submits the order.
     */
    private var paymentDialog: PaymentDialog? = null

    /**
     * The adapter owns the current selection (time option, VIP flag, coupon), and every request
     * body in this screen reads it.
     */
    private val adapter by lazy { ConfirmOrderAdapter() }


    override fun initData() {
        // Injection must run before the empty checks below, so that values sent through the plain
        // Intent from jump are used only when ARouter supplied none.
        ARouter.getInstance().inject(this)
        configBar(2131099991)
        if (mAccountId.isEmpty()) {
            mAccountId = intent?.getStringExtra("id").orEmpty()
        }
        if (mTrace.isEmpty()) {
            mTrace = intent?.getStringExtra("trace").orEmpty()
        }
        addViewClicks(R.id.orderPay)

        initRecyclerView()

        // This request starts the chain: the accountDetail observer builds the list, and the
        // confirmData observer adds the price items.
        viewModel.getOrderDetail(mAccountId)
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.apply {
            removeAllItemDecoration()
            DividerDecoration.builder(this@ConfirmOrderActivity).asSpace().size(8.dp).showSideDividers()
                .build().addTo(this)
            layoutManager = LinearLayoutManager(this@ConfirmOrderActivity)
            adapter = this@ConfirmOrderActivity.adapter
        }
        // Requotes with whatever coupon is currently held.
        adapter.refreshPriceCallback = {
            updatePriceInfo()
        }
        // Takes two round trips. The first quote's result is passed to getBestCoupon, that coupon
        // becomes current, and the price is quoted again with it.
        adapter.refreshRawPriceCallback = {
            updatePriceInfo {
                adapter.currentCoupon = adapter.getBestCoupon(it)
                updatePriceInfo()
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.orderPay -> {
                // Both values are read at click time and may be null, so every use below falls
                // back to a default, for example id "" and startType 0.
                val accountData = viewModel.accountDetail.value
                val confirmData = viewModel.confirmData.value
                viewModel.userBehaviorV2(
                    UserBehaviorEnum.有热门账号提示的点击立即支付的pv,
                    UserBehaviorEnum.有热门账号提示的点击立即支付的uv
                )
                ZuHaoWangBridge.yiDunLogin()
                // preCreateOrder runs only inside this callback, so nothing is sent unless
                // moneySafeCheck invokes it.
                ZuHaoWangBridge.moneySafeCheck(
                    this,
                    accountData?.id.orEmpty(),
                    accountData?.startType ?: 0,
                    accountData?.launcherInfoVo,
                    accountData?.launcherGameInfo
                ) {
                    DataTrackingSDKV2.trackOrderPayClick(
                        pageName = "ConfirmOrderActivity",
                        productId = accountData?.id,
                        price = confirmData?.totalFee,
                        priceHour = accountData?.hourMoney,
                        priceDay = accountData?.dayMoney,
                        gameId = accountData?.gameId,
                        rentalHours = adapter.getRentHour(),
                        orderAmount = confirmData?.totalFee,
                        hasCoupon = adapter.currentCoupon != null,
                        discountAmount = confirmData?.reduceFee,
                        payableAmount = confirmData?.realFee,
                        payAmount = viewBinding.totalAmount.getMoney(),
                    ).submitTo(TrackingConstants.TrackingFlow.ORDER, "failReason")
                    preCreateOrder()
                }
            }
        }
    }

    override fun defaultPageStatus(): Int = 1

    override fun createdObserve() {
        viewModel.accountDetail.observe(this) {
            //给adapter添加账号信息item
            switchPageSucceedStatus()
            // Starting from an empty list drops any earlier items and keeps the account item
            // first.
            adapter.setNewInstance(mutableListOf())
            adapter.addData(MultiItemEntityBean(ItemType.确认订单账号信息, it))
        }
        viewModel.confirmData.observe(this) {
            val accountData = viewModel.accountDetail.value
            //给adapter添加价格信息
            adapter.addItemData(
                ItemType.确认订单价格信息,
                MultiItemEntityBean(ItemType.确认订单价格信息, it, accountData)
            )
            if (it.memberOrderVo != null) {
                adapter.addItemData(
                    ItemType.确认订单会员信息,
                    MultiItemEntityBean(ItemType.确认订单会员信息, it)
                )
            }
            // The balance item is shown only for a positive balance. A balance of 0.0 removes an
            // item left over from an earlier quote.
            if (it.getBalanceDouble() > 0.0) {//有钻石余额时才展示钻石余额
                adapter.addItemData(
                    ItemType.确认订单钻石余额,
                    MultiItemEntityBean(ItemType.确认订单钻石余额, it)
                )
            } else {
                adapter.removeItemData(ItemType.确认订单钻石余额)
            }
            // indexOf returns -1 when no spacer exists, so the spacer is appended once and
            // repeated quotes don't stack more of them.
            if (adapter.indexOf(ItemType.占位20) == -1) {
                adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            }
        }
        // The closure captures this flag, so the confirm-view event is sent at most once, however
        // often dataCombined emits.
        var hasReportEvent = false
        viewModel.dataCombined.observe(this) {
            // Runs 1000 ms later on the main thread, so the rent hours in the event are read when
            // the delayed task runs, not when the data arrived.
            Handler(Looper.getMainLooper()).postDelayed({
                val accountData = it.first
                val confirmData = it.second
                if (!hasReportEvent) {
                    hasReportEvent = true
                    DataTrackingSDKV2.trackOrderConfirmView(
                        pageName = "ConfirmOrderActivity",
                        productId = accountData.id,
                        priceHour = accountData.hourMoney,
                        priceDay = accountData.dayMoney,
                        gameId = accountData.gameId,
                        rentalHours = adapter.getRentHour(),
                        gameType = accountData.gameType,
                        orderAmount = confirmData.totalFee,
                        couponCount = confirmData.validCouponList?.size ?: 0
                    ).submitTo(TrackingConstants.TrackingFlow.ORDER, "failReason")
                }
            }, 1000)
        }
        viewModel.checkOrderResult.observe(this) {
            val accountData = viewModel.accountDetail.value
            val confirmData = viewModel.confirmData.value
            // A result of 2 shows the payment dialog. Any other value creates the order directly,
            // with an empty tradeNo.
            if (it == 2) {//需要弹窗 不用弹窗不会调用 walletPay
                paymentDialog = PaymentDialog(this@ConfirmOrderActivity, accountData, confirmData) { amount, payType ->
                    //弹窗确认
                    if (UserDao.isBindPhone) {
                        // Wallet payment starts only for a user with a bound phone. Otherwise the
                        // bind-phone dialog is shown and no payment starts.
                        ConfirmOrderPayManager.walletPay(amount, payType)
                    } else {
                        BingPhoneDialog(this@ConfirmOrderActivity).showDialog()
                    }
                }
                paymentDialog?.showDialog()
            } else createOrder(null)
        }
        viewModel.createOrder.observe(this) {
            // The static flag is cleared after reporting, so this behaviour is counted only once
            // for each time it is set.
            if (QuickLinkActivity.USER_CLICK_CONFIRM_ORDER) {
                viewModel.userBehaviorV2(UserBehaviorEnum.穿搭下单用户数)
                QuickLinkActivity.USER_CLICK_CONFIRM_ORDER = false
            }
            // The list-change event is posted before this screen finishes.
            EventBus.getDefault().post(OrderListChangeEvent())
            //跳到下单成功页面
            CreateOrderSucceedActivity.jump(this, "确认订单页", it.orderNo.orEmpty())
            // Finishing means Back from the success page does not return to an already-placed
            // order.
            finish()
        }
        adapter.rentAmountChangeCallback = { it, orderData ->
            viewBinding.vipPrice.isInvisible = !adapter.isOpenVip
            viewBinding.vipPrice.text = "含¥${it?.memberOrderVo?.realPrice ?: 0.0}会员"
            val amount = it?.getPayAmount(adapter.isOpenVip, orderData)
            viewBinding.totalAmount.setAnimMoney(amount ?: "0")
        }

    }

    /**
     * 刷新价格信息
     */
    private fun updatePriceInfo(callback: ((ConfirmOrderBean?) -> Unit)? = null) {
        // The quote body mirrors the adapter's selection. The fields depend on the time option, so
        // a missing option sends accountPriceType 0 and rebate 0.
        val confirmOrderBody = JsonObject().apply {
            addProperty("accountId", mAccountId)
            addProperty("accountPriceType", adapter.currentTimeOption?.accountPriceType ?: 0)
            addProperty("chooseCoupon", 0)
            addProperty("rentHour", adapter.getRentHour())
            addProperty("rebate", adapter.currentTimeOption?.showRebate ?: 0)
            if (adapter.isOpenVip) {
                addProperty("memberOpen", true)
            } else {
                addProperty("memberOpen", false)
            }
            // A coupon with a non-empty id is sent as couponId. Otherwise its configId is sent as
            // memberCouponId, and with no coupon at all that value is "".
            if (!adapter.currentCoupon?.id.isNullOrEmpty()) {
                addProperty("couponId", adapter.currentCoupon?.id.orEmpty())
            } else {
                addProperty("memberCouponId", adapter.currentCoupon?.configId.orEmpty())
            }
        }
        // The optional callback goes to the view model and receives the new quote, which is how
        // the best-coupon flow gets its input.
        viewModel.confirmOrder(confirmOrderBody, callback)
    }

    /**
     * 上报-创建订单
     */
    private fun createOrder(tradeNo: String?) {
        // The payment dialog is closed first, because this method is also reached after a wallet
        // payment succeeds.
        dismissPaymentDialog()
        val createOrderBody = JsonObject().apply {
            val confirmData = viewModel.confirmData.value
            addProperty("accountId", mAccountId)
            addProperty(
                "accountPriceType",
                adapter.currentTimeOption?.accountPriceType ?: 0
            )
            addProperty("rentHour", adapter.getRentHour())
            addProperty("rebate", adapter.currentTimeOption?.showRebate ?: 0)
            addProperty("tradeNo", tradeNo.orEmpty())
            // blockVipCardNo is added only when a quote exists, whereas preCreateOrder always adds
            // the key.
            confirmData?.let {
                addProperty("blockVipCardNo", it.blockVipCardNo)
            }
            if (adapter.isOpenVip) {
                addProperty("memberOpen", true)
            } else {
                addProperty("memberOpen", false)
            }
            if (!adapter.currentCoupon?.id.isNullOrEmpty()) {
                addProperty("couponId", adapter.currentCoupon?.id.orEmpty())
            } else {
                addProperty("memberCouponId", adapter.currentCoupon?.configId.orEmpty())
            }
        }
        // The response arrives through the createOrder observer, which opens the success page.
        viewModel.createOrder(createOrderBody)
    }

    /**
     * 预创建订单
     */
    private fun preCreateOrder() {
        // The pre-create body carries the same selection fields as createOrder, except tradeNo.
        val preCreateOrderBody = JsonObject().apply {
            val confirmData = viewModel.confirmData.value
            addProperty("accountId", mAccountId)
            addProperty(
                "accountPriceType",
                adapter.currentTimeOption?.accountPriceType ?: 0
            )
            addProperty("rentHour", adapter.getRentHour())
            addProperty("blockVipCardNo", confirmData?.blockVipCardNo)
            if (adapter.isOpenVip) {
                addProperty("memberOpen", true)
            } else {
                addProperty("memberOpen", false)
            }
            if (!adapter.currentCoupon?.id.isNullOrEmpty()) {
                addProperty("couponId", adapter.currentCoupon?.id.orEmpty())
            } else {
                addProperty("memberCouponId", adapter.currentCoupon?.configId.orEmpty())
            }
            addProperty("rebate", adapter.currentTimeOption?.showRebate ?: 0)
        }
        // The answer comes back through checkOrderResult, which decides whether the payment dialog
        // is needed.
        viewModel.preCreateOrder(preCreateOrderBody)
    }

    /**
     * 关闭弹框
     */
    fun dismissPaymentDialog() {
        // Only a dialog that exists and is showing gets dismissed, so the call does nothing when
        // no dialog was ever created.
        if (paymentDialog?.isShow == true) {
            paymentDialog?.dismiss()
        }
    }

    /**
     * 充值成功回调
     */
    fun onPaySucceed(payBean: PayBean) {
        // The trade number of the completed payment goes into createOrder, so the order body
        // carries it instead of an empty tradeNo.
        createOrder(payBean.tradeNo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled result, leaves the selection unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_COUPON_REQUEST_CODE) {
            val couponData = data?.getParcelableExtra("couponData") as CouponBean?
            if (couponData != null) {
                // A returned coupon becomes current with coupon type 0, and the price is quoted
                // again.
                isUserChooseCoupon = 1
                adapter.currentCoupon = couponData
                adapter.setCurrentUseCouponType(0)
                updatePriceInfo()
            } else {
                // No coupon in the result clears the current coupon, sets type -2 and quotes
                // again, so the price drops the discount.
                isUserChooseCoupon = 0
                adapter.currentCoupon = null
                adapter.setCurrentUseCouponType(-2)
                updatePriceInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pay manager is bound to this activity here and unbound in onDestroy.
        ConfirmOrderPayManager.bind(this, mAccountId)
        // The adapter restores its own state from the bundle that onSaveInstanceState filled.
        adapter.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        adapter.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the ORDER tracking flow that the confirm-view and pay-click events were submitted
        // to.
        DataTrackingSDKV2.stopFlow(TrackingConstants.TrackingFlow.ORDER)
        ConfirmOrderPayManager.unbind()
    }
}
