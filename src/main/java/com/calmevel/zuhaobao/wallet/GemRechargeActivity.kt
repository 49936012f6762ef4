/*
 * Shows the gem (diamond) recharge screen: it loads a goods list, balance and allowed pay channels
 * from WalletViewModel, lets the user pick an amount and a channel, and then starts an Alipay,
 * WeChat or PDD web payment. initialize injects route arguments and registers for EventBus events
 * before it builds the UI and observers and makes the first refreshGoodsVo call. Each result from
 * mDiamondGoodsLD rebuilds the selection and the visible pay options. The pay LiveData observers
 * hand the server's trade data to PayEntry, and each successful payment or relevant bus event
 * triggers refreshGoodsVo again.
 */
package com.calmevel.zuhaobao.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.dialog.ConfirmDialog
import com.calmevel.pay.PayEntry
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.base.BaseActivity
import com.calmevel.zuhaobao.common.widget.AuthRealNameDialog
import com.calmevel.zuhaobao.common.widget.BingPhoneDialog
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.common.widget.utils.div100
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.databinding.ActivityRechargeBinding
import com.calmevel.zuhaobao.user.bean.UserAuthBus
import com.calmevel.zuhaobao.utils.QiYuUtil
import com.calmevel.zuhaobao.wallet.adapter.RechargeTypeAdapter
import com.calmevel.zuhaobao.wallet.bean.DiamondGoodsVo
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.calmevel.zuhaobao.wallet.bean.RechargeBean
import com.calmevel.zuhaobao.wallet.bean.RechargeCouponDialogFragment
import com.calmevel.zuhaobao.wallet.bean.RefreshWalletEvent
import com.vallario.expand.getDp

import java.util.ArrayList
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 充值钻石页面
 */
@Route(path = "/user/common/gemWallet")
@SuppressLint("NotifyDataSetChanged")
class GemRechargeActivity : BaseActivity() {

