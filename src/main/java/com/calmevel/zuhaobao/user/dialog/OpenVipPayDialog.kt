/*
 * Shows a bottom-sheet dialog for buying a membership and drives its payment. showDialog checks
 * login, fetches the payment options for a membership config and opens the dialog with them.
 * onCreate shows either a gem-balance-only layout or a list of payment methods with a
 * gem-deduction switch. onClick turns the chosen option into a payment type code, and openVip
 * posts it to the server. The reply either finishes the purchase through paySucceed or returns
 * parameters that payment hands to PayEntry. The data bean, the switch state and currentWxPayType
 * are shared, and onClick sets currentWxPayType before the reply reads it.
 */
package com.calmevel.zuhaobao.user.dialog

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.pay.PayEntry
import com.calmevel.pay.PayEntry.PayChannel
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.common.event.PaySuccessEvent
import com.calmevel.zuhaobao.common.widget.CommonDialog
import com.calmevel.zuhaobao.databinding.DialogOpenVipPayBinding
import com.calmevel.zuhaobao.user.adapter.OpenVipPayTypeAdapter
import com.calmevel.zuhaobao.user.bean.OpenVipPayType
import com.calmevel.zuhaobao.user.bean.OpenVipPayTypeBean
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BottomPopupView
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

class OpenVipPayDialog(
    context: Context,
    val data: OpenVipPayTypeBean
) : BottomPopupView(context), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The reply handler in openVip maps 8 to UNION_WECHAT and 14 to SCHEME_WECHAT. It ignores
     * WeChat parameters for any other value, including the initial 0.
     */
    private var currentWxPayType: Int = 0

    private val adapter by lazy { OpenVipPayTypeAdapter() }

    /**
     * Index of the checked payment row. A value of -1 means nothing has been picked yet, so
     * loadPayType checks the first row and sets this to 0.
     */
    private var selectPosition = -1

    /**
     * Holds the openVip requests. onDismiss clears it so that pending replies are disposed once
     * the dialog closes.
     */
    private val mCompositeDisposable = CompositeDisposable()

    private val viewBinding by lazy {
        DialogOpenVipPayBinding.bind(popupImplView)
    }

    companion object {
        @JvmStatic
        fun showDialog(context: Context, memberConfigId: Long) {
            // A user who is not logged in is sent to RouteTo.userWxLogin, and no request is made.
            if (!UserDao.isLogin()) {
                RouteTo.userWxLogin()
                return
            }
            // A local container is used because no dialog exists yet. It is cleared on success and
            // on error to release the subscription.
            val compositeDisposable = CompositeDisposable()
            // reuse the cached service instance, creating it on first use
            val apiService = HttpManager.cacheMap[ApiService::class.java] as ApiService?
                ?: HttpManager.sRetrofit.create(ApiService::class.java).also {
                    HttpManager.cacheMap[ApiService::class.java] = it
                }
            compositeDisposable.add(
                apiService.openVipPayType(memberConfigId)
                    .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
                    .subscribe({ bean ->
                        val data = bean.data
                        // The fetched bean gets the config id because openVip later sends
                        // data.memberConfigId. If data is null, no dialog is shown.
                        data?.memberConfigId = memberConfigId
                        data?.let {
                            // The back button closes the popup, outside taps do not, and there is
                            // no dimmed background.
                            com.lxj.xpopup.XPopup.Builder(context)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(false)
                                .hasShadowBg(false)
                                .asCustom(OpenVipPayDialog(context, it))
                                .show()
                        }
                        compositeDisposable.clear()
                    }, {
                        compositeDisposable.clear()
                    })
            )
        }

        /**
         * Runs on the UI thread through ThreadUtils, so any caller thread works. It shows a toast,
         * posts PaySuccessEvent, then dismisses the dialog; a null dialog only skips the
         * dismissal.
         */
        private fun paySucceed(dialog: OpenVipPayDialog?) {
            ThreadUtils.runOnUiThread {
                ToastUtils.showShort("支付成功")
                EventBus.getDefault().post(PaySuccessEvent())
                dialog?.dismiss()
            }
        }

        /**
         * Starts the external payment from the top activity. Success goes to paySucceed, while
         * failure only shows the message and leaves the dialog open.
         */
        private fun payment(
            dialog: OpenVipPayDialog,
            channel: PayChannel,
            tradeNo: String?,
            payment: String?,
            payAmount: Float
        ) {
            PayEntry.pay(
                ActivityUtils.getTopActivity(),
                channel,
                tradeNo,
                payment,
                payAmount
            ) {
                onSuccess { _, _ -> paySucceed(dialog) }
                onFailureWithoutDialog { _, msg -> ToastUtils.showShort(msg) }
            }
        }
    }

    /**
     * Rebuilds the rows from data.paymentType, where 1 becomes WeChat, 2 becomes Alipay and other
     * codes are skipped. Fresh objects drop old check states, so only the row at selectPosition is
     * checked again. For example, [2, 1] with selectPosition -1 gives Alipay then WeChat, with
     * Alipay checked and selectPosition set to 0.
     */
    private fun loadPayType() {
        val types = mutableListOf<OpenVipPayType>()

        data.paymentType?.forEach {
            when (it) {
                1 -> {
                    types.add(
                        OpenVipPayType(it, R.drawable.pay_wx, "微信", "", false, false)
                    )
                }

                2 -> {
                    types.add(
                        OpenVipPayType(it, R.drawable.pay_alipay, "支付宝", "", false, false)
                    )
                }
            }

            if (selectPosition == -1) {
                val first = types.safeGet(0)
                first?.isCheck = true
                selectPosition = 0
            } else {
                val select = types.safeGet(selectPosition)
                select?.isCheck = true
            }
        }

        adapter.setNewData(types)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_vip_pay
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.apply {
            closeBtn.setOnClickListener(this@OpenVipPayDialog)
            payBtn.setOnClickListener(this@OpenVipPayDialog)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            money.config(data.realPrice)
            switchBtn.setOnCheckedChangeListener(this@OpenVipPayDialog)

            // In gem-only mode the method list and the deduction switch are hidden, and the switch
            // listener is detached. The balance is shown to two decimals, with null treated as 0,
            // and tapping it opens the gem wallet.
            if (data.onlyPdd == true) {
                deductionLayout.visibility = View.GONE
                recyclerView.visibility = View.GONE
                switchBtn.setOnCheckedChangeListener(null)
                gemBalanceLayout.visibility = View.VISIBLE
                gemBalanceText.text =
                    "可用宝石余额：¥" + String.format("%.2f", data.diamondBalance ?: 0f)
                gemBalanceLayout.setOnClickListener {
                    RouteTo.userGemWallet()
                }
            } else {
                // Rows of type -1 ignore taps. Any other tap first unchecks every other row; then,
                // unless the row is disabled, it toggles. At most one row is ever checked. Tapping
                // the checked row, or a disabled one, can leave none checked.
                adapter.setOnItemClickListener { _, _, position ->
                    val data = adapter.data[position] as OpenVipPayType
                    if (data.type == -1) return@setOnItemClickListener
                    adapter.data.forEachIndexed { index, openVipPayType ->
                        if (index != position) {
                            openVipPayType.isCheck = false
                            adapter.notifyItemChanged(index, "updateCheck")
                        }
                    }
                    if (data.isDisable) return@setOnItemClickListener
                    data.isCheck = !data.isCheck
                    selectPosition = position
                    adapter.notifyItemChanged(position, "updateCheck")
                }
                // Shows realPrice when data.isFullDeduction() is true, otherwise the whole
                // balance. For example, a balance of 12 gives "-¥12.0", because the Float is
                // concatenated as is.
                deductionPrice.text =
                    "-¥" + if (data.isFullDeduction()) data.realPrice else data.diamondBalance
                deductionLayout.visibility = if ((data.diamondBalance ?: 0f) > 0f) View.VISIBLE
                else View.GONE
                // The switch starts on when the balance is positive. The listener is already
                // attached, so if this changes the state, onCheckedChanged runs and rebuilds the
                // rows.
                switchBtn.isChecked = (data.diamondBalance ?: 0f) > 0f
                loadPayType()
            }
        }
    }

    override fun onClick(view: View) {
        viewBinding.apply {
            if (view == closeBtn) {
                dismiss()
            } else if (view == payBtn) {
                if (data.onlyPdd == true) {
                    // Code 20 is the payment type sent when no external method is used.
                    if (data.isFullDeduction()) openVip(20)
                    else {
                        // The shortfall is the price minus the balance. For example, a price of 30
                        // and a balance of 12.5 give "17.50". This value is used in the default
                        // message, unless the server sent balanceNotEnoughDesc, and it is passed
                        // to the gem wallet route; choosing to recharge also dismisses this
                        // dialog.
                        val notEnough = String.format("%.2f", (data.realPrice ?: 0f) - (data.diamondBalance ?: 0f))
                        val msg = data.balanceNotEnoughDesc ?: "宝石余额不足，还需¥${notEnough}，请先充值"
                        val dialog = CommonDialog(
                            context,
                            "余额不足",
                            msg,
                            "立即充值",
                            {
                                RouteTo.userGemWallet(notEnough)
                                dismiss()
                            },
                            "取消"
                        )
                        com.lxj.xpopup.XPopup.Builder(context).asCustom(dialog).show()
                    }
                } else {
                    // This is true only when every row is disabled, and also when the list is
                    // empty (0 == 0). In that case paying without a selection is allowed.
                    val isEnough = adapter.data.filter { (it as OpenVipPayType).isDisable }.size == adapter.data.size
                    val select = adapter.data.filter { it.isCheck }.safeGet(0)
                    if (!isEnough && select == null) {
                        ToastUtils.showShort("请选择一种支付方式")
                        return
                    }
                    // Code 20 is sent when nothing is selected, or when the balance covers the
                    // price with the switch on, whatever row is checked. A WeChat row sends and
                    // records data.currentWxPayType instead of 1, and any other row sends its own
                    // type.
                    if (select == null || (data.isFullDeduction() && switchBtn.isChecked)) {
                        openVip(20)
                    } else {
                        if (select.type == 1) {
                            currentWxPayType = data.currentWxPayType
                            openVip(data.currentWxPayType)
                        }
                        else openVip(select.type)
                    }
                }
            }
        }
    }

    /**
     * The request body carries the config id, the payment type code and whether gems should be
     * deducted, taken from the switch. A null reply body is ignored, and errors are swallowed by
     * the empty handler.
     */
    private fun openVip(paymentType: Int) {
        val body = JsonObject()
        body.addProperty("memberConfigId", data.memberConfigId)
        body.addProperty("paymentType", paymentType)
        body.addProperty("deductionDiamond", viewBinding.switchBtn.isChecked)
        // reuse the cached service instance, creating it on first use
        val apiService = HttpManager.cacheMap[ApiService::class.java] as ApiService?
            ?: HttpManager.sRetrofit.create(ApiService::class.java).also {
                HttpManager.cacheMap[ApiService::class.java] = it
            }
        mCompositeDisposable.add(
            apiService.openVip(body)
                .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
                .subscribe({ bean ->
                    val openVipPayResult = bean.data ?: return@subscribe
                    // Statuses 0 and 3 both count as completed. Any other status falls through to
                    // the external payment parameters.
                    when (openVipPayResult.paymentStatus) {
                        0 -> {
                            //成功
                            paySucceed(this@OpenVipPayDialog)
                            return@subscribe
                        }
                        3 -> {
                            paySucceed(this@OpenVipPayDialog)
                            return@subscribe
                        }
                        else -> {
                            //继续支付
                            bean.data?.payParam?.let {
                                // With the switch on, the amount is the price minus the balance,
                                // clamped at 0. For example, a price of 30 gives 18 with a balance
                                // of 12 and 0 with a balance of 40. With the switch off the full
                                // price is used, and a null price counts as 0.
                                val payAmount = if (viewBinding.switchBtn.isChecked) {
                                    Math.max(
                                        (data.realPrice ?: 0f) - (data.diamondBalance ?: 0f),
                                        0f
                                    )
                                } else {
                                    data.realPrice ?: 0f
                                }
                                // Alipay is launched whenever its string is non-empty, with no
                                // trade number. The WeChat block below is checked independently.
                                if (!it.aliPay.isNullOrEmpty()) {
                                    payment(
                                        this@OpenVipPayDialog,
                                        PayChannel.ALIPAY,
                                        null,
                                        it.aliPay,
                                        payAmount
                                    )
                                }

                                it.wxPay?.let {
                                    // Returning from subscribe here ends the whole reply handler,
                                    // so no WeChat payment starts for an unmapped code.
                                    val channel = when (currentWxPayType) {
                                        8 -> PayChannel.UNION_WECHAT
                                        14 -> PayChannel.SCHEME_WECHAT
                                        else -> return@subscribe
                                    }
                                    payment(
                                        this@OpenVipPayDialog,
                                        channel,
                                        it.tradeNo,
                                        it.payment ?: "",
                                        payAmount
                                    )
                                }
                            }
                        }
                    }
                }, {
                })
        )
    }

    /**
     * Shows the failure toast and closes the dialog on the UI thread.
     */
    private fun payFailure() {
        ThreadUtils.runOnUiThread {
            ToastUtils.showShort("支付失败")
            dismiss()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        viewBinding.apply {
            // INVISIBLE keeps the amount's space in the layout, so turning the switch off does not
            // shift the row.
            deductionPrice.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
        // The rows are rebuilt while keeping selectPosition, so the user's choice survives the
        // toggle.
        loadPayType()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Disposes any openVip request still in flight, so its reply never touches the closed
        // dialog.
        mCompositeDisposable.clear()
    }
}
