/*
 * Answers a WebView file-chooser request by picking between a camera capture, an in-app gallery
 * and the system file picker. Each request is wrapped in a WebSession that owns the WebView
 * callback, and a newer request cancels the older session. The accept types decide the route.
 * Camera and gallery launches ask for their permissions first through a PermissionBridge. Any
 * route that cannot run, or that throws, falls back to the system picker, and results return to
 * the session on the main thread.
 */
package com.calmevel.mediapicker

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams

import androidx.fragment.app.FragmentActivity

import com.calmevel.mediapicker.internal.AcceptTypes
import com.calmevel.mediapicker.internal.CameraStep
import com.calmevel.mediapicker.internal.Main
import com.calmevel.mediapicker.internal.PermissionBridge
import com.calmevel.mediapicker.internal.PickerStyle
import com.calmevel.mediapicker.internal.SelectorLauncher
import com.calmevel.mediapicker.internal.SystemPickerStep
import com.calmevel.mediapicker.internal.WebSession
import com.calmevel.mediapicker.internal.toMediaUri
import com.calmevel.mediapicker.permission.MediaPermissionCallback
import com.calmevel.mediapicker.permission.MediaPermissionScene
import com.calmevel.mediapicker.permission.MediaPermissions
import com.luck.picture.lib.entity.LocalMedia

import com.luck.picture.lib.style.PictureSelectorStyle

import com.luck.picture.lib.interfaces.OnResultCallbackListener

import kotlin.jvm.JvmOverloads

