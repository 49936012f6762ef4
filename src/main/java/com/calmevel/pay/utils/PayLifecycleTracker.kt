/*
 * Watches the whole app's foreground and background changes to resume a pending payment check when
 * the user comes back from paying. track() stores the trade, price and callback and registers this
 * observer once with ProcessLifecycleOwner. onStop marks that a return is awaited only while a
 * trade is pending, and onStart consumes that mark and, after 500 ms, opens the confirmation
 * screen on the top activity. All of this shared state is reset when that screen reports success
 * or finishes.
 */
package com.calmevel.pay.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.pay.RechargePayConfirmActivity
import com.calmevel.pay.listener.PayResultCallback
import com.calmevel.pay.listener.PayReturnSource

object PayLifecycleTracker : DefaultLifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingTradeNo: String? = null
    private var pendingPrice: Any? = null
    private var pendingCallback: PayResultCallback? = null
    private var isRegistered = false
    private var isChecking = false
    private var isWaitingForReturn = false

    /**
     * 清空状态（支付完成/用户取消后调用）
     */
    private fun reset() {
        // Drops any queued delayed check so a stale confirmation cannot open after the state is
        // cleared.
        handler.removeCallbacksAndMessages(null)
        pendingTradeNo = null
        pendingPrice = null
        pendingCallback = null
        isChecking = false
        isWaitingForReturn = false
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val tradeNo = pendingTradeNo ?: return
        val callback = pendingCallback ?: return

        // ★★★ 只有真正从"后台"回来才触发弹窗 ★★★
        if (!isWaitingForReturn) return
        // Cleared before posting, so a second onStart without another onStop in between posts
        // nothing.
        isWaitingForReturn = false  // 消费标记

        if (isChecking) return

        handler.postDelayed({
            // Checked again after the 500 ms delay: if track() replaced the trade, or the app went
            // to the background again, the queued check does nothing.
            if (pendingTradeNo == tradeNo && !isChecking && !isWaitingForReturn) {
                val activity: Activity = ActivityUtils.getTopActivity() ?: return@postDelayed
                // Set before the screen opens, so further onStart calls return early while it is
                // showing.
                isChecking = true
                // 触发"支付已返回"事件
                callback.dispatchReturnFromPay(PayReturnSource.PROMPT_RETURN)

                // Both completion callbacks reset only if the same trade is still pending, so a
                // newer trade started meanwhile keeps its state.
                RechargePayConfirmActivity.showSingleton(
                    context = activity,
                    tradeNo = tradeNo,
                    onSuccess = {
                        callback.dispatchSuccess("CONFIRM_SUCCESS")
                        if (pendingTradeNo == tradeNo) reset()
                    },
                    onShowDialog = {
                        callback.dispatchDismissLoading()
                    },
                    onFinish = {
                        callback.dispatchDismissLoading()
                        if (pendingTradeNo == tradeNo) reset()
                    }
                )
            }
        }, 500)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // ★★★ 只有在支付等待期间 App 切后台，才设置标记 ★★★
        if (pendingTradeNo != null) {
            // Without a pending trade, trips to the background are ignored.
            isWaitingForReturn = true
        }
    }

    /**
     * Replaces any earlier trade; with a null tradeNo, onStart returns at once and onStop sets no
     * mark.
     */
    fun track(tradeNo: String?, price: Any?, callback: PayResultCallback) {
        // ★★★ 清掉上一笔残留的状态 ★★★
        handler.removeCallbacksAndMessages(null)

        pendingTradeNo = tradeNo
        pendingPrice = price
        pendingCallback = callback
        isWaitingForReturn = false
        isChecking = false

        // This is a single object, so this guard keeps repeated track() calls from adding it as an
        // observer more than once.
        if (!isRegistered) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            isRegistered = true
        }
    }
}
