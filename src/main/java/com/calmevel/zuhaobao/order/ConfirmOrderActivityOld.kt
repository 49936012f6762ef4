/*
 * Drives an order-confirmation screen that either rents an account for the first time or renews an
 * existing order, depending on mIsRenew. initialize requests account details; their observer
 * selects the first rental package, and every later change of package, hour count, coupon or
 * member option rebuilds a JSON quote request in refreshOrderPrice, whose answer in
 * mConfirmOrderLD redraws prices, coupons and tips. Pressing pay runs a safety check and then
 * checkCreateOrder. The order is then submitted by createOrder, either straight after that check
 * or, through the payment dialog, after an Alipay result or a WeChat charge-status poll in
 * onResume. The activity fields (package type, rebate flag, hour bounds, coupon ids, pay type) are
 * the shared state that both the quote and the create requests read, so they must be set before
 * either request is built.
 */
package com.calmevel.zuhaobao.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.common.expand.toPrice
import com.calmevel.download.DownloadManager
import com.calmevel.pay.UnionPay
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.widget.BingPhoneDialog
import com.calmevel.zuhaobao.common.widget.utils.divRatio
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.common.widget.utils.times100
import com.calmevel.zuhaobao.common.widget.utils.f_2
import com.calmevel.zuhaobao.common.widget.utils.q_2
import com.calmevel.zuhaobao.common.widget.utils.r_2
import com.calmevel.zuhaobao.databinding.ActivityConfirmOrderOldBinding
import com.calmevel.zuhaobao.detail.adapter.RentHourAdapter
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.home.PayReBackRuleDialog
import com.calmevel.zuhaobao.home.QuickLinkActivity
import com.calmevel.zuhaobao.order.adapter.RecentMethodAdapter
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.bean.OrderListChangeEvent
import com.calmevel.zuhaobao.order.widget.PaymentDialog
import com.calmevel.zuhaobao.trace.TraceManager
import com.calmevel.zuhaobao.trace.bean.TraceBean
import com.calmevel.zuhaobao.wallet.GemRechargeActivity
import com.calmevel.zuhaobao.wallet.WalletViewModel
import com.calmevel.zuhaobao.wallet.bean.PayResult
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonObject

import org.greenrobot.eventbus.EventBus

@Deprecated("废弃 请使用@ConfirmOrderActivity")
class ConfirmOrderActivityOld : BaseActivity() {

    companion object {
        /**
         * Lives in the companion, so one flag is shared by every instance. The gem-recharge click
         * sets it, and the next onResume reprices once and then clears it.
         */
        var mShouldRefresh = false
        const val SELECT_COUPON_REQUEST_CODE = 100001

        /**
         * Only accountId and trace are forwarded. A logged-in user is sent to ConfirmOrderActivity
         * rather than to this class, and anyone else is routed to RouteTo.userWxLogin().
         */
        fun startActivity(context: Context, accountId: String, isRenew: Boolean, extra: String? = "", trace: String? = "") {
            if (UserDao.isLogin()) {
                ConfirmOrderActivity.jump(context, accountId, trace)
            } else {
                RouteTo.userWxLogin()
            }
        }
    }

    /**
     * Copied from the selected package's showRebate by setTc. It is sent as "rebate" in both the
     * quote and the create requests, and a value of 1 hides the coupon and member rows.
     */
    private var mCurrentIsRebate = 0
    private var mCurrentAccountPriceType = 0
    /**
     * Set when WeChat payment is launched. onResume keeps polling the charge status until a
     * successful poll clears it.
     */
    private var mRequireCheckPayResult = false
    private var mCanWxPay = false
    /**
     * Replaced by the server's currentWxPayType only when the payType list contains "wx". It is
     * passed unchanged to payOrder.
     */
    private var mCurrentWxPayType = 8
    private val binding by lazy { ActivityConfirmOrderOldBinding.inflate(layoutInflater) }

