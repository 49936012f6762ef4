package com.calmevel.pay

import android.app.Activity

/**
 * Registered through PayInteractionConfig.setDelegate. Only one instance is held, and a later
 * registration replaces the earlier one.
 */
interface PayInteractionDelegate {
    /**
     * 显示支付 Loading
     * @param activity 当前上下文
     * @param msg 提示文案
     * @return 返回一个 Handle，用于 dismiss
     */
    fun showPayLoading(activity: Activity, msg: String? = null): PayLoadingHandle?

    /**
     * 显示支付确认/失败处理弹窗
     */
    fun showPayResultPending(
        activity: Activity,
        tradeNo: String?,
        title: String,
        desc: String,
        okBtnStr: String,
        cancelBtnStr: String? = null,
        onOkClick: () -> Unit
    )

    /**
     * 全局支付成功回调
     * @param price 支付金额
     */
    fun onGlobalPaySuccess(tradeNo: String?, method: String, price: Double?)

    /**
     * 全局支付失败回调
     */
    fun onGlobalPayFailure(tradeNo: String?, method: String, price: Double?, msg: String?, code: String?)
    
    // LoadingHandle 接口定义在内部
    interface PayLoadingHandle {
        // Called on the handle returned by showPayLoading. A null handle means there is nothing to
        // dismiss.
        fun dismiss()
        /**
         * 更新加载框的提示文案。
         */
        fun updateMessage(msg: String?)
    }
}
