/*
 * Bridges the picker library's permission hooks to a caller's MediaPermissionCallback for one
 * PickerSession. The interceptor widens the requested array through effectivePermissions. It
 * replies at once if the permissions are already held. Otherwise it asks the callback and forwards
 * only the first result, and only while the fragment is still added. requestAtEntry does the same
 * check before the picker opens, then runs onGranted or cancels the session.
 */
package com.calmevel.mediapicker.internal

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.calmevel.mediapicker.PickMediaType
import com.calmevel.mediapicker.permission.MediaPermissionCallback
import com.calmevel.mediapicker.permission.MediaPermissionRequest
import com.calmevel.mediapicker.permission.MediaPermissionScene
import com.calmevel.mediapicker.permission.MediaPermissions
import java.util.concurrent.atomic.AtomicBoolean
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener

/**
 * 将对外权限回调桥接到 PictureSelector 使用的 [PermissionInterceptor]，
 * 并提供接管拒绝处理的 [deniedListener]。
 */
internal class PermissionBridge(
    private val callback: MediaPermissionCallback,
    internal val session: PickerSession,
    private val mediaType: PickMediaType? = null
) {
    val interceptor: OnPermissionsInterceptListener = object : OnPermissionsInterceptListener {
        override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean {
            val context = fragment.context ?: return false
            // A detached fragment has no context, so the check reports false instead of throwing.
            return callback.hasPermissions(context, effectivePermissions(context, permissionArray))
        }

        override fun requestPermission(fragment: Fragment, permissionArray: Array<String>, call: OnRequestPermissionListener) {
            val context = fragment.context
            val scene = MediaPermissions.sceneOf(permissionArray)
            // Without a context the media permissions can't be resolved, so the raw array is
            // passed on unchanged.
            val requestPermissions = context?.let { effectivePermissions(it, permissionArray) } ?: permissionArray

            // Every reply to the library carries its original array, not the widened one.
            if (context != null && callback.hasPermissions(context, requestPermissions)) {
                call.onCall(permissionArray, true)
                return
            }

            val activity = fragment.activity
            // A dead activity or a finished session answers false without asking the callback.
            if (activity == null || activity.isFinishing || activity.isDestroyed || !session.isActive) {
                call.onCall(permissionArray, false)
                return
            }

            // Only the first result the callback reports is forwarded; any later ones are dropped.
            val once = AtomicBoolean(false)
            callback.onRequestPermissions(
                request = MediaPermissionRequest(scene, requestPermissions, activity, true),
                callback = { granted ->
                    if (!once.compareAndSet(false, true)) return@onRequestPermissions
                    Main.run {
                        // If the fragment was removed while the request was open, the library is
                        // never called back.
                        if (!fragment.isAdded) return@run

                        call.onCall(permissionArray, granted)
                    }
                }
            )
        }
    }

    /**
     * 按权限数组判断场景，得出实际要检查和申请的权限：
     * 相机场景合并相机权限并去重，媒体场景按媒体类型取媒体权限。
     */
    private fun effectivePermissions(context: Context, permissionArray: Array<String>): Array<String> {
        val scene = MediaPermissions.sceneOf(permissionArray)
        return when (scene) {
            // Example: a camera-scene array that already holds a camera permission keeps one copy
            // after distinct(). A media-scene array is replaced entirely by the permissions for
            // mediaType.
            MediaPermissionScene.CAMERA -> (permissionArray + MediaPermissions.cameraPermissions()).distinct().toTypedArray()
            MediaPermissionScene.MEDIA -> MediaPermissions.mediaPermissions(context, mediaType)
        }
    }

    /**
     * Checks permissions before the picker opens; unlike the interceptor's request, this one is
     * built with false as its last argument.
     */
    fun requestAtEntry(
        activity: Activity,
        scene: MediaPermissionScene,
        permissions: Array<String>,
        onGranted: () -> Unit
    ) {
        if (callback.hasPermissions(activity, permissions)) {
            onGranted()
            return
        }

        val once = AtomicBoolean(false)
        callback.onRequestPermissions(
            request = MediaPermissionRequest(scene, permissions, activity, false),
            callback = { granted ->
                if (!once.compareAndSet(false, true)) return@onRequestPermissions
                Main.run {
                    // A result that arrives after the session finished is ignored.
                    if (session.isActive.not()) return@run

                    // A closed activity and a denial both end the session through cancel; only a
                    // grant on a live activity runs onGranted.
                    if (activity.isFinishing || activity.isDestroyed) {
                        session.cancel()
                    } else if (granted) {
                        onGranted()
                    } else {
                        session.cancel()
                    }
                }
            }
        )
    }

    companion object {
        /**
         * 拒绝处理：不做任何引导，直接以 true 回调给选择器。
         */
        val deniedListener: OnPermissionDeniedListener =
            OnPermissionDeniedListener { _, _, _, callback -> callback.onCall(true) }
    }
}
