/*
 * Runs a bottom-sheet screen for renewing a rental order. It reads the order number and external
 * order id from the intent, asks the view model for renewal data, and builds the list rows from
 * the observed result. The confirm button checks the adapter's selections, then shows a top-up
 * dialog, pays through the wallet, or renews directly through RenewalRechargePayManager. The
 * manager gets the order and callback in jump before the activity starts, and its state is saved
 * and restored together with the adapter's. Failed checks are thrown as exceptions and shown as
 * toasts.
 */
package com.calmevel.zuhaobao.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.CommonDialog
import com.calmevel.zuhaobao.databinding.ActivityRenewalRechargeBinding
import com.calmevel.zuhaobao.order.adapter.RechargeContentAdapter
import com.calmevel.zuhaobao.order.bean.RechargeViewType
import com.calmevel.zuhaobao.order.bean.RenewInfoBean
import com.calmevel.zuhaobao.wallet.PaymentInfo
import com.vallario.base.activity.BaseActivity
import com.lxj.xpopup.XPopup
import java.math.BigDecimal

class RenewalRechargeActivity :
    BaseActivity<RenewalRechargeActivityViewModel, ActivityRenewalRechargeBinding>() {
    /**
     * Set from the intent in initData; it is empty when the extra is missing.
     */
    private var orderNo: String = ""
    private var outOrderId: String = ""
    /**
     * Returns the Ali pay type when the adapter's selected description is Ali. Otherwise it
     * returns the WeChat pay type from the renewal data if present, or -1 if not, whatever else is
     * selected.
     */
    private fun getPayType(): Int {
        var renewInfoBean =
            viewModel.getRenewalData().value?.extendData as? RenewInfoBean
        val selectPayType = adapter.selectPayType

        return when {
            selectPayType == PaymentInfo.PAY_DESC_ALI -> PaymentInfo.PAY_TYPE_ALI
            renewInfoBean?.currentWxPayType != null -> renewInfoBean.currentWxPayType!!
            else -> -1
        }
    }

    private val adapter = RechargeContentAdapter()

    /**
     * Pairs with the enter animation in onCreate, so the sheet leaves with the bottom-out
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.anim_common_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.onCreate(savedInstanceState)
        RenewalRechargePayManager.handleOnCreate(savedInstanceState, this, orderNo)
        overridePendingTransition(R.anim.anim_common_bottom_in, 0)
    }

    /**
     * Both the manager and the adapter are saved, so a recreated activity can restore the renewal
     * flow in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        RenewalRechargePayManager.handleOnSaveInstanceState(outState)
        adapter.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.release()
    }

    override fun initData() {
        configBar(0, false, 0, false, false, true)
        orderNo = intent.getStringExtra(KEY_ORDER_NO) ?: ""
        outOrderId = intent.getStringExtra(KEY_OUT_ORDER_ID) ?: ""
        viewBinding.closeBtn.setOnClickListener {
            finish()
        }
        // Each failed check below is thrown as an Exception, and the catch block shows its message
        // as a toast.
        viewBinding.reChangeBtn.setOnEnableClickEvent {
            try {
                val renewTime = adapter.renewTime
                val selectPayType = adapter.selectPayType
                val timeOut = adapter.isTimeOut
                if (renewTime == null) {
                    throw Exception("请选择续租时长")
                }
                if (timeOut) {
                    throw Exception("订单已关闭，请租用其他账号")
                }
                var renewInfoBean =
                    viewModel.getRenewalData().value?.extendData as? RenewInfoBean
                // onlyPdd selects a gem-only path: a positive payDiamond opens the
                // insufficient-balance dialog with a top-up action instead of renewing.
                if (renewInfoBean?.onlyPdd == true) {
                    val payDiamond = adapter.payDiamond
                    if (payDiamond > 0) {
                        // Converts gems to currency at 100 per unit, cut to two places: 1999 gems
                        // shows 19.99 and 5 shows 0.05.
                        val payDiamondDesc = BigDecimal(payDiamond)
                            .divide(BigDecimal(100), 2, BigDecimal.ROUND_DOWN)
                            .toPlainString()
                        CommonDialog(
                            this,
                            title = "余额不足",
                            body = "宝石余额不足，还需¥${payDiamondDesc}(${payDiamond}宝石)，请先充值",
                            confirm = "立即充值",
                            confirmAction = RechargeNowCallback(payDiamond, this),
                            cancel = "取消"
                        ).apply {
                            XPopup.Builder(this@RenewalRechargeActivity)
                                .asCustom(this)
                                .show()
                        }
                    } else {
                        RenewalRechargePayManager.renewalOrder(
                            viewModel.getRenewalData().value,
                            renewTime.hour
                        )
                    }
                } else {
                    // Any amount still owed needs a pay method and goes through walletPay; with
                    // nothing owed, the order is renewed directly.
                    if (adapter.payDiamond > 0) {
                        if (TextUtils.isEmpty(selectPayType)) {
                            throw Exception("请选择支付方式")
                        }
                        RenewalRechargePayManager.walletPay(
                            viewModel.getRenewalData().value,
                            getPayType(), adapter.payDiamond, renewTime.hour
                        )
                    } else {
                        RenewalRechargePayManager.renewalOrder(
                            viewModel.getRenewalData().value,
                            renewTime.hour
                        )
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showShort(e.message ?: "")
                // Matches the exact text thrown above for a closed order, so editing either string
                // alone stops the screen from closing.
                if (e.message == "订单已关闭，请租用其他账号") {
                    finish()
                }
            }
        }
        initRecyclerView()
        // Starts the load whose result reaches the observer registered in createdObserve.
        viewModel.getRenewalData(orderNo, outOrderId)
    }

    private fun initRecyclerView() {
        viewBinding.content.layoutManager = LinearLayoutManager(this)
        adapter.animationEnable = false
        viewBinding.content.adapter = adapter
        // Switches the button label between the pay-now and confirm-renewal texts as the adapter
        // reports whether payment is needed.
        adapter.onNeedPay = { t ->
            viewBinding.reChangeBtn.text = if (t) "立即支付" else "确认续租"
        }
    }

    override fun createdObserve() {
        // Each emission first passes the renew info to the adapter, then appends the rows in
        // display order, and last refreshes the payment info.
        viewModel.getRenewalData().observe(this) {
            var renewInfo = it.extendData as? RenewInfoBean
            adapter.setRenewInfo(renewInfo)
            // A missing surplusSec counts as 0. The remaining-time row appears only under 180
            // seconds: 150 shows it, 180 does not.
            if ((it.surplusSec ?: 0) < 3 * 60) {
                adapter.addData(
                    RechargeViewType(
                        RechargeContentAdapter.Companion.ViewType.订单剩余时间,
                        it
                    )
                )
            }
            adapter.addData(
                RechargeViewType(
                    RechargeContentAdapter.Companion.ViewType.续租时长,
                    it
                )
            )

            adapter.addData(
                RechargeViewType(
                    RechargeContentAdapter.Companion.ViewType.分割线,
                    it
                )
            )
            adapter.addData(
                RechargeViewType(
                    RechargeContentAdapter.Companion.ViewType.宝石余额,
                    it
                )
            )
            adapter.updatePayInfo(it)
        }
    }

    companion object {
        private const val KEY_OUT_ORDER_ID = "outOrderId"
        private const val KEY_ORDER_NO = "orderNo"

        @JvmStatic
        public fun jump(context: Context, orderNo: String?, outOrderId: String?, callback: () -> Unit) {
            // A null or empty order number returns early, so nothing is bound and no screen opens.
            if (TextUtils.isEmpty(orderNo)) {
                return
            }
            // Binds the order and callback in the manager before the launch, so both are stored
            // when the screen starts.
            RenewalRechargePayManager.bindOrder(orderNo, callback)
            val intent = Intent(context, RenewalRechargeActivity::class.java)
            intent.putExtra(KEY_ORDER_NO, orderNo)
            intent.putExtra(KEY_OUT_ORDER_ID, outOrderId)
            context.startActivity(intent)
        }
    }
}
