/*
 * Runs a wallet payment for the confirm-order screen and makes sure its success reaches that
 * screen, even when the screen was gone at the time. bind stores a weak reference to the activity
 * and the account, then checks for a held result each time the view model's dataCombined emits.
 * walletPay returns at once unless bind came first. It asks the server for payment data, starts
 * PayEntry on the matching channel and tracks the start and the return. A success with no live
 * activity is kept as pendingPayBean and handed over by checkPendingPay after a later bind and
 * data refresh.
 */
package com.calmevel.zuhaobao.order

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.pay.PayEntry
import com.calmevel.pay.listener.PayReturnSource
import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.TrackingConstants
import com.calmevel.tracking.v2.bean.FailReason
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.wallet.PaymentInfo
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.vallario.network.request.ApiRequest
import com.zhb.android.utils.toDoubleMoney
import java.lang.ref.WeakReference

object ConfirmOrderPayManager {
    //记录界面弹出支付弹窗后用户支付成功 然后返回到订单界面
    //等待订单界面刷新之后支付挂单
    internal var activityRef: WeakReference<ConfirmOrderActivity>? = null
    private val apiService = ApiRequest.getDefaultApiService(MainApiService::class.java)
    /**
     * A successful payment that had no activity to receive it; it is delivered once and then
     * cleared.
     */
    internal var pendingPayBean: PayBean? = null
    /**
     * Starts empty, so the first bind with a non-empty id clears any held payment.
     */
    private var mAccountId = ""

    /**
     * Does nothing if either the activity or the held payment is missing, so a held payment waits
     * until both exist.
     */
    internal fun checkPendingPay() {
        val act = activityRef?.get() ?: return
        pendingPayBean ?: return
        act.onPaySucceed(pendingPayBean!!)
        pendingPayBean = null
    }

    fun bind(activity: ConfirmOrderActivity, accountId: String) {
        //账户变了则清空挂单
        if (mAccountId != accountId) {
            pendingPayBean = null
        }
        mAccountId = accountId
        activityRef = WeakReference(activity)
        // The activity's viewModel must be a ConfirmOrderActivityViewModel, or this cast throws.
        val dataCombined = (activity.viewModel as ConfirmOrderActivityViewModel).dataCombined
        //界面数据刷新后检查挂单
        dataCombined.observe(activity) {
            checkPendingPay()
        }
    }

    fun unbind() {
        activityRef = null
    }

    /**
     * A null number is sent as 0. The type picks the channel, for example PAY_TYPE_ALI gives
     * ALIPAY and any type not listed falls to UNION_WECHAT.
     */
    fun walletPay(type: Int, number: Int?) {
        activityRef?.get() ?: return
        ApiRequest.safeApiRequest<PayBean> {
            setApi {
                apiService.walletPay(type, number ?: 0)
            }
            onLoading {
                activityRef?.get()?.showLoading("正在支付...")
            }
            onSuccess {
                // Stores the chosen type on the result before onPaySucceed or the pending slot
                // receive it.
                it.payType = type
                val channel = when (type) {
                    PaymentInfo.PAY_TYPE_ALI -> PayEntry.PayChannel.ALIPAY
                    PaymentInfo.PAY_TYPE_SCHEME_WECHAT -> PayEntry.PayChannel.SCHEME_WECHAT
                    else -> PayEntry.PayChannel.UNION_WECHAT
                }
                // If the activity went away during the request, no payment is started.
                val act = activityRef?.get() ?: return@onSuccess
                val payMethodName = if (type == PaymentInfo.PAY_TYPE_ALI) "支付宝" else "微信"
                DataTrackingSDKV2.trackPaymentStart(
                    "ConfirmOrderPayManager",
                    it.tradeNo,
                    number.toDoubleMoney(.01),
                    payMethodName
                )
                    .submitTo(TrackingConstants.TrackingFlow.ORDER, "failReason")
                PayEntry.pay(
                    activity = act,
                    channel = channel,
                    tradeNo = it.tradeNo,
                    payment = it.payment,
                    price = number.toDoubleMoney(.01)
                ) {
                    onSuccess { tradeNo, _ ->
                        DataTrackingSDKV2.trackPaymentBack(
                            "ConfirmOrderPayManager",
                            tradeNo,
                            number.toDoubleMoney(.01),
                            payMethodName
                        )
                            .submitTo(TrackingConstants.TrackingFlow.ORDER, "failReason")

                        // The reference is read again here and not taken from act, because the
                        // screen may be unbound while the external payment runs.
                        val ref = activityRef?.get()
                        if (ref != null) {
                            ref.onPaySucceed(it)
                        } else {
                            pendingPayBean = it
                        }
                        ToastUtils.showLong("支付成功")
                    }
                    // A failure is only tracked and shown; nothing is held for later.
                    onFailureWithoutDialog { code, msg ->
                        DataTrackingSDKV2.trackPaymentBack(
                            "ConfirmOrderActivity",
                            it.tradeNo,
                            number.toDoubleMoney(.01),
                            payMethodName,
                            failReason = FailReason(code?.toInt(), msg)
                        )
                            .submitTo(TrackingConstants.TrackingFlow.ORDER, "failReason")
                        ToastUtils.showLong("支付失败：$msg")
                    }

                    onReturnFromPay {
                        // Here it is the return source, not the PayBean; only a user return closes
                        // the dialog, on the activity captured earlier.
                        if (it == PayReturnSource.USER_RETURN) {
                            act.dismissPaymentDialog()
                        }
                    }
                }
            }
            onHideLoading {
                // Goes through the current reference, so loading is dismissed only on an activity
                // that is still bound.
                activityRef?.get()?.dismissLoading()
            }
        }

    }
}