    /**
     * Filled by ARouter's inject in initialize. When it is still empty, initIntent falls back to
     * the plain "id" extra.
     */
    @JvmField
    @Autowired(name = "accountId")
    var mAccountId = ""
    @JvmField
    @Autowired(name = "trace")
    var mTrace = ""
    private var mOrderNo = ""
    private var mIsRenew = false
    private val mOrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }
    private val mWalletViewModel by lazy {
        ViewModelProvider(this)[WalletViewModel::class.java]
    }
    private val mCommonRepo by lazy { CommonRepo.getInstance() }
    private val mOrderRepo by lazy { OrderRepo.getInstance() }
    /**
     * Only one of these two ids is sent per request, chosen by whether the member switch is open.
     * setupCouponViews overwrites them after every quote, so they always follow the coupon last
     * shown.
     */
    private var mVipCouponConfigId: String = ""
    private var mNormalCouponId: String = ""
    private var isCheckAgreement = true
    private var mPaymentDialog: PaymentDialog? = null
    private var mIsUserChooseCoupon = 0 // 1:用户选择优惠券 0：用户没有选择优惠券

    /**
     * Bounds for the +/- hour buttons. setTc resets them, defaulting to 1 and 9999 when the
     * package leaves them null.
     */
    private var mCurrentMinHour = 1
    private var mCurrentMaxHour = 9999
    /**
     * Set by the payment dialog callback. createOrder reads the Alipay tradeNo only when this
     * equals PAY_TYPE_ALI; any other value, including the initial 0, makes it read the WeChat
     * LiveData.
     */
    private var mCurrentPayType: Int? = 0

    /**
     * Joined with mUnitPrice as "rentHour,unitPrice" into the purchase trace that is added when an
     * order is created.
     */
    var mRentHour = ""

    var mUnitPrice = ""

    /**
     * Shows the phone-binding dialog and returns false when UserDao reports that no phone is
     * bound; otherwise returns true.
     */
    private fun checkEnvironment(): Boolean {
        return if (!UserDao.isBindPhone()) {
            BingPhoneDialog(context).showDialog()
            false
        } else {
            true
        }
    }

    /**
     * Reached from a successful checkCreateOrder, a successful Alipay result, or a successful
     * WeChat charge poll. The open payment dialog is closed first, so that the loading dialog is
     * the only overlay while the request runs.
     */
    private fun createOrder() {
        if (mPaymentDialog?.isShow.nullAsFalse()) {
            mPaymentDialog?.dismiss()
        }
        mLoadingPopDialog.showDialog()
        if (mIsRenew) {
            JsonObject().apply {
                addProperty("type", 1)
                addProperty("orderNo", mOrderNo)
                addProperty("rentHour", binding.tvRentTime.text.toString().trim())
                // The tradeNo is read back from whichever payment LiveData the chosen pay type
                // filled. If that LiveData was never filled, for example when no payment dialog
                // was used, "" is sent.
                val tempTradeNo = if (mCurrentPayType == GemRechargeActivity.PAY_TYPE_ALI) {
                    mWalletViewModel.mAliPayLD.value?.data?.tradeNo
                } else {
                    mWalletViewModel.mWxPayLD.value?.data?.tradeNo
                }
                addProperty("tradeNo", tempTradeNo ?: "")
                mOrderViewModel.mConfirmOrderLD.value?.data?.also { orderData ->
                    addProperty("blockVipCardNo", orderData.blockVipCardNo)
                }
                addProperty("rebate", mCurrentIsRebate)
            }.also {
                mOrderViewModel.reletOrder(it)
            }
        } else {
            JsonObject().apply {
                addProperty("accountId", mAccountId)
                addProperty("accountPriceType", mCurrentAccountPriceType)
                addProperty("rentHour", binding.tvRentTime.text.toString().trim())
                addProperty("rebate", mCurrentIsRebate)
                val tempTradeNo = if (mCurrentPayType == GemRechargeActivity.PAY_TYPE_ALI) {
                    mWalletViewModel.mAliPayLD.value?.data?.tradeNo
                } else {
                    mWalletViewModel.mWxPayLD.value?.data?.tradeNo
                }
                addProperty("tradeNo", tempTradeNo ?: "")
                // blockVipCardNo is copied from the latest quote. If no quote has arrived yet, the
                // key is omitted.
                mOrderViewModel.mConfirmOrderLD.value?.data?.also { orderData ->
                    addProperty("blockVipCardNo", orderData.blockVipCardNo)
                }
                // Mirrors the coupon fields of refreshOrderPrice, so the created order carries the
                // same member or coupon selection as the last price request.
                if (binding.vipOpenView.isOpen) {
                    addProperty("memberOpen", binding.vipOpenView.isOpen)
                    addProperty("memberCouponId", mVipCouponConfigId)
                } else {
                    addProperty("couponId", mNormalCouponId)
                }
            }.also {
                mOrderViewModel.createOrder(it)
            }
        }
    }

    /**
     * Runs after ARouter injection, so routed values win and the extras only fill what is still
     * empty. "type" decides renewal, and "order_no" is only used on the renewal paths.
     */
    private fun initIntent() {
        if (mAccountId.isEmpty()) {
            mAccountId = intent?.getStringExtra("id") ?: ""
        }
        if (mTrace.isEmpty()) {
            mTrace = intent?.getStringExtra("trace") ?: ""
        }
        mIsRenew = intent?.getBooleanExtra("type", false) ?: false
        mOrderNo = intent?.getStringExtra("order_no") ?: ""
    }

    private fun initListener() {
        // Sets mShouldRefresh so the price is requested again on return from the wallet.
        binding.slGemRecharge.setOnClickListener {
            mShouldRefresh = true
            mOrderViewModel.mConfirmOrderLD.value?.data?.apply {
                val balanceTemp = balance?.toInt() ?: 0
                val im = realFee.times100()
                // Example: a balance of 150 against a times100 result of 200 opens the wallet with
                // a shortfall of 50. Only a strictly larger balance opens it without a message, so
                // an equal balance takes the second branch with 0.
                if (balanceTemp > im) {
                    RouteTo.userGemWallet()
                } else {
                    RouteTo.userGemWallet("账号余额不足。本单您还需充值${im - balanceTemp}宝石")
                }
            }
        }
        binding.couponSelectView.setOnClickListener {
            mOrderViewModel.mConfirmOrderLD.value?.data?.apply {
                val finalId = isOpenVip(mVipCouponConfigId, mNormalCouponId)
                val list = isOpenVip(
                    memberOrderVo?.vipCouponList ?: emptyList(),
                    validCouponList ?: emptyList()
                )
            }
        }
        // The pv/uv behavior is recorded before the agreement check, so blocked taps are counted
        // too.
        binding.slRecentAccount.setOnClickListener {
            mCommonRepo.userBehaviorV2(UserBehaviorEnum.有热门账号提示的点击立即支付的pv, UserBehaviorEnum.有热门账号提示的点击立即支付的uv)
            if (!isCheckAgreement) {
                ToastUtils.showLong("请阅读并同意《租号服务须知》")
                return@setOnClickListener
            }
            ZuHaoWangBridge.yiDunLogin()
            // Both the account detail and the confirm-order data must already be loaded, or the
            // tap does nothing. checkCreateOrder runs only from moneySafeCheck's callback, and its
            // result arrives in mCheckCreateOrderLD.
            mOrderViewModel.mAccountDetailForOrderLD.value?.data?.apply {
                mOrderViewModel.mConfirmOrderLD.value?.data?.also { orderData ->
                    ZuHaoWangBridge.moneySafeCheck(this@ConfirmOrderActivityOld, id, startType, launcherInfoVo,
                        launcherGameInfo) {
                        mOrderViewModel.checkCreateOrder(orderData)
                    }
                }
            }
        }
        // Only flips the local flag and its icon. The pay button reads the flag on each tap.
        binding.imgCheckAgreement.setOnClickListener {
            isCheckAgreement = !isCheckAgreement
            if (isCheckAgreement) {
                binding.imgCheckAgreement.setImageResource(R.drawable.svg_select_yes)
            } else {
                binding.imgCheckAgreement.setImageResource(R.drawable.svg_select_no)
            }
        }
        // The rule dialog opens only when the loaded account detail has a rule; otherwise the tap
        // is ignored.
        binding.imgPayBackRule.setOnClickListener {
            mOrderViewModel.mAccountDetailForOrderLD.value?.data?.rule?.also {
                PayReBackRuleDialog(this@ConfirmOrderActivityOld, it).showDialog()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initUi() {
        // The same layout serves both modes; only the title and the pay button text differ.
        if (mIsRenew) {
            binding.navComponent.setTitle("订单续租")
            binding.tvRecentHint.text = "立即续租"
        } else {
            binding.navComponent.setTitle("确认订单")
            binding.tvRecentHint.text = "立即支付"
        }
        // LinkMovementMethod is what lets the ClickableSpan in the agreement text receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = q_2.a("我已阅读并同意")
            .a("《租号服务须知》")
            .d(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            })
            .e(r_2.e(R.color.colorPrimary))
            .b()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initVm() {
        // Runs once per account-detail response. Listeners and adapters are rebuilt each time, and
        // it ends with refreshOrderPrice, so the first quote is requested only after setTc has
        // filled the package fields.
        mOrderViewModel.mAccountDetailForOrderLD.observe(this) {
            val data = it?.data ?: return@observe
            binding.accountBase.setBaseInfo(
                data.id,
                data.title,
                data.serverName,
                data.collectPicUrl ?: "",
                data.labels ?: emptyList(),
                null,
                data.cloud
            )
            // When there is a first package, it is preselected, which sets the hour text and
            // bounds before any price request.
            val firstTc = safeGet(data.tcs, 0)
            firstTc?.also(::setTc)
            binding.slOpReduce.setOnClickListener {
                // The hour text is parsed as an Int, which relies on setTc having written a
                // number. Example: with min 2 and text "2" the value stays 2, but the price is
                // still requested again.
                var time = binding.tvRentTime.text.toString().toInt()
                if (time > mCurrentMinHour) {
                    binding.tvRentTime.text = "${--time}"
                }
                refreshOrderPrice()
            }
            binding.slOpPlus.setOnClickListener {
                var time = binding.tvRentTime.text.toString().toInt()
                if (time < mCurrentMaxHour) {
                    binding.tvRentTime.text = "${++time}"
                }
                refreshOrderPrice()
            }
            if (data.hot == 1) {
                mCommonRepo.userBehaviorV2(UserBehaviorEnum.有热门账号提示的进入页面的pv, UserBehaviorEnum.有热门账号提示的进入页面的uv)
            }
            // 可直接支付时隐藏宝石充值
            if (data.directPay == 1) {
                binding.slGemRecharge.visibility = View.GONE
            } else {
                binding.slGemRecharge.visibility = View.VISIBLE
            }
            // mCanWxPay never goes back to false here; it only turns true when "wx" is listed.
            if (data.payTypeList?.contains("wx").nullAsFalse()) {
                mCanWxPay = true
                mCurrentWxPayType = data.currentWxPayType ?: 8
            }
            // addFlexSpacing removes the earlier decorations, so repeated responses do not stack
            // the gaps.
            binding.rvDiscount.apply {
                layoutManager = FlexboxLayoutManager(context)
                adapter = RentHourAdapter(data.hourDiscount ?: arrayListOf())
            }.also(::addFlexSpacing)
            binding.rvTypes.apply {
                layoutManager = LinearLayoutManager(this@ConfirmOrderActivityOld, RecyclerView.HORIZONTAL, false)
                // A tap clears every package's selected flag and then marks only the tapped one
                // through setTc. The full notifyDataSetChanged redraws every item's state, and the
                // quote is requested again with the new package fields.
                adapter = RecentMethodAdapter(data.tcs ?: arrayListOf(), data.showRebate, data.hasCoupon).apply {
                    setOnItemClickListener { _, _, position ->
                        (data.tcs ?: emptyList()).forEach { simple ->
                            simple.selected = false
                        }
                        val temSimple = safeGet(data.tcs, position)
                        temSimple?.also(::setTc)
                        notifyDataSetChanged()
                        refreshOrderPrice()
                    }
                }
            }
            // When SafetyCheckUtils confirms the launcher's package, version and signature, the
            // download at downloadUrl is passed to DownloadManager.deleteApk inside
            // ThreadUtils.h().execute.
            data.launcherGameInfo?.also {
                if (SafetyCheckUtils.checkIsInstallCorrect(it.packageName, it.version, it.appSign, it.isLauncher)) {
                    ThreadUtils.h().execute {
                        DownloadManager.deleteApk(it.downloadUrl)
                    }
                }
            }
            refreshOrderPrice()
        }
        // Every quote response redraws the member switch, coupons, fee rows, totals and tips from
        // the same ConfirmOrderBean. The order matters: setupCouponViews stores the coupon id that
        // the next refreshOrderPrice will send.
        mOrderViewModel.mConfirmOrderLD.observe(this) {
            val data = it?.data ?: return@observe
            setupVipOpenView(data)
            setupCouponViews(data)
            binding.apply {
                tvTotalPrice.config(data.totalFee)
            }.also { setupRentalFeeViews(data) }
            binding.tvGemBalance.config(data.balance?.toFloat())
            setUpPriceResultView(data)
            updateDefaultCouponUI(data)
            // The flipper is emptied and stopped before tips are added, so repeated quotes do not
            // duplicate them. The hot tip depends on the account-detail data, and the water tip on
            // this quote.
            binding.vfTips.apply {
                binding.flHot.visibility = View.VISIBLE
                this.removeAllViews()
                this.stopFlipping()
                if (mOrderViewModel.mAccountDetailForOrderLD.value?.data?.hot == 1) {
                    this.addView(TextView(context).apply {
                        text = "温馨提示:热门账号随时可能被租,请尽快下单哦~"
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        typeface = Typeface.DEFAULT_BOLD
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setTextColor(r_2.e(R.color.color_FA3534))
                    })
                }
                if ((data.water ?: 0) > 0) {
                    this.addView(TextView(context).apply {
                        text = "租号结束后果园可获得${f_2.a(data.water.toString())}g💧，约${data.water.divRatio("1000", 2)}元"
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        typeface = Typeface.DEFAULT_BOLD
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setTextColor(r_2.e(R.color.color_FA3534))
                    })
                }
                //设置切换间隔
                flipInterval = 3000
                setInAnimation(context, R.anim.translate_btt_in)
                //设置标签消失动画
                setOutAnimation(context, R.anim.translate_btt_out)

                // With no tip the whole hot bar is hidden. With exactly one tip it is shown
                // without flipping, and only two tips rotate every 3000 ms.
                when {
                    this.childCount == 0 -> {
                        binding.flHot.visibility = View.GONE
                    }
                    this.childCount > 1 -> {
                        this.startFlipping()
                    }
                }
            }
            // The coupon-blocked message row follows blockVipOtherMsg: it is hidden when the
            // message is null or empty and shows the text otherwise.
            if (data.blockVipOtherMsg.isNullOrEmpty()) {
                binding.slCouponTips2.visibility = View.GONE
            } else {
                binding.slCouponTips2.visibility = View.VISIBLE
                binding.tvCouponCantUseMsg.text = data.blockVipOtherMsg
            }
        }
        // A failed check does nothing here, so the user stays on the screen and can tap pay again.
        mOrderViewModel.mCheckCreateOrderLD.observe(this) {
            if (it?.isSuccess.nullAsFalse()) {
                createOrder()
            }
        }
        // The dialog shows the latest quote together with the account detail. Choosing a pay type
        // stores it in mCurrentPayType before payOrder, because createOrder later uses it to pick
        // the tradeNo source.
        mOrderViewModel.mDirectPayOrderLD.observe(this) {
            mOrderViewModel.mConfirmOrderLD.value?.data?.apply {
                val accountData = mOrderViewModel.mAccountDetailForOrderLD.value?.data
                // Any dialog still showing is dismissed, so that a repeated event does not stack
                // two payment dialogs.
                if (mPaymentDialog != null && mPaymentDialog!!.isShow) {
                    mPaymentDialog!!.dismiss()
                }
                PaymentDialog(
                    this@ConfirmOrderActivityOld,
                    accountData,
                    this
                ) { payType ->
                    mCurrentPayType = payType
                    mLoadingPopDialog.showDialog()
                    mWalletViewModel.payOrder(payType, mCurrentWxPayType)
                }.also {
                    mPaymentDialog = it
                    it.showDialog()
                }
            }
        }
        // A response without payment data becomes "", which sendAlipay rejects with a toast.
        mWalletViewModel.mAliPayLD.observe(this) {
            mLoadingPopDialog.dismiss()
            val payData = it?.data?.payment ?: ""
            sendAlipay(payData)
        }
        mWalletViewModel.mWxPayLD.observe(this) {
            mLoadingPopDialog.dismiss()
            val data = it?.data ?: return@observe
            // The flag is set before the WeChat call because the result is not read from its
            // callback. It is confirmed by the charge-status poll in onResume when the user comes
            // back.
            mRequireCheckPayResult = true
            UnionPay.wechatPay(
                MainApplication.mContext,
                data.tradeNo,
                data.payment
            ) { }
        }
        // A payment failure only closes the loading dialog; the payment dialog and the fields stay
        // as they were.
        mWalletViewModel.mPayFailedLD.observe(this) {
            mLoadingPopDialog.dismiss()
        }
        mOrderViewModel.mCreateOrderLD.observe(this) {
            mLoadingPopDialog.dismiss()
            val data = it?.data ?: return@observe
            // The QuickLinkActivity flag is counted once and reset, so later orders are not
            // attributed to it.
            if (QuickLinkActivity.USER_CLICK_CONFIRM_ORDER) {
                mCommonRepo.userBehaviorV2(UserBehaviorEnum.穿搭下单用户数)
                QuickLinkActivity.USER_CLICK_CONFIRM_ORDER = false
            }
            TraceManager.addTrace(
                TraceBean(
                    mAccountId,
                    TraceManager.TraceType.购买.bhvType,
                    "$mRentHour,$mUnitPrice",
                    mTrace
                )
            )
            // Other screens are told that the order list changed. This screen then opens the
            // success page with the new order number and finishes, so back navigation skips this
            // screen.
            EventBus.getDefault().post(OrderListChangeEvent())
            CreateOrderSucceedActivity.jump(this, data.orderNo ?: "")
            finish()
        }
    }

    /**
     * Renewals hide all three member and coupon rows. Otherwise vipDiscountView follows the switch
     * state, and when there is no member offer the switch is hidden while the discount row stays
     * visible.
     */
    private fun setupVipOpenView(orderData: ConfirmOrderBean) {
        if (mIsRenew) {
            binding.couponSelectView.visibility = View.GONE
            binding.vipOpenView.visibility = View.GONE
            binding.vipDiscountView.visibility = View.GONE
        } else {
            binding.couponSelectView.visibility = View.VISIBLE
            binding.vipOpenView.visibility = View.VISIBLE
            binding.vipDiscountView.visibility = View.VISIBLE
            binding.vipDiscountView.isVisible = binding.vipOpenView.isOpen
            if (orderData.memberOrderVo != null) {
                binding.vipOpenView.visibility = View.VISIBLE
                // Toggling the switch stores the current member coupon config id only when it is
                // opened. Both toggles then request a new quote.
                binding.vipOpenView.setData(orderData) {
                    if (binding.vipOpenView.isOpen) {
                        binding.vipDiscountView.visibility = View.VISIBLE
                        mVipCouponConfigId = binding.vipOpenView.currentCoupon?.configId ?: ""
                    } else {
                        binding.vipDiscountView.visibility = View.GONE
                        mNormalCouponId = mNormalCouponId
                    }
                    refreshOrderPrice()
                }
            } else {
                binding.vipOpenView.visibility = View.GONE
                binding.vipDiscountView.visibility = View.VISIBLE
            }
            // Rebate plans keep the coupon and discount rows that setTc hid.
            if (mCurrentIsRebate == 1) {
                // Runs last so a rebate package overrides the visibilities set above, matching
                // what setTc applied.
                binding.couponSelectView.visibility = View.GONE
                binding.vipDiscountView.visibility = View.GONE
            }
        }
    }

    /**
     * A timeRentalFee of exactly 0f swaps the reduction amount for the no-reduction label.
     */
    private fun setupRentalFeeViews(orderData: ConfirmOrderBean) {
        if (orderData.timeRentalFee == 0f) {
            binding.tvReducePrice.visibility = View.GONE
            binding.tvNoReduce.visibility = View.VISIBLE
        } else {
            binding.tvNoReduce.visibility = View.GONE
            binding.tvReducePrice.visibility = View.VISIBLE
            binding.tvReducePrice.config(orderData.timeRentalFee)
        }
    }

    private fun updateDefaultCouponUI(orderData: ConfirmOrderBean) {
    }

    /**
     * Chooses the coupon to display and write back. Without the member switch it uses the user's
     * pick or else the server's validCoupon. With the switch it uses the stored config id, or else
     * the best usable member coupon.
     */
    private fun setupCouponViews(orderData: ConfirmOrderBean) {
        if (!mIsRenew) {
            val list = if (binding.vipOpenView.isOpen) {
                orderData.memberOrderVo?.vipCouponList?.filter {
                    it.canUse
                } ?: arrayListOf()
            } else {
                orderData.validCouponList ?: arrayListOf()
            }
            var tempCoupon = if (!binding.vipOpenView.isOpen) {
                val finalId = if (mIsUserChooseCoupon == 1) mNormalCouponId else orderData.validCoupon?.id
                // 优先使用选择好的优惠券
                list.firstOrNull { it.id == finalId }
            } else {
                if (mVipCouponConfigId.isNotEmpty()) {
                    list.firstOrNull { it.configId == mVipCouponConfigId!! }
                } else {
                    if (mIsUserChooseCoupon == 1) {
                        list.firstOrNull { mVipCouponConfigId == it.configId }
                    } else {
                        // Example: usable type-0 coupons reducing 3 and 5 give the 5 one. With no
                        // usable type 0, type-1 coupons with discountNum 0.8 and 0.9 give 0.8, and
                        // a null discountNum counts as 1.
                        val maxReduceCostVip = orderData.memberOrderVo?.vipCouponList?.filter {
                            it.canUse && it.type == 0
                        }?.maxByOrNull {
                            it.reduceCost ?: 0f
                        }
                        val maxReduceCostVip2 = maxReduceCostVip ?: orderData.memberOrderVo?.vipCouponList?.filter {
                                it.canUse && it.type == 1
                            }?.minByOrNull {
                                it.discountNum ?: 1f
                            }
                        maxReduceCostVip2
                    }
                }
            }
            // The first callback stores the chosen coupon and reprices. The second hides the
            // discount row.
            binding.vipDiscountView.setData(binding.vipOpenView.isOpen, tempCoupon?.type, orderData, {
                setCouponIdAndRefreshPrice(it)
            }) {
                binding.vipDiscountView.visibility = View.GONE
            }
            binding.couponSelectView.setData(binding.vipOpenView.isOpen, tempCoupon, orderData)
            // Writing the id back means the next quote or create request sends the coupon shown.
            // When none matched, the field becomes "".
            if (binding.vipOpenView.isOpen) {
                mVipCouponConfigId = tempCoupon?.configId ?: ""
            } else {
                mNormalCouponId = tempCoupon?.id ?: ""
            }
        }
    }

    /**
     * Shows realFee as the animated total. The member-fee unit label appears only when the switch
     * is open and the package is not a rebate one, and the coupon line appears only when reduceFee
     * is non-zero, a null counting as 0.
     */
    private fun setUpPriceResultView(orderData: ConfirmOrderBean) {
        val vipPrice = orderData.memberOrderVo?.realPrice ?: 0
        val vipPriceString = "$vipPrice"

        binding.llTotalContent.setAnimMoney(orderData.realFee.toString())
        binding.llTotalContent.setUnit(
            isOpenVip("含¥${vipPriceString.toPrice()}元会员", "")
        )
        binding.llTotalContent.setUnitVisibility(
            if (binding.vipOpenView.isOpen && mCurrentIsRebate == 0) View.VISIBLE else View.GONE
        )

        val couponPrice = orderData.reduceFee ?: 0f
        if (couponPrice == 0f) {
            binding.tvCouponResult.visibility = View.GONE
        } else {
            binding.tvCouponResult.visibility = View.VISIBLE
            binding.tvCouponResult.text = "已优惠¥${orderData.reduceFee}"
        }

    }

    private fun sendAlipay(data: String) {
        if (data.isEmpty()) {
            ToastUtils.showLong("支付参数异常")
            return
        }
        // payV2 blocks until the Alipay flow ends, so it runs on the cached pool. The result is
        // handed back with runOnUiThread before the UI is touched or createOrder runs.
        MainApplication.mCachedThreadPool.execute {
            // 构造 PayTask 对象
            val alipay = PayTask(this)
            val rawPayResult = alipay.payV2(data, true)
            val payResult = PayResult(rawPayResult)
            runOnUiThread {
                // Only the status "9000" continues to createOrder. Any other status just shows the
                // SDK's memo text.
                if ("9000" == payResult.resultStatus) {
                    createOrder()
                } else {
                    ToastUtils.showLong(payResult.memo)
                }
            }
        }
    }

    /**
     * The lambda form evaluates only the branch for the current switch state. The value form below
     * evaluates both arguments before choosing.
     */
    private fun <T> isOpenVip(function: () -> T, function1: () -> T): T {
        return if (binding.vipOpenView.isOpen) {
            function()
        } else {
            function1()
        }
    }

    private fun <T> isOpenVip(o: T, o1: T): T {
        return if (binding.vipOpenView.isOpen) {
            o
        } else {
            o1
        }
    }

    /**
     * Coupon selection is handled only with RESULT_OK and this request code. An id that matches no
     * coupon gives null, which setCouponIdAndRefreshPrice stores as "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_COUPON_REQUEST_CODE) {
                // Marks the coupon as chosen by the user. From then on refreshOrderPrice sends
                // chooseCoupon 0, and setupCouponViews stops picking the server's default coupon.
                mIsUserChooseCoupon = 1
                val couponId = data?.getStringExtra("id") ?: ""
                val orderData = mOrderViewModel.mConfirmOrderLD.value?.data
                val temp = isOpenVip(
                    { orderData?.memberOrderVo?.vipCouponList?.find { it.configId == couponId } },
                    { orderData?.validCouponList?.find { it.id == couponId } },
                )
                setCouponIdAndRefreshPrice(temp)
            }
        }
    }

    /**
     * Writes only the id field for the current switch state, then reprices so that the next quote
     * reflects it.
     */
    private fun setCouponIdAndRefreshPrice(temp: CouponBean?) {
        isOpenVip({
            mVipCouponConfigId = temp?.configId ?: ""
        }, {
            mNormalCouponId = temp?.id ?: ""
        })
        refreshOrderPrice()
    }

    /**
     * Renewal quotes send only orderNo and rentHour. New orders also send the package type, rebate
     * flag and coupon fields, and the response is observed through mConfirmOrderLD.
     */
    private fun refreshOrderPrice() {
        if (mIsRenew) {
            JsonObject().apply {
                addProperty("orderNo", mOrderNo)
                addProperty("rentHour", binding.tvRentTime.text.toString().trim())
            }.also(mOrderViewModel::reletConfirmOrder)
        } else {
            JsonObject().apply {
                addProperty("accountId", mAccountId)
                addProperty("accountPriceType", mCurrentAccountPriceType)
                // The value is inverted: 1 when the user has not picked a coupon, 0 once they
                // have.
                addProperty("chooseCoupon", if (mIsUserChooseCoupon == 1) 0 else 1)
                addProperty("rentHour", binding.tvRentTime.text.toString().trim())
                addProperty("rebate", mCurrentIsRebate)
                if (binding.vipOpenView.isOpen) {
                    addProperty("memberOpen", binding.vipOpenView.isOpen)
                    addProperty("memberCouponId", mVipCouponConfigId)
                } else {
                    addProperty("couponId", mNormalCouponId)
                }
            }.also(mOrderViewModel::confirmOrder)
        }
    }

    /**
     * Copies the package's fields into the shared state that the quote and create requests read,
     * and sets the rows that depend on the package.
     */
    private fun setTc(firstTc: AccountDetailBean.Tc) {
        firstTc.selected = true
        mCurrentAccountPriceType = firstTc.accountPriceType ?: 0
        mCurrentIsRebate = firstTc.showRebate
        mCurrentMinHour = firstTc.minHour ?: 1
        mCurrentMaxHour = firstTc.maxHour ?: 9999
        // The raw values are compared, so equal bounds, or both null, hide the +/- buttons.
        if (firstTc.minHour == firstTc.maxHour) {
            binding.slOpPlus.visibility = View.GONE
            binding.slOpReduce.visibility = View.GONE
        } else {
            binding.slOpPlus.visibility = View.VISIBLE
            binding.slOpReduce.visibility = View.VISIBLE
        }
        // Rebate packages show the rule icon and hide the discount, reduction, coupon and
        // member-discount rows.
        if (firstTc.showRebate == 1) {
            binding.imgPayBackRule.visibility = View.VISIBLE
            binding.llDiscountContent.visibility = View.GONE
            binding.llReduceContent.visibility = View.GONE
            binding.couponSelectView.visibility = View.GONE
            binding.vipDiscountView.visibility = View.GONE
        } else {
            if (mIsRenew) {
                binding.couponSelectView.visibility = View.GONE
            } else {
                binding.couponSelectView.visibility = View.VISIBLE
            }
            binding.imgPayBackRule.visibility = View.GONE
            // The reduction and discount rows appear only for accountPriceType 1 when the account
            // has hour discounts.
            if (firstTc.accountPriceType == 1 && mOrderViewModel.mAccountDetailForOrderLD.value?.data?.hourDiscount.orEmpty().isNotEmpty()) {
                binding.llReduceContent.visibility = View.VISIBLE
                binding.llDiscountContent.visibility = View.VISIBLE
            } else {
                binding.llReduceContent.visibility = View.GONE
                binding.llDiscountContent.visibility = View.GONE
            }
        }
        firstTc.run {
            // The starting hours fall back from recHour to minHour to 1, for example null, 3 gives
            // "3".
            binding.tvRentTime.text = "${recHour ?: minHour ?: 1}"
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_confirm_order_old

    override fun getViewBinding(): ViewBinding = binding

    /**
     * Observers are registered before the account-detail request, so its first response is not
     * missed.
     */
    override fun initialize() {
        ARouter.getInstance().inject(this)
        initIntent()
        initVm()
        initUi()
        initListener()
        // The second argument is 2 for renewals and 1 for new orders.
        mOrderViewModel.accountDetailForOrder(mAccountId, if (mIsRenew) 2 else 1)
    }

    override fun onResume() {
        super.onResume()
        if (mShouldRefresh) {
            refreshOrderPrice()
            mShouldRefresh = false
        }
        // The WeChat tradeNo is polled one second after resuming. Success clears the flag and
        // creates the order; an error only closes the loading dialog and leaves the flag set, so
        // the next resume polls again.
        if (mRequireCheckPayResult) {
            mWalletViewModel.mWxPayLD.value?.data?.apply {
                mLoadingPopDialog.showDialog()
                mHandler.postDelayed({
                    val chargeStatus = mOrderRepo.getChargeStatus(tradeNo ?: "")
                    autoDispose(chargeStatus.subscribe({
                        mRequireCheckPayResult = false
                        createOrder()
                    }, {
                        mLoadingPopDialog.dismiss()
                    }))
                }, 1000)
            }
        }
    }

    /**
     * Stops the tips flipper's timed rotation when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.vfTips.stopFlipping()
    }

    /**
     * 为FlexboxLayout的纵向和横向设置间隔
     */
    private fun addFlexSpacing(
        recyclerView: RecyclerView
    ) {
        // The decorations are removed at index 0 as many times as were counted, because each
        // removal shifts the rest down.
        val itemDecorationCount =
            recyclerView.itemDecorationCount // 获取当前RecyclerView的ItemDecoration数量

        // 移除之前设置的ItemDecoration，避免重复叠加
        for (i in 0 until itemDecorationCount) {
            recyclerView.removeItemDecorationAt(0)
        }

        // 设置纵向间隔
        FlexboxItemDecoration(recyclerView.context).let {
            it.setOrientation(FlexboxItemDecoration.VERTICAL)
            it.setDrawable(r_2.g(2131230994))
            recyclerView.addItemDecoration(it)
        }

        // 设置横向间隔
        FlexboxItemDecoration(recyclerView.context).let {
            it.setOrientation(FlexboxItemDecoration.HORIZONTAL)
            it.setDrawable(r_2.g(R.drawable.layer_transparent_for_gap))
            recyclerView.addItemDecoration(it)
        }
    }
}
