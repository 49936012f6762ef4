/*
 * Opens the picker library's gallery. Launches are spaced at least MIN_INTERVAL_MS apart.
 * launchThrottled hops through Main.run, then runWhenAllowed either launches at once or reposts
 * itself until the interval has passed. The session is rechecked on each attempt, so a cancelled
 * session never launches. openGallery sets the mime type, image engine, style, selection mode and
 * the PermissionBridge hooks before calling forResult.
 */
package com.calmevel.mediapicker.internal

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.calmevel.mediapicker.PickMediaType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle

/** 打开选择器入口：限流与 PictureSelector 调用。 */
internal object SelectorLauncher {
    /** 两次启动之间的最低间隔。 */
    private const val MIN_INTERVAL_MS = 650L

    /**
     * Earliest elapsedRealtime at which a launch may run; the starting 0 lets the first launch
     * through.
     */
    private var nextAllowedAt = 0L

    fun isGlideAvailable(): Boolean = true

    /** 先切回主线程，再按最低间隔限频启动。 */
    fun launchThrottled(session: PickerSession, launch: () -> Unit) {
        Main.run { runWhenAllowed(session, launch) }
    }

    /** 会话仍有效且已过间隔时才启动；未到间隔则延迟后重试。 */
    private fun runWhenAllowed(session: PickerSession, launch: () -> Unit) {
        if (session.isActive.not()) return

        // Example: a launch that ends at 10,000 ms sets the bound to 10,650; a request at 10,200
        // waits 450 ms and then retries from the top.
        val delay = nextAllowedAt - SystemClock.elapsedRealtime()
        if (delay > 0) {
            Main.postDelayed(delay) { runWhenAllowed(session, launch) }
            return
        }

        // Setting the bound before launch keeps it in place even if launch throws, since the later
        // assignment is then skipped.
        nextAllowedAt = SystemClock.elapsedRealtime() + MIN_INTERVAL_MS
        launch()
        // 启动完成后再刷新一次边界，间隔从启动结束时起算。
        nextAllowedAt = SystemClock.elapsedRealtime() + MIN_INTERVAL_MS
    }

    private fun toSelectMimeType(mediaType: PickMediaType): Int {
        // Every type other than VIDEO opens the image gallery.
        return if (mediaType == PickMediaType.VIDEO) SelectMimeType.ofVideo() else SelectMimeType.ofImage()
    }

    fun openGallery(
        activity: FragmentActivity,
        mediaType: PickMediaType,
        maxCount: Int,
        useCamera: Boolean,
        isPreviewEnabled: Boolean,
        isDirectReturn: Boolean,
        style: PictureSelectorStyle,
        bridge: PermissionBridge,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        val picker = PictureSelector.create(activity)
            .openGallery(toSelectMimeType(mediaType))
            .setImageEngine(GlideImageEngine)
            .setSelectorUIStyle(style)
            .isPreviewImage(isPreviewEnabled)
            .isDirectReturnSingle(isDirectReturn)
        // Multiple mode caps the selection at maxCount. A count of 1 or less, zero and negatives
        // included, falls back to single mode, the only mode where the camera entry can be shown.
        if (maxCount > 1) {
            picker.setSelectionMode(SelectModeConfig.MULTIPLE)
            picker.setMaxSelectNum(maxCount)
        } else {
            picker.setSelectionMode(SelectModeConfig.SINGLE)
            if (useCamera) picker.isDisplayCamera(true)
        }
        picker.setPermissionsInterceptListener(bridge.interceptor)
        picker.setPermissionDeniedListener(PermissionBridge.deniedListener)
        picker.forResult(listener)
    }
}
