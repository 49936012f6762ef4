/*
 * Forwards picker output to a PickCallback. Because cancel and deliver share finishOnce, whichever
 * runs first decides the single callback.
 */
package com.calmevel.mediapicker.internal

import com.calmevel.mediapicker.PickCallback
import com.calmevel.mediapicker.PickedMedia

/**
 * 通过 [finishOnce] 只回调一次：非空列表即选择结果，空列表视为取消。
 */
internal class NativeSession(private val callback: PickCallback) : PickerSession() {

    override fun cancel() {
        finishOnce { callback.onCancel() }
    }

    fun deliver(items: List<PickedMedia>) {
        finishOnce {
            if (items.isEmpty()) callback.onCancel() else callback.onResult(items)
        }
    }
}
