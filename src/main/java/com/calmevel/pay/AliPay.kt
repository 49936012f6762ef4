package com.calmevel.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.calmevel.pay.enums.PayMethod
import com.calmevel.pay.listener.PayResultCallback
import com.calmevel.pay.listener.PayReturnSource
import com.calmevel.pay.utils.PayStatusUtils

/**
 * 支付宝支付：SDK 返回成功后再向服务端查询订单状态，以服务端结果为准。
 */
object AliPay {

    private const val CODE_SUCCESS = "9000"
    private const val CODE_CANCEL = "6001"

    fun pay(activity: Activity, tradeNo: String?, payment: String?, price: Any?, callback: PayResultCallback) {
        callback.dispatchShowLoading(null)
        if (payment.isNullOrEmpty()) {
            callback.dispatchFailure(null, "支付参数为空", false)
            return
        }
        val amount = price?.toString()?.toDoubleOrNull()
        // PayTask 会阻塞，放到子线程执行
        Thread {
            val result = try {
                PayTask(activity).payV2(payment, true)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            activity.runOnUiThread {
                val code = result?.get("resultStatus")
                callback.dispatchReturnFromPay(PayReturnSource.SDK_CALLBACK)
                if (code == CODE_SUCCESS) {
                    PayStatusUtils.checkPayStatus(tradeNo) { isPaySuc, errorMsg ->
                        if (isPaySuc) succeed(tradeNo, amount, code, callback)
                        else failed(tradeNo, amount, code, errorMsg, callback)
                    }
                } else {
                    val msg = if (code == CODE_CANCEL) "支付已取消"
                    else result?.get("memo").takeUnless { it.isNullOrEmpty() } ?: "支付失败"
                    failed(tradeNo, amount, code, msg, callback)
                }
            }
        }.start()
    }

    private fun succeed(tradeNo: String?, amount: Double?, code: String?, callback: PayResultCallback) {
        PayInteractionConfig.getDelegateOrNull()?.onGlobalPaySuccess(tradeNo, PayMethod.ALIPAY.name, amount)
        callback.dispatchSuccess(code)
    }

    private fun failed(tradeNo: String?, amount: Double?, code: String?, msg: String, callback: PayResultCallback) {
        PayInteractionConfig.getDelegateOrNull()?.onGlobalPayFailure(tradeNo, PayMethod.ALIPAY.name, amount, msg, code)
        callback.dispatchFailure(code, msg, false)
    }
}
