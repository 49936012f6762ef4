/*
 * Routes a pick request to the system camera, the in-app gallery panel or the system content
 * chooser, and wraps the caller's callback in a NativeSession that finishes through deliver or
 * cancel. The shared fields lastSession and lastPickAt let a new call be rejected while the
 * previous session is still active and started less than a second ago. The gallery route needs
 * Glide. Without Glide, or when opening the gallery throws, the request falls back to
 * ACTION_GET_CONTENT. Whichever route picks, a single image may then be cropped before delivery,
 * and files that MediaFiles.isOwned accepts are deleted afterwards.
 */
package com.calmevel.mediapicker

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.calmevel.mediapicker.internal.CameraStep
import com.calmevel.mediapicker.internal.CropStep
import com.calmevel.mediapicker.internal.Main
import com.calmevel.mediapicker.internal.MediaFiles
import com.calmevel.mediapicker.internal.NativeSession
import com.calmevel.mediapicker.internal.PermissionBridge
import com.calmevel.mediapicker.internal.PickerStyle
import com.calmevel.mediapicker.internal.SelectorLauncher
import com.calmevel.mediapicker.internal.SystemPickerStep
import com.calmevel.mediapicker.internal.toPickedMedia
import com.calmevel.mediapicker.permission.MediaPermissionCallback
import com.calmevel.mediapicker.permission.MediaPermissionScene
import com.calmevel.mediapicker.permission.MediaPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * 媒体选择器入口。传一个 [PickOptions] 进来，[PickSource] 决定走相机还是相册。
 *
 * ```kotlin
 * MediaPicker.pick(
 *     activity = this,  // FragmentActivity
 *     options = PickOptions(source = PickSource.GALLERY, maxCount = 1,
 *         crop = CropOptions(16f / 9)),
 *     permission = MyPermissionCallback(),  // 你自己的媒体权限回调
 *     callback = object : PickCallback { ... },
 * )
 * ```
 *
 * - 全局样式可用 [setDefaultStyle] 改。
 * - 每次选择独立一份回调，不会串台。
 * - 底层完全自带：权限、相机、相册（已内置）、裁剪（已内置）。**Glide 可选**——
 *   未接入时框架自动降级走系统选择器，不影响功能。
 */
object MediaPicker {

    private const val TAG = "MediaPicker"

    /** 上一次选择的会话，用于判断它是否仍在进行。 */
    private var lastSession: WeakReference<NativeSession>? = null

    /** 上一次发起选择的时间，用于屏蔽短时间内的重复调用。 */
    private var lastPickAt = 0L
    /**
     * Width of the repeat-call guard, compared against SystemClock.elapsedRealtime differences.
     */
    private const val REPEAT_WINDOW_MS = 1000L

    /**
     * 打开媒体选择器，结果通过 [callback] 回调。
     */
    @JvmStatic
    fun pick(
        activity: FragmentActivity,
        options: PickOptions,
        permission: MediaPermissionCallback,
        callback: PickCallback,
    ) {
        // The session is created before any check, so each early return below ends this new
        // session with cancel and never leaves it pending.
        val session = NativeSession(callback)
        if (activity.isFinishing || activity.isDestroyed) {
            session.cancel()
            return
        }
        val nowMs = SystemClock.elapsedRealtime()
        // A cleared WeakReference yields null here, which counts as not active, so a collected
        // session never blocks a new pick.
        val lastActive = lastSession?.get()?.isActive == true
        // Both conditions must hold. If the previous session is still active and the call comes
        // 400 ms later, it is ignored; 1500 ms later, it proceeds and replaces lastSession.
        if (lastActive && nowMs - lastPickAt < REPEAT_WINDOW_MS) {
            Log.w(TAG, "上一次选择尚未结束，忽略重复调用")
            session.cancel()
            return
        }
        // The guard state is recorded only after the checks pass, so rejected calls do not extend
        // the window.
        lastSession = WeakReference(session)
        lastPickAt = nowMs

        // 裁剪仅适用于单张图片；要裁但条件不满足则忽略并打日志
        val crop = options.crop?.takeIf {
            // Crop is kept only for IMAGE with maxCount == 1; for example, maxCount 3 turns crop
            // into null and the warning below is logged.
            options.mediaType == PickMediaType.IMAGE && options.maxCount == 1
        }
        if (options.crop != null && crop == null) {
            Log.w(TAG, "裁剪仅支持单张图片，本次已忽略 crop 参数")
        }
        // 选中结果：有裁剪就先裁剪再交付，否则直接交付
        val onPicked: (List<PickedMedia>) -> Unit = { items ->
            if (crop == null) session.deliver(items) else cropThenDeliver(activity, items.first(), crop, session)
        }
        when (options.source) {
            PickSource.CAMERA -> launchCamera(activity, options, permission, session, onPicked)
            PickSource.GALLERY -> launchGallery(activity, options, permission, session, onPicked)
        }
    }

    /** 以 lambda 形式接收结果的便捷入口，[onCancel] 可省略。 */
    fun pick(
        activity: FragmentActivity,
        options: PickOptions,
        permission: MediaPermissionCallback,
        onCancel: () -> Unit = {},
        onResult: (List<PickedMedia>) -> Unit,
    ) {
        val resultBlock = onResult
        val cancelBlock = onCancel
        // Adapts the two lambdas into a PickCallback and reuses the main overload, so the same
        // guards and routing apply.
        pick(activity, options, permission, object : PickCallback {
            override fun onCancel() {
                cancelBlock()
            }

            override fun onResult(items: List<PickedMedia>) {
                resultBlock(items)
            }
        })
    }

