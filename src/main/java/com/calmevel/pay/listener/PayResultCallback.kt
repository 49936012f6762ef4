/*
 * Wraps a payment flow's caller callbacks with per-instance state so the terminal outcome is
 * delivered at most once and one loading dialog is reused. Success and failure dispatchers check
 * the finished flag, call the caller's handler, then close out through triggerFinallyOnce. Return
 * events choose whether to show or hide loading before forwarding the source. A dialog is drawn
 * only when an Activity and a configured delegate exist; otherwise only the loading callbacks run.
 */
package com.calmevel.pay.listener

import android.app.Activity
import com.calmevel.pay.PayInteractionConfig
import com.calmevel.pay.PayInteractionDelegate

/**
 * 支付结果回调
 *
 * 提供成功、失败、返回、Loading 显示/隐藏以及最终状态的回调。
 * 可选传入 Activity，由 UI Delegate 自行处理交互。
 *
 * - [onSuccess]：支付成功时触发
 * - [onFailure]：支付失败时触发。参数顺序：code, msg, hasShownDialog
 * - [onReturnFromPay]：从支付页面返回时触发
 * - [onShowLoading]：支付 Loading 显示时触发，可更新加载文案
 * - [onDismissLoading]：支付 Loading dismiss 时触发
 * - [onFinally]：最终支付结果确定时触发（成功/失败），仅触发一次。
 *   参数为最终确定的 code
 * - [activity]：可选的当前 Activity，用于 UI 交互
 */
data class PayResultCallback(
    val onSuccess: (code: String?) -> Unit = {},
    val onFailure: (code: String?, msg: String, hasShownDialog: Boolean) -> Unit = { _, _, _ -> },
    val onReturnFromPay: (source: PayReturnSource) -> Unit = {},
    val onShowLoading: (msg: String?) -> Unit = {},
    val onDismissLoading: () -> Unit = {},
    val onFinally: (code: String?) -> Unit = {},
    val activity: Activity? = null
) {
    // finished 用于保证 onFinally 仅分发一次。
    @Volatile
    private var finished = false

    // 最终确定的状态码。
    @Volatile
    private var finalCode: String? = null

    // 持有当前支付流程的 loading 句柄，用于更新文案和 dismiss。
    @Volatile
    private var loadingHandle: PayInteractionDelegate.PayLoadingHandle? = null

    // Dismissal runs before the finished check, so even a repeated call hides loading shown after
    // completion.
    private fun triggerFinallyOnce(code: String?) {
        dispatchDismissLoading()
        if (finished) return
        finished = true
        finalCode = code
        onFinally.invoke(code)
    }

    internal fun dispatchShowLoading(msg: String?) {
        onShowLoading.invoke(msg)
        // With a live handle and an Activity, the open dialog's text is updated instead of opening
        // a second one.
        if (loadingHandle != null && activity != null) {
            loadingHandle?.updateMessage(msg)
            return
        }

        if (loadingHandle == null) {
            activity?.let { act ->
                val delegate = PayInteractionConfig.getDelegateOrNull()
                // With no delegate configured the handle stays null, so the next call tries again.
                loadingHandle = delegate?.showPayLoading(act, msg)
            }
        }
    }

    internal fun dispatchDismissLoading() {
        onDismissLoading.invoke()
        loadingHandle?.dismiss()
        // Clearing the handle lets the next dispatchShowLoading create a fresh dialog.
        loadingHandle = null
    }

    internal fun dispatchReturnFromPay(source: PayReturnSource) {
        // USER_RETURN hides loading; SDK_CALLBACK and PROMPT_RETURN show a querying message,
        // reusing any open dialog; other sources change nothing.
        when (source) {
            PayReturnSource.USER_RETURN -> {
                dispatchDismissLoading()
            }
            PayReturnSource.SDK_CALLBACK,
            PayReturnSource.PROMPT_RETURN -> {
                dispatchShowLoading("正在查询支付结果")
            }
            else -> Unit
        }
        onReturnFromPay.invoke(source)
    }

    internal fun dispatchSuccess(code: String?) {
        // The check precedes onSuccess, so a success arriving after a failure invokes nothing at
        // all.
        if (finished) return
        onSuccess.invoke(code)
        triggerFinallyOnce(code)
    }

    internal fun dispatchFailure(code: String?, msg: String, hasShownDialog: Boolean) {
        if (finished) return
        onFailure.invoke(code, msg, hasShownDialog)
        triggerFinallyOnce(code)
    }
}
