/*
 * Mediates camera and album permission requests for a media picker and reports one yes/no result
 * through the supplied callback. A finishing activity yields false and an empty permission list
 * yields true right away. Otherwise it works out which permissions are still missing, and if each
 * of them was recorded as denied and is now permanently refused, it reports false and offers a
 * trip to app settings. All other cases go to a permission request builder whose callbacks report
 * the outcome. Denials are recorded per permission in private SharedPreferences, and a grant
 * removes the record.
 */
package com.calmevel.zuhaobao.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import permissions.PermissionChecker
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.mediapicker.permission.MediaPermissionCallback
import com.calmevel.mediapicker.permission.MediaPermissionRequest
import com.calmevel.mediapicker.permission.MediaPermissionScene
import com.vallario.request.permission.RequestPermissionBuilder
import java.util.concurrent.atomic.AtomicBoolean

object MediaPermissionAdapter : MediaPermissionCallback {

    private const val PREF_NAME = "web_file_chooser_perm"

    /**
     * The camera text mentions storage only when WRITE_EXTERNAL_STORAGE is among the permissions,
     * so [CAMERA] asks for the camera alone and [CAMERA, WRITE_EXTERNAL_STORAGE] asks for both.
     */
    private fun descOf(scene: MediaPermissionScene, perms: List<String>): String =
        when (scene) {
            MediaPermissionScene.CAMERA -> {
                val hasStorage = perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (hasStorage) "为了使用拍摄功能上传图片/视频，需要申请您的相机和存储权限"
                else "为了使用拍摄功能上传图片/视频，需要申请您的相机权限"
            }
            MediaPermissionScene.MEDIA -> "您从相册选择图片/视频上传时，需要访问您的相册权限"
        }

    @SuppressLint("UseKtx")
    override fun onRequestPermissions(
        request: MediaPermissionRequest,
        granted: (granted: Boolean) -> Unit
    ) {
        val activity = request.activity
        if (activity.isFinishing || activity.isDestroyed) {
            granted(false)
            return
        }
        val all = request.permissions.toList()
        if (all.isEmpty()) {
            granted(true); return
        }

        // 过滤出需要申请的权限
        val need = all.filterNot { isGranted(activity, it) }
        // 一律深拒绝
        val allPermanentlyDenied = need.isNotEmpty() && need.all { p ->
            hasDeniedBefore(activity, p) && PermissionChecker.isPermanentlyDenied(activity, p)
        }

        // This branch is skipped when need is empty, because all() would be true for an empty
        // list, so already-granted permissions still go through the request builder.
        if (allPermanentlyDenied) {
            granted(false)
            // 弹窗说明并引导进入设置
            showGoSettingsDialog(activity, request.scene, need)
            return
        }

        // 申请前已需要显示说明的权限
        val rationalePerms = need.filter { p ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, p)
        }.toSet()

        // 发起系统弹窗
        val finished = java.util.concurrent.atomic.AtomicBoolean(false)
        // Several builder callbacks can fire for one request, such as the all-granted and granted
        // callbacks, so the compare-and-set lets only the first one reach the caller.
        fun safeGranted(value: Boolean) {
            if (finished.compareAndSet(false, true)) granted(value)
        }

        RequestPermissionBuilder(activity)
            .addPermissions(all.toTypedArray())
            .permissionsDesc(descOf(request.scene, all))
            .openDeniedForeverDialog(false)
            // 全通过
            .setOnAllGrantedCallback {
                clearDenied(activity, all)
                safeGranted(true)
            }
            // 通过（部分授权）
            .setOnGrantedCallback { allGranted, includeManifestNotGrantedList ->
                clearDenied(activity, includeManifestNotGrantedList)
                safeGranted(allGranted)
            }
            // 拒绝
            .setOnDeniedCallback { deniedPerms, isCancel ->
                safeGranted(false)
                // If the builder reports no denied list, the permissions that were missing before
                // the request are used instead.
                val target = if (!deniedPerms.isNullOrEmpty()) deniedPerms else need
                target.forEach { p ->
                    val isNowPermanent =
                        rationalePerms.contains(p) || ActivityCompat.shouldShowRequestPermissionRationale(activity, p)
                    // A permission is recorded when the rationale flag was set either before or
                    // after the request; the next call reads these records in hasDeniedBefore.
                    if (isNowPermanent) {
                        markDenied(activity, p)
                    }
                }
                // When isCancel is true, the settings dialog is shown only while the activity is
                // still alive to host it.
                if (isCancel && !activity.isFinishing && !activity.isDestroyed) {
                    showGoSettingsDialog(activity, request.scene, target)
                }
            }
            .request()
    }

    private fun showGoSettingsDialog(host: Activity, scene: MediaPermissionScene, perms: List<String>) {
        val needCam = perms.contains(Manifest.permission.CAMERA)
        // Any permission other than CAMERA counts as media, so [CAMERA, READ_EXTERNAL_STORAGE]
        // gives the combined camera-and-storage label.
        val needMedia = perms.any { it != Manifest.permission.CAMERA }
        val label = when {
            needCam && needMedia -> "相机和存储"
            needCam -> "相机"
            scene == MediaPermissionScene.MEDIA -> "相册"
            else -> "存储"
        }
        val msg = "当前未允许${label}权限，请前往设置允许权限后再上传图片"

        // 引导前往设置
        AppCenterDialog(
            host, "温馨提示", msg, "前往设置", "稍后设置",
            false, true,
            cancelBtnClick = {
            },
            okBtnClick = {
                try { PermissionChecker.openAppSettings(host, perms) } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        ).showDialog()
    }

    // ---- 拒绝记录 ----
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    private fun markDenied(context: Context, permission: String) {
        // Keys take the form denied_ followed by the full permission name, and clearDenied and
        // hasDeniedBefore read the same form.
        prefs(context).edit().putBoolean("denied_$permission", true).apply()
    }

    private fun clearDenied(context: Context, permissions: List<String>) {
        val prefs = prefs(context)
        // Only keys that exist are removed, so no editor is opened when nothing was recorded.
        val keys = permissions.filter { prefs.contains("denied_$it") }
        if (keys.isEmpty()) return
        val editor = prefs.edit()
        keys.forEach { editor.remove("denied_$it") }
        editor.apply()
    }

    private fun hasDeniedBefore(context: Context, permission: String): Boolean =
        prefs(context).getBoolean("denied_$permission", false)

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
