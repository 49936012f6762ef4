/*
 * Runs the renewal of one rental order as a singleton: a wallet pay request, then the payment SDK,
 * then a renewal request once payment succeeds. The current order number, the refresh callback and
 * a weak reference to the renewal activity are shared by every call. handleOnCreate must run
 * before walletPay, which returns without doing anything when no activity is referenced. Orders
 * renewed successfully are recorded, so a recreated page for the same order closes itself at once.
 */
package com.calmevel.zuhaobao.order

import android.os.Bundle
import android.text.TextUtils
import com.calmevel.pay.PayEntry
import com.calmevel.pay.listener.PayReturnSource
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.calmevel.zuhaobao.order.bean.RenewInfoBean
import com.calmevel.zuhaobao.wallet.PaymentInfo
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.vallario.network.request.ApiRequest
import com.zhb.android.utils.toDoubleMoney
import java.lang.ref.WeakReference

object RenewalRechargePayManager {

    private val KEY_ORDER_NO = "orderNo"
    //已续租成功的订单号，页面重建时据此直接关闭
    val renewedOrderNos = mutableSetOf<String>()
    var mOrderNo: String? = null
    private var currentHour:Int? = null
    var callback: (() -> Unit)? = null

    private val apiService = ApiRequest.getDefaultApiService(MainApiService::class.java)
    /**
     * Held weakly so the singleton doesn't keep the activity alive; every UI call goes through
     * get() and does nothing once the reference is cleared.
     */
    var activityRef: WeakReference<RenewalRechargeActivity>? = null

    /**
     * Sets both the order number and the callback; handleOnCreate later overwrites mOrderNo but
     * leaves the callback as it is.
     */
    fun bindOrder(orderNo:String?,callback: (() -> Unit)){
        mOrderNo = orderNo
        this.callback = callback
    }

    fun handleOnCreate(
        savedInstanceState: Bundle?,
        activity: RenewalRechargeActivity,
        orderNo: String
    ) {
        mOrderNo = orderNo
        activityRef = WeakReference(activity)
        savedInstanceState?.let {
            val savedOrderNo = it.getString(KEY_ORDER_NO)
            // For example, after order A is renewed, a recreated page for A finishes at once and A
            // leaves the set, while a page for order B opens normally.
            if (savedOrderNo != null
                && savedOrderNo == orderNo && renewedOrderNos.contains(savedOrderNo)
            ) {
                renewedOrderNos.remove(savedOrderNo)
                activity.finish()
            }
        }
    }

    fun handleOnSaveInstanceState(outState: Bundle) {
        // Saves the order of the most recently bound or created page, which handleOnCreate
        // compares against when the page is restored.
        outState.putString(KEY_ORDER_NO, mOrderNo)
    }

    fun renewalOrder(orderDetail: OrderDetailInfoBean?, hours: Int?) {
        val renewalBody = JsonObject().apply {
            this.addProperty("type", 1)
            this.addProperty("orderNo", mOrderNo)
            this.addProperty("rentHour", hours)
            //如果有VIP身份则添加blockVipCardNo
            val extendData = orderDetail?.extendData
            // blockVipCardNo is sent only when extendData is a RenewInfoBean with a non-empty card
            // number; null or any other type adds nothing.
            val renewInfoBean: RenewInfoBean? =
                if (extendData is RenewInfoBean) {
                    extendData
                } else {
                    null
                }
            renewInfoBean?.let {
                if (!TextUtils.isEmpty(it.blockVipCardNo)) {
                    this.addProperty("blockVipCardNo", it.blockVipCardNo)
                }
            }
        }
        ApiRequest.safeApiRequest<OrderDetailBean> {
            onLoading {
                activityRef?.get()?.showLoading("正在处理中...")
            }
            setApi {
                apiService.renewalOrder(renewalBody)
            }
            onSuccessEmptyData {
                ToastUtils.showLong("续租成功")
                // Both branches run the callback and record the order; the only difference is that
                // a page not already finishing is closed first.
                if (activityRef?.get()?.isFinishing == true) {
                    //通知刷新
                    callback?.invoke()
                    mOrderNo?.let {
                        renewedOrderNos.add(mOrderNo!!)
                    }
                } else {
                    activityRef?.get()?.finish()
                    //通知刷新
                    callback?.invoke()
                    mOrderNo?.let {
                        renewedOrderNos.add(mOrderNo!!)
                    }
                }
            }
            onHideLoading {
                activityRef?.get()?.dismissLoading()
            }
        }
    }

    fun walletPay(orderDetail: OrderDetailInfoBean?, payType:Int?, number: Long, hours: Int?) {
        //平常支付
        val activity = activityRef?.get() ?: return
        currentHour = hours
        ApiRequest.safeApiRequest<PayBean> {
            setApi {
                apiService.orderPay(
                    true,
                    payType ?: -1,
                    number
                )
            }
            onLoading {
                activityRef?.get()?.showLoading("正在处理中...")
            }
            onSuccess { payData ->
                val mPayChannel = if (payType != null && payType == PaymentInfo.PAY_TYPE_ALI) {
                    PayEntry.PayChannel.ALIPAY
                } else if (payType != null && payType == PaymentInfo.PAY_TYPE_SCHEME_WECHAT) {
                    PayEntry.PayChannel.SCHEME_WECHAT
                } else {
                    PayEntry.PayChannel.UNION_WECHAT
                }

                PayEntry.pay(
                    activity, mPayChannel,
                    payData.tradeNo,
                    payData.payment,
                    number.toDoubleMoney(0.01)
                ) {
                    onSuccess { _, _ ->
                        //支付成功后续租
                        renewalOrder(orderDetail, hours)
                    }

                    onReturnFromPay {
                        // Only a return the user started closes the page; other return sources
                        // leave it open.
                        if (it == PayReturnSource.USER_RETURN) {
                            //取消支付，不再支付类型选择
                            activityRef?.get()?.finish()
                        }
                    }

                    onFailureWithoutDialog { _, msg ->
                        ToastUtils.showLong("支付失败：$msg")
                    }
                }
            }
            onHideLoading {
                activityRef?.get()?.dismissLoading()
            }
        }
    }
}