    /** 相册路线：按需申请媒体权限，再打开框架内的相册面板。 */
    private fun launchGallery(
        context: FragmentActivity,
        options: PickOptions,
        permission: MediaPermissionCallback,
        session: NativeSession,
        onPicked: (List<PickedMedia>) -> Unit,
    ) {
        // Without Glide the media permission request is skipped entirely and the system chooser is
        // used directly.
        if (!SelectorLauncher.isGlideAvailable()) {
            Log.w(TAG, "未找到 Glide，改用系统选择器")
            openSystemPicker(context, options, session, onPicked)
            return
        }
        // 先申请媒体权限，通过后再开相册
        val bridge = PermissionBridge(permission, session, options.mediaType)
        fun requestMediaThenOpen() {
            val perms = MediaPermissions.mediaPermissions(context, options.mediaType)
            // The gallery opens only inside the grant callback, so nothing is shown until
            // requestAtEntry invokes it.
            bridge.requestAtEntry(context, MediaPermissionScene.MEDIA, perms) {
                SelectorLauncher.launchThrottled(session) {
                    try {
                        SelectorLauncher.openGallery(
                            activity = context,
                            mediaType = options.mediaType,
                            maxCount = options.maxCount,
                            useCamera = options.showCameraInGallery,
                            isPreviewEnabled = true,
                            isDirectReturn = false,
                            style = PickerStyle.build(null),
                            bridge = bridge,
                            listener = resultListener(session, onPicked),
                        )
                    } catch (t: Throwable) {
                        // Any Throwable raised while opening falls back to the system chooser with
                        // the same session and onPicked, so crop still applies.
                        Log.e(TAG, "打开相册失败，改用系统选择器", t)
                        openSystemPicker(context, options, session, onPicked)
                    }
                }
            }
        }
        requestMediaThenOpen()
    }

    /** 系统选择器路线（拉起系统「图片/视频」选择面板）。 */
    private fun openSystemPicker(
        context: FragmentActivity,
        options: PickOptions,
        session: NativeSession,
        onPicked: (List<PickedMedia>) -> Unit,
    ) {
        // Returns without launching if the session has already ended before the chooser is
        // reached.
        if (!session.isActive) return
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Any media type other than VIDEO or IMAGE is requested as images.
            type = when (options.mediaType) {
                PickMediaType.VIDEO -> "video/*"
                PickMediaType.IMAGE -> "image/*"
                else -> "image/*"
            }
            // Multi-select is only requested when maxCount > 1. The count itself is enforced by
            // take below: with maxCount 2 and 5 returned URIs, only the first 2 are kept.
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.maxCount > 1)
        }
        SystemPickerStep.launch(context, intent) { uris ->
            val safe = uris.orEmpty().take(options.maxCount)
            val pickedList = safe.map { it.toPickedMedia(context) }
            // A null or empty URI list means nothing was chosen, so the session is cancelled.
            if (pickedList.isEmpty()) session.cancel() else onPicked(pickedList)
        }
    }

    /** 系统相机路线：按需申请 CAMERA 权限，再拉起系统相机。 */
    private fun launchCamera(
        context: FragmentActivity,
        options: PickOptions,
        permission: MediaPermissionCallback,
        session: NativeSession,
        onPicked: (List<PickedMedia>) -> Unit,
    ) {
        // Checked before asking for CAMERA, so no permission prompt appears when no app can
        // capture the requested type.
        if (!CameraStep.canCapture(context, options.mediaType)) {
            Log.w(TAG, "没有可用的相机应用")
            session.cancel()
            return
        }
        PermissionBridge(permission, session).requestAtEntry(
            context, MediaPermissionScene.CAMERA, arrayOf(Manifest.permission.CAMERA),
        ) {
            // A null output from the camera is treated as a cancel.
            CameraStep.start(context, options.mediaType) { output ->
                if (output == null) session.cancel() else onPicked(listOf(output.toPickedMedia()))
            }
        }
    }

    /** 统一的「选中回调」：把框架的 LocalMedia 转成 PickedMedia 交付会话。 */
    private fun resultListener(
        session: NativeSession,
        onPicked: (List<PickedMedia>) -> Unit,
    ) = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Entries that fail conversion are dropped. If every entry drops, the session is
            // cancelled rather than given an empty list.
            val list = result.orEmpty().mapNotNull { it.toPickedMedia() }
            // Result handling is posted through Main rather than run inside the listener.
            Main.post {
                if (list.isEmpty()) session.cancel() else onPicked(list)
            }
        }

        override fun onCancel() {
            Main.post { session.cancel() }
        }
    }

    /** 按裁剪配置裁剪图片，成功才交付，取消则按取消结束会话；自有的相机临时文件用完即删。 */
    private fun cropThenDeliver(
        context: FragmentActivity,
        item: PickedMedia,
        crop: CropOptions,
        session: NativeSession,
    ) {
        // Only files that MediaFiles.isOwned accepts are captured for deletion, so user-picked
        // gallery files are never touched.
        val camera = item.file?.takeIf { MediaFiles.isOwned(context, it) }
        Main.post {
            // Rechecked inside the posted block because the session or activity may end between
            // picking and this run. The owned file is still removed before cancelling.
            if (!session.isActive || context.isFinishing || context.isDestroyed) {
                camera?.delete()
                session.cancel()
                return@post
            }
            CropStep.start(context, item.uri, crop) { output: CropStep.Output? ->
                camera?.delete()
                if (output == null) session.cancel() else session.deliver(listOf(output.toPickedMedia()))
            }
        }
    }

    /**
     * 设置全局默认样式。
     */
    @JvmStatic
    fun setDefaultStyle(block: (PictureSelectorStyle) -> Unit) { PickerStyle.globalBlock = block }
}
