/*
 * Loads a user's punishment records and a single record's detail from the main API, publishing
 * them through two LiveData fields, and drives paying a fine. Paying posts the record id to the
 * pay endpoint. On error code 90015 it opens a FinePaymentDialog built from the already loaded
 * detail's punishPayInfo. The dialog either retries the payment directly or first runs a wallet
 * payment through PayEntry and retries after it succeeds. The detail must therefore be loaded
 * before paying. The dialog is held weakly so both paths can dismiss it.
 */
package com.calmevel.zuhaobao.user.viewModel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.pay.PayEntry
import com.calmevel.pay.listener.PayReturnSource
import com.calmevel.zuhaobao.common.api.MainApiService
import com.calmevel.zuhaobao.order.widget.FinePaymentDialog
import com.calmevel.zuhaobao.user.activity.UserPunishActivity
import com.calmevel.zuhaobao.user.bean.PunishBean
import com.calmevel.zuhaobao.wallet.PaymentInfo
import com.calmevel.zuhaobao.wallet.bean.PayBean
import com.google.gson.JsonObject
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.request.getDefaultApiService
import com.vallario.network.request.safeApiRequest
import com.zhb.android.utils.toDoubleMoney
import java.lang.ref.WeakReference

class UserPunishDetailViewModel : BaseViewModel() {
    /**
     * A weak reference keeps the view model from holding the dialog alive. Dismiss calls through
     * it do nothing once the dialog is collected.
     */
    private var paymentDialog: WeakReference<FinePaymentDialog>? = null
    private val apiService = getDefaultApiService(MainApiService::class.java)

    var mPunishRecordListLD: MutableLiveData<List<PunishBean>> = MutableLiveData()
    var mPunishRecordDetailLD: MutableLiveData<PunishBean> = MutableLiveData()


    fun getPunishRecordDetail(id: String) {
        safeApiRequest<PunishBean> {
            setApi { apiService.getPunishRecordDetail(id) }
            onSuccess { mPunishRecordDetailLD.value = it }
            // A failed load posts null, so observers must handle a missing detail. A later 90015
            // payment error then shows no dialog.
            onFailed { _, _ ->
                mPunishRecordDetailLD.value = null
            }
        }
    }


    fun getPunishRecordList(
        pageNum: Int,
        pageSize: Int,
        type: UserPunishActivity.RecordType,
    ) {
        safeApiRequest<MutableList<PunishBean>> {
            setApi {
                apiService.getPunishRecordList(
                    pageNum,
                    pageSize,
                    type.index,
                )
            }
            onSuccess { mPunishRecordListLD.value = it }
            // Failure posts an empty list rather than nothing, so observers always get a value for
            // the page.
            onFailed { _, _ -> mPunishRecordListLD.value = emptyList() }
        }
    }


    fun payPunishRecordBill(id: String) {
        safeApiRequest<PunishBean> {
            // Automatic toasts are off because onFailed decides itself whether to toast errMsg or
            // open the dialog.
            setShowToast(false)
            onLoading {
                showLoading("正在支付...")
            }
            setApi {
                val jsonObject = JsonObject()
                jsonObject.addProperty("id", id)
                jsonObject.addProperty("version", 1)
                apiService.mPayPunishRecordBill(jsonObject)
            }

            onSuccess {
                ToastUtils.showShort("已成功支付罚款")
                // Reloading the detail after success lets mPunishRecordDetailLD reflect the paid
                // record.
                getPunishRecordDetail(id)
            }

            onHideLoading { dismissLoading() }

            onFailed { errMsg: String?, errorCode: Int? ->
                // 90015: the fine has to be paid through the payment dialog
                if (errorCode == 90015) {
                    // Without a loaded detail carrying punishPayInfo, error 90015 ends silently,
                    // with no dialog and no toast.
                    if (mPunishRecordDetailLD.value?.punishPayInfo != null) {
                        // Pay type 20 dismisses the dialog and calls payPunishRecordBill again at
                        // once. Any other type goes through walletPay and retries only from its
                        // success callback.
                        val dialog = FinePaymentDialog(
                            activity,
                            mPunishRecordDetailLD.value!!.punishPayInfo!!
                        ) { payType: Int, payNum: Int ->
                            if (payType == 20) {
                                paymentDialog?.get()?.dismiss()
                                payPunishRecordBill(id)
                            } else {
                                walletPay(payType, payNum) {
                                    payPunishRecordBill(id)
                                }
                            }
                        }.showDialog()
                        // The reference is set after showDialog returns, so later dismiss calls
                        // through paymentDialog reach this dialog.
                        paymentDialog = WeakReference(dialog)
                    }
                } else {
                    if (!errMsg.isNullOrEmpty()) {
                        ToastUtils.showShort(errMsg)
                    }
                    // Other failures still refresh the detail so the screen matches the server.
                    getPunishRecordDetail(id)
                }
            }
        }
    }


    /**
     * Creates a wallet order for the type and amount, sending a null num as 0. It then pays the
     * returned tradeNo and payment through PayEntry. onPaySuccess runs only when PayEntry reports
     * success.
     */
    private fun walletPay(type: Int, num: Int?, onPaySuccess: () -> Unit) {
        safeApiRequest<PayBean> {
            setApi {
                apiService.walletPay(
                    type,
                    num ?: 0,
                )
            }
            onLoading { showLoading("正在支付...") }
            onSuccess { bean ->
                bean.payType = type
                // Any type other than the Alipay and scheme WeChat constants falls through to
                // UNION_WECHAT.
                val channel = when (type) {
                    PaymentInfo.PAY_TYPE_ALI -> {
                        PayEntry.PayChannel.ALIPAY
                    }

                    PaymentInfo.PAY_TYPE_SCHEME_WECHAT -> {
                        PayEntry.PayChannel.SCHEME_WECHAT
                    }

                    else -> {
                        PayEntry.PayChannel.UNION_WECHAT
                    }
                }
                PayEntry.pay(activity, channel, bean.tradeNo, bean.payment, num.toDoubleMoney(0.01)) {
                    onSuccess { _, _ -> onPaySuccess() }
                    onFailureWithoutDialog { _, msg -> ToastUtils.showShort("支付失败：$msg") }
                    onReturnFromPay {
                        when (it) {
                            PayReturnSource.USER_RETURN -> {
                                paymentDialog?.get()?.dismiss()
                            }

                            else -> {}
                        }
                    }
                    // The dialog is dismissed whatever the outcome, and also earlier when the user
                    // returns from the payment app.
                    onFinally { _, _ -> paymentDialog?.get()?.dismiss() }
                }

            }
            onHideLoading { dismissLoading() }
        }
    }
}
