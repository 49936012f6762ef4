/*
 * Collects payment-result callbacks through chained setters, each returning this builder. build()
 * then wraps them into a PayResultCallback whose lambdas pass along the given tradeNo and run on
 * the main thread through runOnMain. Each lambda reads the builder's fields only when it fires, so
 * a setter called after build() still changes what the built callback runs. Unset callbacks are
 * skipped by the null-safe invoke.
 */
package com.calmevel.pay.listener

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * 支付结果 DSL 构建器。
 *
 * 把支付流程里的回调函数声明收拢成一个链式调用，
 * 最终由 [build] 装配成 [PayResultCallback]。
 */
class PayResultBuilder {

    private var onSuccessBlock: ((String?, String?) -> Unit)? = null
    private var onFailureBlock: ((String?, String?, String, Boolean) -> Unit)? = null
    private var onFinallyBlock: ((String?, String?) -> Unit)? = null
    /**
     * This field shares its name with the onReturnFromPay setter below, which reaches it through
     * this.
     */
    private var onReturnFromPay: ((PayReturnSource) -> Unit)? = null
    private var onShowLoadingBlock: ((String?) -> Unit)? = null
    private var onDismissLoadingBlock: (() -> Unit)? = null
    private var activity: Activity? = null
    /**
     * This handler is bound to the main looper, so runOnMain can post work there from any thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 可选：注入 Activity，构建时传给 [PayResultCallback]。
     */
    fun withActivity(activity: Activity) = apply { this.activity = activity }

    fun onSuccess(block: (tradeNo: String?, code: String?) -> Unit) = apply {
        this.onSuccessBlock = block
    }

    /**
     * 失败回调。
     *
     * - `hasShownDialog = true` 表示失败结果已经弹过窗
     */
    fun onFailure(block: (tradeNo: String?, code: String?, msg: String, hasShownDialog: Boolean) -> Unit) = apply {
        this.onFailureBlock = block
    }

    /** 只对未弹窗的失败触发的快捷版本，已设置的 onFailure 回调仍会先被调用 */
    fun onFailureWithoutDialog(block: (code: String?, msg: String) -> Unit) = apply {
        // The previous failure block is captured before it is replaced, so both blocks run. A
        // later onFailure call overwrites this wrapper and drops the without-dialog block.
        val outer = onFailureBlock
        onFailureBlock = { tradeNo, code, msg, hasShownDialog ->
            outer?.invoke(tradeNo, code, msg, hasShownDialog)
            if (!hasShownDialog) block(code, msg)
        }
    }

    fun onFinally(block: (tradeNo: String?, code: String?) -> Unit) = apply {
        this.onFinallyBlock = block
    }

    fun onReturnFromPay(block: (source: PayReturnSource) -> Unit) = apply {
        this.onReturnFromPay = block
    }

    fun onShowLoading(block: (msg: String?) -> Unit) = apply {
        this.onShowLoadingBlock = block
    }

    fun onDismissLoading(block: () -> Unit) = apply {
        this.onDismissLoadingBlock = block
    }

    /** 已在主线程时直接执行，否则投递到主线程执行 */
    private fun runOnMain(action: () -> Unit) {
        // This compares the calling thread's looper with the main one. On a worker thread,
        // myLooper() is usually null, so the action is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            // A posted action runs later, after the current caller returns, not inline.
            mainHandler.post { action() }
        }
    }

    /**
     * 把 builder 内收集的回调装配成 [PayResultCallback]，所有回调都切到主线程执行。
     *
     * @param tradeNo 该回调所属订单号，透传给 onSuccess / onFailure / onFinally 回调。
     */
    internal fun build(tradeNo: String? = null) = PayResultCallback(
        onSuccess = { code ->
            runOnMain { onSuccessBlock?.invoke(tradeNo, code) }
        },
        onFailure = { code, msg, hasShownDialog ->
            runOnMain { onFailureBlock?.invoke(tradeNo, code, msg, hasShownDialog) }
        },
        onReturnFromPay = { source ->
            runOnMain { onReturnFromPay?.invoke(source) }
        },
        onShowLoading = { msg ->
            runOnMain { onShowLoadingBlock?.invoke(msg) }
        },
        onDismissLoading = {
            runOnMain { onDismissLoadingBlock?.invoke() }
        },
        onFinally = { code ->
            runOnMain { onFinallyBlock?.invoke(tradeNo, code) }
        },
        activity = activity
    )
}
