/*
 * Keeps the app-supplied PayInteractionDelegate in a volatile field, so a delegate set on one
 * thread is seen by others. requireDelegate throws when none is set, and getDelegateOrNull lets
 * optional callers skip it. onResponse only forwards WeChat SDK responses to UnionPay.
 */
package com.calmevel.pay

import android.content.Context
import android.util.Log
import com.tencent.mm.opensdk.modelbase.BaseResp

object PayInteractionConfig {

    @Volatile
    private var delegate: PayInteractionDelegate? = null

    @JvmStatic
    fun setDelegate(interactionDelegate: PayInteractionDelegate) {
        delegate = interactionDelegate
        Log.i("PayInteractionConfig", "PayInteractionDelegate has been set: ${interactionDelegate::class.java.name}")
    }
    
    /**
     * 处理微信支付 Union SDK 的回调响应。
     */
    @JvmStatic
    fun onResponse(context: Context, baseResp: BaseResp) {
        UnionPay.onResponse(context, baseResp)
    }

    @JvmStatic
    fun requireDelegate(): PayInteractionDelegate {
        // This throws instead of returning null, so setDelegate must run before any code that
        // requires the delegate.
        return delegate
            ?: throw IllegalStateException(
                "PayInteractionDelegate is not initialized, " +
                        "please call PayInteractionConfig.setDelegate(...) in your Application onCreate()"
            )
    }

    @JvmStatic
    fun getDelegateOrNull(): PayInteractionDelegate? = delegate
}
