/*
 * Opens WeChat with the scheme URI passed in payment, restricted to the com.tencent.mm package.
 * Loading is dispatched first in every case. Once WeChat is launched, the result is left to
 * PayLifecycleTracker. An empty payment, a missing WeChat install or any exception ends in
 * dispatchFailure instead.
 */
package com.calmevel.pay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.pay.listener.PayResultCallback
import com.calmevel.pay.utils.PayLifecycleTracker

object SchemePay {

    /**
     * 唤起微信支付
     */
    fun wechatPay(activity: Activity, tradeNo: String?, payment: String?, price: Any?, payResultCallback: PayResultCallback) {
        // 1. 显示加载
        payResultCallback.dispatchShowLoading(null)

        if (payment.isNullOrEmpty()) {
            payResultCallback.dispatchFailure(null, "支付参数为空", false)
            return
        }

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payment))
            intent.setPackage("com.tencent.mm")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // 先检查能否解析 Intent，否则再检查微信是否已安装
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                // 2. 依赖生命周期探测支付结果
                PayLifecycleTracker.track(tradeNo, price, payResultCallback)
            } else if (activity.packageManager.getLaunchIntentForPackage("com.tencent.mm") != null) {
                // startActivity can throw here if nothing handles the URI. The catch below turns
                // that into a failure dispatch.
                activity.startActivity(intent)
                // 3. 调起了微信，同样加入追踪
                PayLifecycleTracker.track(tradeNo, price, payResultCallback)
            } else {
                ToastUtils.showShort("未安装微信")
                payResultCallback.dispatchFailure(null, "未安装微信", false)
            }

        } catch (e: Exception) {
            // 异常直接走失败
            payResultCallback.dispatchFailure(null, "唤起支付失败: ${e.message}", false)
        }
    }
}
