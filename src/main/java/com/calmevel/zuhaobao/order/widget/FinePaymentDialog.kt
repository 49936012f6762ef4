/*
 * Bottom sheet that shows a fine and passes the chosen pay type and amount to the caller's
 * payClick lambda, which does the paying. onCreate builds one of two layouts from PunishPayInfo.
 * When onlyPdd is true, it shows the gem balance and checks payDiamond before paying with type 20.
 * Otherwise, it shows the Alipay and WeChat rows listed in payTypeList and keeps the selection in
 * mCurrentPayType. Callers open it through showDialog, which skips showing on fast repeated
 * clicks.
 */
package com.calmevel.zuhaobao.order.widget

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.CommonDialog
import com.calmevel.zuhaobao.common.widget.utils.ClickDebouncer
import com.calmevel.zuhaobao.databinding.DialogPaymentBinding
import com.calmevel.zuhaobao.user.bean.PunishPayInfo
import com.calmevel.zuhaobao.wallet.PaymentInfo
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * bean supplies the amounts, tips and allowed pay types. payClick is called on every confirm tap
 * that passes the checks, with the pay type and tvTotalPrice.gemNumber.
 */
class FinePaymentDialog(
    context: Context, val bean: PunishPayInfo, var payClick : (payType : Int ,money : Int) -> Unit
) : BottomPopupView(context) {

    /**
     * Created lazily on first access, which happens from onCreate.
     */
    private val viewBinding by lazy { DialogPaymentBinding.bind(popupImplView) }

    /**
     * 当前支付的支付类型 微信或者支付宝
     */
    private var mCurrentPayType = -1

    override fun getImplLayoutId() = R.layout.dialog_payment

    override fun onCreate() {
        super.onCreate()
        viewBinding.rlConfirmPay.text = """支付罚款"""
        // A null payMoney shows as 0.
        viewBinding.tvTotalPrice.config(bean.payMoney?.toFloat() ?: 0f)
        if (bean.onlyPdd == true) {
            viewBinding.tvDesc.visibility = View.GONE
            viewBinding.tvDownTip.visibility = View.GONE
            viewBinding.tvPayTypeTitle.visibility = View.GONE
            viewBinding.downTipLayout.visibility = View.GONE
            viewBinding.llAlipayContent.visibility = View.GONE
            viewBinding.llWxPayContent.visibility = View.GONE

            viewBinding.gemBalanceLayout.visibility = View.VISIBLE
            val totalFen = bean.diamondBalance ?: 0L
            // Converts the balance in fen to yuan with two decimals, for example 123456 becomes
            // "1234.56" and 5 becomes "0.05".
            val balanceText = BigDecimal(totalFen).divide(BigDecimal(100), 2, RoundingMode.DOWN).toPlainString()
            viewBinding.gemBalanceText.text = "可用宝石余额：¥${balanceText}"
            viewBinding.gemBalanceLayout.setOnClickListener {
                RouteTo.userGemWallet()
            }
            viewBinding.rlConfirmPay.setOnClickListener {
                val missingFen = bean.payDiamond ?: 0L
                // payDiamond is the shortfall: a positive value opens a recharge prompt and stops
                // here without calling payClick, while null or zero goes straight to payment.
                if (missingFen > 0) {
                    val missingYuan = BigDecimal(missingFen).divide(BigDecimal(100), 2, RoundingMode.DOWN).toPlainString()
                    CommonDialog(
                        context,
                        "余额不足",
                        "宝石余额不足，还需¥${missingYuan}(${missingFen}宝石)，请先充值",
                        "立即充值",
                        {
                            // Passes the shortfall in fen to the gem wallet screen as a string.
                            RouteTo.userGemWallet(missingFen.toString())
                        },
                        "取消"
                    ).let {
                        XPopup.Builder(context).asCustom(it).show()
                    }
                    return@setOnClickListener
                }
                // This branch always uses pay type 20. The amount comes from
                // tvTotalPrice.gemNumber, not from payMoney.
                payClick(20, viewBinding.tvTotalPrice.gemNumber)
            }
            viewBinding.imgDismiss.setOnClickListener {
                dismiss()
            }
            // Returning here skips the normal setup below, including the second rlConfirmPay
            // listener, which would otherwise replace the gem listener.
            return
        } else {
            viewBinding.gemBalanceLayout.visibility = View.GONE
            viewBinding.tvPayTypeTitle.visibility = View.VISIBLE
            viewBinding.downTipLayout.visibility = View.VISIBLE
        }

        if (bean.upTip.isNullOrEmpty()) {
            viewBinding.tvDesc.visibility = View.GONE

        } else {
            viewBinding.tvDesc.visibility = View.VISIBLE
            viewBinding.tvDesc.setText(bean.upTip)
        }
        if (!bean.downTip.isNullOrEmpty()){
            // Four leading spaces are prepended. When downTip is null or empty, the layout's own
            // text stays.
            viewBinding.tvDownTip.text = """    """.plus(bean.downTip)
        }
        viewBinding.rlConfirmPay.text = """支付罚款"""
        viewBinding.tvTotalPrice.config(bean.payMoney?.toFloat() ?: 0f)
        // Alipay becomes the default selection when it is listed.
        if ((bean.payTypeList ?: emptyList()).contains("ali")) {
            viewBinding.llAlipayContent.visibility = View.VISIBLE
            mCurrentPayType = PaymentInfo.PAY_TYPE_ALI
            viewBinding.imgAlipaySelect.setImageResource(R.mipmap.icon_pay_order_default_select)
            viewBinding.imgWxPaySelect.setImageResource(R.mipmap.icon_pay_order_unselect)
        } else {
            viewBinding.llAlipayContent.visibility = View.GONE
        }
        if (bean.payTypeList.orEmpty().contains("wx")) {
            viewBinding.llWxPayContent.visibility = View.VISIBLE
            // The saved "recharge_type" defaults to Alipay, so WeChat is preselected only when the
            // last saved choice was PAT_DESC_WX. That choice overrides the Alipay default. If only
            // "wx" is listed and the saved choice is Alipay, mCurrentPayType stays -1 until the
            // user taps a row.
            if (SPStaticUtils.getString("recharge_type", PaymentInfo.PAY_DESC_ALI) == PaymentInfo.PAT_DESC_WX) {
                // A null currentWxPayType falls back to 8.
                mCurrentPayType = bean?.currentWxPayType ?: 8
                viewBinding.imgAlipaySelect.setImageResource(R.mipmap.icon_pay_order_unselect)
                viewBinding.imgWxPaySelect.setImageResource(R.mipmap.icon_pay_order_select)
            }
        } else {
            viewBinding.llWxPayContent.visibility = View.GONE
        }
        viewBinding.llAlipayContent.setOnClickListener {
            mCurrentPayType = PaymentInfo.PAY_TYPE_ALI
            viewBinding.imgAlipaySelect.setImageResource(R.mipmap.icon_pay_order_select)
            viewBinding.imgWxPaySelect.setImageResource(R.mipmap.icon_pay_order_unselect)
            // Saving the choice makes the next dialog preselect the same method.
            SPStaticUtils.put("recharge_type", PaymentInfo.PAY_DESC_ALI)
        }
        viewBinding.llWxPayContent.setOnClickListener {
            mCurrentPayType = bean?.currentWxPayType ?: 8
            viewBinding.imgAlipaySelect.setImageResource(R.mipmap.icon_pay_order_unselect)
            viewBinding.imgWxPaySelect.setImageResource(R.mipmap.icon_pay_order_select)
            SPStaticUtils.put("recharge_type", PaymentInfo.PAT_DESC_WX)
        }

        //确认支付
        viewBinding.rlConfirmPay.setOnClickListener {
            if (mCurrentPayType == -1) {
                ToastUtils.showShort("请选择一种支付方式")
                return@setOnClickListener
            }
            payClick(mCurrentPayType, viewBinding.tvTotalPrice.gemNumber)
        }
        viewBinding.imgDismiss.setOnClickListener {
            dismiss()
        }
    }

    @Deprecated("不要使用这个  使用 showDialog 方法")
    override fun show(): BasePopupView? {
        return super.show()
    }

    fun showDialog(): FinePaymentDialog {
        // When isFastClick reports true, nothing is shown, yet the same instance is still
        // returned.
        if (!ClickDebouncer.isFastClick()) {
            XPopup.Builder(context).hasShadowBg(false).dismissOnTouchOutside(false).asCustom(this).show()
        }
        return this;
    }
}
