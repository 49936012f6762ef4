/*
 * Runs one activity-for-result launch under a newly registered key and makes sure onResult fires
 * exactly once. It gets the result, or null if the activity is destroyed first or the launch
 * throws.
 */
package com.calmevel.mediapicker.internal

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 一次性结果通道：用 [UUID] 命名空间 key 的匿名 launcher 把系统页结果喂回回调，
 * 并以生命周期 [LifecycleEventObserver] 兜底销毁取消；回调后释放注册与观察者，
 * 避免 ActivityResultRegistry 泄漏。
 */
internal object OneShotResult {

    private const val TAG = "MediaPicker"
    /**
     * The nonce plus the increasing sequence gives each call its own registry key, so overlapping
     * launches never collide.
     */
    private val nonce = UUID.randomUUID().toString()
    private val sequence = AtomicInteger(0)

    /** 启动一个一次性页面；结果只回调一次（页面销毁或启动失败时为 null）。 */
    fun launch(
        activity: FragmentActivity,
        keyPrefix: String,
        intent: Intent,
        onResult: (ActivityResult?) -> Unit
    ) {
        val done = AtomicBoolean(false)
        // Starts as a no-op and is replaced before the observer is added and the launch starts.
        var unregister: () -> Unit = {}
        fun finish(value: ActivityResult?) {
            // compareAndSet turns any later result, destroy event or launch failure into a no-op
            // after the first one.
            if (done.compareAndSet(false, true)) {
                unregister()
                onResult(value)
            }
        }
        val key = "${keyPrefix}_${nonce}_${sequence.incrementAndGet()}"
        val launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.StartActivityForResult()
        ) { finish(it) }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) finish(null)
        }
        unregister = {
            launcher.unregister()
            activity.lifecycle.removeObserver(observer)
        }
        activity.lifecycle.addObserver(observer)
        try {
            launcher.launch(intent)
        } catch (e: Throwable) {
            // A failed launch unregisters and reports null.
            Log.e(TAG, "启动页面失败", e)
            finish(null)
        }
    }
}
