/*
 * Single payment entry point that drops repeated taps, builds one PayResultCallback from the
 * caller's builder block, and passes it to the launcher for the chosen channel. ALIPAY and
 * SCHEME_WECHAT receive the callback directly. UNION_WECHAT receives an adapter listener that
 * turns its boolean result into dispatchSuccess or dispatchFailure.
 */
package com.calmevel.pay

import android.app.Activity
import com.calmevel.pay.listener.PayResultBuilder
import com.calmevel.pay.listener.PayResultListener

/**
 * 支付统一入口
 */
object PayEntry {

    /** 支持的渠道列表 */
    enum class PayChannel {
        ALIPAY,         // 支付宝
        UNION_WECHAT,   // 微信 (SDK 模式)
        SCHEME_WECHAT   // 微信 (Scheme 模式)
    }

    /**
     * PayEntry is an object, so this timestamp is shared by every pay() call and is updated only
     * when a call is accepted.
     */
    private var lastClickTime: Long = 0
    
    /**
     * 发起支付 (链式回调版)
     */
    @JvmStatic
    fun pay(
        activity: Activity,
        channel: PayChannel,
        tradeNo: String?,
        payment: String?,
        price: Any? = null,
        builderBlock: PayResultBuilder.() -> Unit
    ) {
        // 防重点击
        val currentTime = System.currentTimeMillis()
        // For example, if a call is accepted at t=5000, a call at t=5800 returns silently and
        // dispatches no callback at all. A call at t=6000 differs by exactly 1000 and goes
        // through.
        if (currentTime - lastClickTime < 1000) return
        lastClickTime = currentTime

        // 1. 配置回调
        val callback = PayResultBuilder()
            .withActivity(activity)
            .apply(builderBlock) // 用户在这里配置回调
            .build(tradeNo)

        // 2. 分发支付
        when (channel) {
            PayChannel.ALIPAY -> {
                AliPay.pay(activity, tradeNo, payment, price, callback)
            }
            PayChannel.UNION_WECHAT -> {
                UnionPay.wechatPay(activity, payment, object : PayResultListener {
                    override fun onPayResult(succeed: Boolean, msg: String) {
                        if (succeed) callback.dispatchSuccess(null) else callback.dispatchFailure(null, msg, false)
                    }
                })
            }
            PayChannel.SCHEME_WECHAT -> {
                SchemePay.wechatPay(activity, tradeNo, payment, price, callback)
            }
        }
    }
}
