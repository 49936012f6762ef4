package com.calmevel.pay.listener

/**
 * 支付结果回调
 */
interface PayResultListener {

    /**
     * 支付结果
     *
     * @param succeed Boolean
     * @param msg String
     */
    fun onPayResult(succeed: Boolean, msg: String)
}