    private val binding by lazy { ActivityRechargeBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_recharge

    /**
     * Route argument filled by ARouter.inject; when it is non-empty, the first goods load uses the
     * last number in it to preselect an item, and then it is cleared.
     */
    @JvmField
    @Autowired(name = "desc")
    var desc = ""

    /**
     * Set only by startActivity in the companion; a launch through the route path without this
     * extra yields an empty string, which is sent as-is to page-view tracking.
     */
    private val mPreviousPage by lazy { intent?.getStringExtra(EXTRA_PREVIOUS_PAGE) ?: "" }

    override fun initialize() {
        // Must run before initVm so that desc is already injected when the first goods result
        // arrives.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)

        initUi()
        initListener()
        initRv()
        initVm()

        // The observers are attached first, so this request's result is handled by initVm.
        refreshGoodsVo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initialize; without it, the bus would keep calling a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    private val mWalletViewModel by lazy { ViewModelProvider(this)[WalletViewModel::class.java] }

    private val mGoodsData = ArrayList<DiamondGoodsVo>()
    private var mRechargeBean: RechargeBean? = null
    private val mRechargeTypeAdapter by lazy {
        RechargeTypeAdapter(mGoodsData).apply {
            // Selection is exclusive: every flag is cleared before the tapped one is set, and a
            // full rebind then redraws every cell. The position is tracked as 1-based.
            setOnItemClickListener { _, _, position ->
                mGoodsData.forEach { it.isSelected = false }
                mGoodsData[position].isSelected = true
                rechargeCurrentMoney = mGoodsData[position].money ?: 0
                DataTrackingSDKV2.trackRechargeAmountClick(
                    "GemRechargeActivity",
                    mGoodsData[position].money,
                    position + 1,
                    false
                ).submit()
                notifyDataSetChanged()
            }
        }
    }

    private fun initVm() {
        mWalletViewModel.mDiamondGoodsLD.observe(this) {
            // A response without data is ignored, so the previous list and balance stay on screen.
            val data = it?.data ?: return@observe

            mRechargeBean = data

            // The preselected item is chosen in priority order: a desc match, then the first item
            // with isDefault == 1, then item 0.
            var mSelectedVo: DiamondGoodsVo? = null
            if (desc.isNotEmpty()) {
                try {
                    // Example: if desc contains "…250…", descNum is 250, and goods of 100, 300 and
                    // 600 select 300; if no item exceeds 250, the last item (600) is chosen.
                    val descNum = desc.patternDigit()
                    mSelectedVo = data.diamondGoodsVos?.find { vo ->
                        (vo?.goodsNum ?: 0) > descNum
                    } ?: data.diamondGoodsVos?.last()
                } catch (e: Exception) {
                    // A desc without digits makes patternDigit throw, and an empty goods list
                    // makes last() throw; either way mSelectedVo stays null and the fallbacks
                    // below apply.
                    e.printStackTrace()
                } finally {
                    // Runs even after an exception, reporting 0 when nothing matched. Clearing
                    // desc stops later refreshes, such as those after a payment, from reselecting
                    // an item or reporting again.
                    mWalletViewModel.chargeRecord(mSelectedVo?.goodsNum ?: 0)
                    desc = ""
                }
            }

            if (mSelectedVo == null) {
                mSelectedVo = data.diamondGoodsVos?.firstOrNull { vo -> vo?.isDefault == 1 }
            }
            if (mSelectedVo == null) {
                mSelectedVo = data.diamondGoodsVos.safeGet(0)
            }
            // The flag is set on the response object before it is handed to the adapter, so the
            // chosen item is drawn selected.
            mSelectedVo?.isSelected = true
            rechargeCurrentMoney = mSelectedVo?.money ?: 0

            mRechargeTypeAdapter.replaceData(data.diamondGoodsVos ?: ArrayList())

            binding.tvGemBalance.text = "${data.diamondBalance}"
            binding.tvRmbBalance.text = "价值¥${data.diamondBalance.div100()}"
            if ((data.frcImg ?: "").isNotEmpty()) {
                binding.imgCoupon.visibility = View.VISIBLE
                GlideManager.loadImage(data.frcImg ?: "", binding.imgCoupon)
            } else {
                binding.imgCoupon.visibility = View.GONE
            }

            val payTypeList = data.payTypeList ?: emptyList()
            // payType is set only when Alipay is offered. If neither this nor the WeChat branch
            // below assigns it, it remains at its earlier value (initially -1), and submitting
            // then shows a toast.
            if (payTypeList.contains("ali")) {
                binding.llAlipayContent.visibility = View.VISIBLE
                payType = PaymentInfo.PAY_TYPE_ALI
            } else {
                binding.llAlipayContent.visibility = View.GONE
            }
            if (payTypeList.contains("wx")) {
                binding.llWxPayContent.visibility = View.VISIBLE
            } else {
                binding.llWxPayContent.visibility = View.GONE
            }
            if (payTypeList.contains("pdd")) {
                binding.llPddPay.visibility = View.VISIBLE
            } else {
                binding.llPddPay.visibility = View.GONE
            }

            // The last channel the user tapped is stored under "recharge_type" and defaults to
            // Alipay. It only overrides the default when WeChat is still offered.
            val currentPayType = SPStaticUtils.getString(
                "recharge_type",
                PaymentInfo.PAY_DESC_ALI
            )
            if (currentPayType == PaymentInfo.PAT_DESC_WX) {
                if (payTypeList.contains("wx")) {
                    // The WeChat pay type comes from the server and falls back to 8. The value 14
                    // later selects the scheme-based WeChat channel.
                    payType = data.currentWxPayType ?: 8
                    binding.imgAlipaySelect.setImageResource(R.drawable.dynamic_unselected_icon)
                    binding.imgWxPaySelect.setImageResource(R.drawable.dynamic_select_icon)
                }
            }

            DataTrackingSDKV2.trackRechargePageView(
                "GemRechargeActivity",
                mPreviousPage,
                data.diamondBalance.div100(),
                mSelectedVo?.money,
                if (payType == PaymentInfo.PAY_TYPE_ALI) {
                    "ali"
                } else {
                    "wx"
                }
            ).submit()
        }

        // second carries the price through to sendAlipay for success tracking; the loading dialog
        // is closed once the payment hand-off has been made.
        mWalletViewModel.mAliPayLD.observe(this, Observer {
            sendAlipay(it?.first?.data, it.second)
            mLoadingPopDialog.dismiss()
        })

        mWalletViewModel.mWxPayLD.observe(this, Observer {
            mLoadingPopDialog.dismiss()
            if (it == null) {
                return@Observer
            }
            val payBean = it.first?.data ?: return@Observer
            // Makes onResume reload the goods once when the user returns from the WeChat flow, in
            // addition to the refresh in onSuccess.
            mRequireRefresh = true
            PayEntry.pay(
                this,
                if (payType == 14) PayEntry.PayChannel.SCHEME_WECHAT else PayEntry.PayChannel.UNION_WECHAT,
                payBean.tradeNo,
                payBean.payment,
                it.second
            ) {
                onSuccess { tradeNo, _ ->
                    DataTrackingSDKV2.trackRechargeSuccess(
                        "GemRechargeActivity",
                        tradeNo,
                        it.second,
                        it.second,
                        "wx",
                        tradeNo
                    ).submit()
                    ToastUtils.showShort("充值成功")
                    refreshGoodsVo()
                }
                onFailureWithoutDialog { _, desc ->
                    ToastUtils.showShort(desc)
                }
            }
        })

        mWalletViewModel.mPayFailedLD.observe(this, Observer {
            mLoadingPopDialog.dismiss()
        })
    }

    // The last group of digits in the string
    private fun String.patternDigit(): Int {
        // Each successive match overwrites result, so "a12b345" yields 345. With no digit group,
        // result stays empty and toInt throws NumberFormatException.
        val regex = "\\d+"
        val p = Pattern.compile(regex)
        val m = p.matcher(this)
        var result = ""
        while (m.find()) {
            result = m.group()
        }
        return result.toInt()
    }

    /**
     * Amount of the selected item as reported by DiamondGoodsVo.money, or 0 when it is null. It
     * feeds tracking and the PDD web URL.
     */
    private var rechargeCurrentMoney = 0

    internal fun refreshGoodsVo() {
        mWalletViewModel.getDiamondGoods(PaymentInfo.RECHARGE_PLATFORM_ANDROID)
    }

    /**
     * -1 means no channel is chosen; the submit handler rejects it.
     */
    private var payType: Int = -1
    private fun initUi() {
        // Alipay is shown as selected before any data arrives; initVm may switch this to WeChat.
        binding.imgAlipaySelect.setImageResource(R.drawable.dynamic_select_icon)
        binding.imgWxPaySelect.setImageResource(R.drawable.dynamic_unselected_icon)

        // Without LinkMovementMethod the ClickableSpans below would not receive taps.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDesc.text = SpannableBuilders.create("1、宝石充值比例：1元 = 100宝石")
            .append("\n")
            .append("2、充值或有延迟，充值后3分钟未到账请 ")
            .append("联系客服")
            .clickable(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showCustomerService()
                }

                // Keeps the link colour and removes the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorResolver.resolve(R.color.color_517ffc)
                    ds.isUnderlineText = false
                }
            })
            .append("\n")
            .append("3、充值退款问题 ")
            .append("点这里")
            .foregroundColor(ColorResolver.resolve(R.color.color_517ffc))
            .clickable(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RechargeRecordActivity.startActivity(this@GemRechargeActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ColorResolver.resolve(R.color.color_517ffc)
                    ds.isUnderlineText = false
                }
            })
            .build()
    }

    private fun initRv() {
        binding.rvType.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each item gets 2 × spacingCount of horizontal offset, so all columns keep
                    // the same width. Example: 13dp at density 3 is 39px and spacingCount is 13.
                    // Column 0 then gets right 26, column 1 gets 13 on each side, and column 2
                    // gets left 26, which makes both inner gaps 39px.
                    val spacing = 13.getDp()
                    val spacingCount = spacing / 3
                    when ((1 + parent.getChildLayoutPosition(view)) % 3) {
                        0 -> {
                            outRect.left = spacingCount * 2
                        }
                        1 -> {
                            outRect.right = spacingCount * 2
                        }
                        2 -> {
                            outRect.left = spacingCount
                            outRect.right = spacingCount
                        }
                        else -> Unit
                    }
                    // Items in the last row get no bottom gap, so the final row sits flush.
                    if (parent.getChildLayoutPosition(view) / 3 == (mGoodsData.size - 1) / 3) {
                        outRect.bottom = 0
                    } else {
                        outRect.bottom = spacing
                    }
                }
            })
            adapter = mRechargeTypeAdapter
        }
    }

    private fun initListener() {
        binding.slCommitRecharge.setOnClickListener {
            // Checks are ordered: channel chosen, then phone bound and identity verified, then an
            // item is selected. A missing selection returns silently, without a toast.
            if (payType == -1) {
                ToastUtils.showShort("请选择一种支付方式")
                return@setOnClickListener
            }
            if (!checkEnvironment()) {
                return@setOnClickListener
            }
            val selectedGoodsNum =
                mGoodsData.firstOrNull { vo -> vo.isSelected }?.goodsNum ?: return@setOnClickListener
            DataTrackingSDKV2.trackRechargeSubmit(
                "GemRechargeActivity",
                rechargeCurrentMoney.toDouble(),
                "options",
                rechargeCurrentMoney,
                if (payType == PaymentInfo.PAY_TYPE_ALI) "ali" else "wx"
            ).submit()
            // The dialog is dismissed by the Alipay, WeChat or failure observer, whichever result
            // LiveData fires.
            mLoadingPopDialog.showDialog()
            mWalletViewModel.walletPay(payType, selectedGoodsNum)
        }

        binding.llPddPay.setOnClickListener {
            val rechargeBean = mWalletViewModel.mDiamondGoodsLD.value?.data
            val diamondBalance = rechargeBean?.diamondBalance
            // Tracking fires only after the environment check passes. When the balance is still
            // unknown (null), the tap does nothing further.
            if (!checkEnvironment()) {
                return@setOnClickListener
            }
            DataTrackingSDKV2.trackRechargeSubmit(
                "GemRechargeActivity",
                rechargeCurrentMoney.toDouble(),
                "options",
                rechargeCurrentMoney,
                "pdd"
            ).submit()

            diamondBalance?.let { balance ->
                if (balance >= 0) {
                    // The amount passed to the web page is rechargeCurrentMoney, the selected
                    // item's money.
                    RouteTo.baseAppWeb(H5Address.PDD_PAY + "?rechargeNumber=$rechargeCurrentMoney")
                } else {
                    ConfirmDialog(
                        this,
                        "暂不支持拼多多充值",
                        "因账户宝石余额为负，暂无法使用拼多多充值。请使用支付宝进行充值。",
                        "我知道了",
                        "",
                        {
                            it.dismiss()
                        },
                        {
                        }
                    ).showDialog()
                }
            }
        }

        binding.llAlipayContent.setOnClickListener {
            // Stores the choice so the next goods load and later visits restore it.
            payType = PaymentInfo.PAY_TYPE_ALI
            binding.imgAlipaySelect.setImageResource(R.drawable.dynamic_select_icon)
            binding.imgWxPaySelect.setImageResource(R.drawable.dynamic_unselected_icon)
            SPStaticUtils.put("recharge_type", PaymentInfo.PAY_DESC_ALI)
        }

        binding.llWxPayContent.setOnClickListener {
            // Ignored until the first goods result has arrived, because the WeChat pay type comes
            // from that data.
            mRechargeBean?.let { rechargeBean ->
                payType = rechargeBean.currentWxPayType ?: 8
                binding.imgAlipaySelect.setImageResource(R.drawable.dynamic_unselected_icon)
                binding.imgWxPaySelect.setImageResource(R.drawable.dynamic_select_icon)
                SPStaticUtils.put("recharge_type", PaymentInfo.PAT_DESC_WX)
            }
        }

        binding.navComponent.setRightClickListener {
            ActivityUtils.startActivity(GemWalletDetailActivity::class.java)
        }

        binding.imgCoupon.setOnClickListener {
            RechargeCouponDialogFragment.show(supportFragmentManager)
        }
    }

    private var mRequireRefresh: Boolean = false

    private val mAuthRealNameDialog by lazy { AuthRealNameDialog(this) }

    /**
     * Shows the dialog for the first unmet requirement and returns false. Missing goods data
     * counts as unverified identity, because a null idCardAuth falls back to 0.
     */
    private fun checkEnvironment(): Boolean {
        if (!UserDao.isBindPhone) {
            BingPhoneDialog(getContext()).showDialog()
            return false
        }
        if ((mWalletViewModel.mDiamondGoodsLD.value?.data?.idCardAuth ?: 0) == 0) {
            mAuthRealNameDialog.showDialog()
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset after one refresh, so only the return from the WeChat flow triggers a
        // reload.
        if (mRequireRefresh) {
            refreshGoodsVo()
            mRequireRefresh = false
        }
    }

    private fun sendAlipay(data: PayBean?, price: Double?) {
        // An empty or null payment string stops the flow before PayEntry is called.
        if (TextUtils.isEmpty(data?.payment)) {
            ToastUtils.showShort("支付参数异常")
            return
        }

        PayEntry.pay(this, PayEntry.PayChannel.ALIPAY, data?.tradeNo, data?.payment, price) {
            onSuccess { tradeNo, _ ->
                DataTrackingSDKV2.trackRechargeSuccess(
                    "GemRechargeActivity",
                    tradeNo,
                    price,
                    price,
                    "ali",
                    tradeNo
                ).submit()
                ToastUtils.showShort("充值成功")
                refreshGoodsVo()
            }
            onFailureWithoutDialog { _, desc ->
                ToastUtils.showShort(desc)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissAuthDialog(event: UserAuthBus) {
        mAuthRealNameDialog.dismiss()
        mWalletViewModel.mDiamondGoodsLD.value?.data?.idCardAuth = 1
        refreshGoodsVo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshWallet(event: RefreshWalletEvent) {
        refreshGoodsVo()
    }

    private fun showCustomerService() {
        QiYuUtil.start("充值页面")
    }

    companion object {

        private const val EXTRA_PREVIOUS_PAGE = "extra_previous_page"

        @JvmStatic
        fun startActivity(context: Context, previousPage: String) {
            context.startActivity(Intent(context, GemRechargeActivity::class.java).apply {
                putExtra(EXTRA_PREVIOUS_PAGE, previousPage)
            })
        }

    }
}
