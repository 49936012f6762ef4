/*
 * A bottom sheet that shows what an order still costs after the balance is deducted. It lets the
 * user pick Alipay or WeChat, showing only the methods listed in detailBean.payTypeList. The last
 * choice is stored under the "recharge_type" preference and decides the preselection next time.
 * onCreate builds the texts and wires every click. Confirming hands the selected pay type and the
 * price view's gemNumber to payClick, and showDialog is the entry point that shows the popup
 * through XPopup.
 */
package com.calmevel.zuhaobao.order.widget

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.common.expand.toPrice
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.div100
import com.calmevel.zuhaobao.common.widget.utils.subtract
import com.calmevel.zuhaobao.common.widget.utils.ClickDebouncer
import com.calmevel.zuhaobao.databinding.DialogPaymentBinding
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.wallet.PaymentInfo
import com.lxj.xpopup.core.BottomPopupView

import com.lxj.xpopup.XPopup

@SuppressLint("ViewConstructor")
class PaymentDialog(
    context: Context,
    val detailBean: AccountDetailBean?,
    var orderBean: ConfirmOrderBean?,
    var payClick: ((Int, Int) -> Unit)
) : BottomPopupView(context) {
    /**
     * popupImplView exists only after XPopup has inflated getImplLayoutId, so this binding must
     * not be touched before onCreate.
     */
    private val viewBinding: DialogPaymentBinding by lazy { DialogPaymentBinding.bind(popupImplView) }

    /**
     * -1 means no method is selected, and the confirm button refuses to proceed while it holds.
     */
    private var mCurrentPayType: Int = -1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_payment
    }

    override fun onCreate() {
        super.onCreate()
        // orderBean is read only here, so reassigning it after the dialog is created does not
        // update the shown amounts. The balance goes through div100, or falls back to "0" when
        // missing, before price formatting.
        val discount = (orderBean?.balance?.div100() ?: "0").toPrice()
        viewBinding.tvDesc.text = "余额抵扣¥$discount,本单还需支付"
        // The remaining amount is realFee as a string minus the div100 balance. The price view
        // keeps it, and its gemNumber is what payClick later receives.
        viewBinding.tvTotalPrice.config(orderBean?.realFee.toString().subtract(orderBean?.balance.div100()))

        val payTypeList = detailBean?.payTypeList ?: emptyList()
        // Alipay becomes the default whenever it is offered; the WeChat block below may still
        // override it.
        if (payTypeList.contains("ali")) {
            viewBinding.llAlipayContent.visibility = android.view.View.VISIBLE
            mCurrentPayType = PaymentInfo.PAY_TYPE_ALI
            viewBinding.imgAlipaySelect.setImageResource(R.mipmap.ic_payment_alipay_selected)
            viewBinding.imgWxPaySelect.setImageResource(R.mipmap.ic_payment_unselected)
        } else {
            viewBinding.llAlipayContent.visibility = android.view.View.GONE
        }

        if (detailBean?.payTypeList?.contains("wx") == true) {
            viewBinding.llWxPayContent.visibility = android.view.View.VISIBLE
            // WeChat replaces the default only when SPStaticUtils.getString for "recharge_type" returns
            // PAT_DESC_WX. If only WeChat is offered and this fails, the type stays -1 until
            // tapped.
            if (SPStaticUtils.getString("recharge_type", PaymentInfo.PAY_DESC_ALI) == PaymentInfo.PAT_DESC_WX) {
                // 8 is the fallback when the account detail gives no WeChat pay type; the WeChat
                // row's tap handler uses the same fallback.
                mCurrentPayType = detailBean?.currentWxPayType ?: 8
                viewBinding.imgAlipaySelect.setImageResource(R.mipmap.ic_payment_unselected)
                viewBinding.imgWxPaySelect.setImageResource(R.mipmap.ic_payment_selected)
            }
        } else {
            viewBinding.llWxPayContent.visibility = android.view.View.GONE
        }

        viewBinding.llAlipayContent.setOnClickListener {
            mCurrentPayType = PaymentInfo.PAY_TYPE_ALI
            viewBinding.imgAlipaySelect.setImageResource(R.mipmap.ic_payment_selected)
            viewBinding.imgWxPaySelect.setImageResource(R.mipmap.ic_payment_unselected)
            // Storing the choice here makes the tapped method the preselected one the next time
            // the dialog is created.
            SPStaticUtils.put("recharge_type", PaymentInfo.PAY_DESC_ALI)
        }
        viewBinding.llWxPayContent.setOnClickListener {
            mCurrentPayType = detailBean?.currentWxPayType ?: 8
            viewBinding.imgAlipaySelect.setImageResource(R.mipmap.ic_payment_unselected)
            viewBinding.imgWxPaySelect.setImageResource(R.mipmap.ic_payment_selected)
            SPStaticUtils.put("recharge_type", PaymentInfo.PAT_DESC_WX)
        }
        viewBinding.rlConfirmPay.setOnClickListener {
            if (mCurrentPayType == -1) {
                ToastUtils.showShort("请选择一种支付方式")
                return@setOnClickListener
            }
            // The dialog stays open after confirming; closing it is left to the caller or the
            // close button.
            payClick(mCurrentPayType, viewBinding.tvTotalPrice.gemNumber)
        }
        viewBinding.imgDismiss.setOnClickListener { dismiss() }
    }

    fun showDialog() {
        // Returns without showing anything when ClickDebouncer.isFastClick reports a rapid repeat,
        // so quick double taps do not stack popups.
        if (ClickDebouncer.isFastClick()){ return}
        // Outside taps and the back key do not close it, which leaves imgDismiss and explicit
        // dismiss() calls to close the sheet.
        XPopup.Builder(context).dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(this)
            .show()
    }
}