class WebFileChooser @JvmOverloads constructor(
    private val activity: FragmentActivity,
    defaultMaxSelectNum: Int = 0
) {
    /**
     * The session still owed an answer; it is replaced on every request and cleared by release.
     */
    private var activeSession: WebSession? = null
    /**
     * Once set it is never reset, so every later request is cancelled at once.
     */
    private var released = false
    /**
     * A constructor value of 0 or -3 gives 8; a value of 5 gives 5.
     */
    private var maxSelectNum = if (defaultMaxSelectNum <= 0) DEFAULT_MAX_SELECT_NUM else defaultMaxSelectNum
    /**
     * When true, selection is multiple even if the WebView asked for a single file.
     */
    private var multiSelect = false
    private var styleBlock: ((PictureSelectorStyle) -> Unit)? = null

    fun release() {
        released = true
        activeSession?.cancel()
        activeSession = null
    }

    @JvmOverloads
    fun setMultiSelect(enable: Boolean, maxCount: Int = 0): WebFileChooser {
        multiSelect = enable
        if (maxCount > 0) maxSelectNum = maxCount
        return this
    }

    /**
     * Only the latest block is kept; it is applied when the next gallery opens.
     */
    fun setThemeConfig(block: (PictureSelectorStyle) -> Unit): WebFileChooser {
        styleBlock = block
        return this
    }

    /**
     * Returns true on every path, after creating a session, so the callback is always taken over
     * by this class.
     */
    @JvmOverloads
    fun onShowFileChooser(
        callback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?,
        permission: MediaPermissionCallback,
        maxSelectNum: Int = 0
    ): Boolean {
        // A new request supersedes any session still waiting for a result
        activeSession?.cancel()
        // The session is registered before the released/finishing check, so even an aborted
        // request is answered through session.cancel.
        val session = WebSession(callback).also { activeSession = it }
        if (released || activity.isFinishing || activity.isDestroyed) {
            session.cancel()
            return true
        }
        val acceptTypes = params?.acceptTypes ?: emptyArray()
        val capture = params?.isCaptureEnabled == true
        val multi = (params?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) ||
            multiSelect || maxSelectNum > 0
        // Built lazily and used only by the system-picker fallback; it prefers the WebView's own
        // intent, else any openable file.
        val createIntent: () -> Intent = {
            params?.createIntent()
                ?: Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                }
        }
        // A per-call max of 3 gives 3; 0 falls back to the chooser-wide limit.
        val resolvedMax = maxSelectNum.takeIf { it > 0 } ?: this.maxSelectNum
        Log.i(
            TAG, "onShowFileChooser: accept=${acceptTypes.joinToString()}, capture=$capture, " +
                "multiple=$multi, max=$resolvedMax"
        )
        // With single selection the limit is 1 whatever resolvedMax is, e.g. 8 becomes 1.
        val maxCount = if (multi) resolvedMax else 1
        try {
            // Exceptions thrown synchronously while routing fall back to the system picker.
            dispatch(session, acceptTypes, capture, maxCount, createIntent, permission)
        } catch (e: Throwable) {
            Log.e(TAG, "PictureSelector 调用失败，改用系统文件选择器", e)
            openSystemPicker(session, createIntent)
        }
        return true
    }

    private fun dispatch(
        session: WebSession,
        acceptTypes: Array<out String>,
        capture: Boolean,
        maxCount: Int,
        createIntent: () -> Intent,
        permissionCallback: MediaPermissionCallback
    ) {
        val type = AcceptTypes.resolve(acceptTypes)
        // When resolve gives no type, the gallery cannot serve the request, so the system picker
        // handles it.
        if (type == null) {
            openSystemPicker(session, createIntent)
            return
        }
        // Capture skips the gallery and the Glide check, but it needs a camera app that handles
        // the type.
        if (capture) {
            if (!CameraStep.canCapture(activity, type)) {
                Log.w(TAG, "没有可用的相机应用，改用系统文件选择器")
                openSystemPicker(session, createIntent)
                return
            }
            PermissionBridge(permissionCallback, session).requestAtEntry(
                activity,
                MediaPermissionScene.CAMERA,
                arrayOf(Manifest.permission.CAMERA)
            ) {
                // A missing capture output is delivered as null; otherwise exactly one content URI
                // is delivered.
                CameraStep.start(activity, type) { output ->
                    session.deliver(output?.let { arrayOf(it.contentUri) })
                }
            }
            return
        }
        // Checked before any permission prompt, so the fallback does not follow a needless
        // request.
        if (!SelectorLauncher.isGlideAvailable()) {
            Log.w(TAG, "未找到 Glide，改用系统文件选择器")
            openSystemPicker(session, createIntent)
            return
        }
        // The same bridge both gates entry and is handed to the gallery.
        val bridge = PermissionBridge(permissionCallback, session, type)
        val permissions = MediaPermissions.mediaPermissions(activity, type)
        bridge.requestAtEntry(activity, MediaPermissionScene.MEDIA, permissions) {
            SelectorLauncher.launchThrottled(session) {
                // This block may run after dispatch has returned, so it needs its own fallback
                // outside the outer try.
                try {
                    SelectorLauncher.openGallery(
                        activity,
                        type,
                        maxCount,
                        false,
                        true,
                        true,
                        PickerStyle.build(styleBlock),
                        bridge,
                        resultListener(session)
                    )
                } catch (e: Throwable) {
                    Log.e(TAG, "打开相册失败，改用系统文件选择器", e)
                    openSystemPicker(session, createIntent)
                }
            }
        }
    }

    private fun openSystemPicker(session: WebSession, createIntent: () -> Intent) {
        // A stale fallback for a superseded or finished session does nothing.
        if (!session.isActive) return
        val intent = try {
            createIntent()
        } catch (e: Throwable) {
            Log.e(TAG, "构建系统文件选择器 Intent 失败", e)
            // If the intent cannot be built, the session is ended instead of being left waiting.
            session.cancel()
            return
        }
        SystemPickerStep.launch(activity, intent) { uris -> session.deliver(uris?.toTypedArray()) }
    }

    private fun resultListener(session: WebSession) =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Items with a null or empty path are dropped; for example, 3 items with one empty
                // path yield 2 URIs.
                val uris = result.orEmpty()
                    .mapNotNull { item ->
                        item.availablePath?.takeIf { it.isNotEmpty() }?.toMediaUri()
                    }
                // An empty result is delivered as null, and delivery is posted to the main thread.
                Main.post { session.deliver(uris.takeIf { it.isNotEmpty() }?.toTypedArray()) }
            }

            override fun onCancel() {
                Main.post { session.cancel() }
            }
        }

    private companion object {
        private const val TAG = "WebFileChooser"
        /**
         * Used when the constructor gets 0 or less.
         */
        private const val DEFAULT_MAX_SELECT_NUM = 8
    }
}
