/*
 * Entry point for checking and requesting runtime permissions, and a holder of shared state.
 * requestPermission copies the builder's callbacks and dialog flag into the object's fields, which
 * the request activity reads later. If everything is already granted, it calls the callbacks
 * directly. Otherwise it starts RequestPermissionActivity with the permissions and optional
 * description as extras. Each call replaces the callbacks from the previous call. The remaining
 * public methods delegate checks and settings navigation to PermissionChecker.
 */
package com.vallario.request.permission

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.annotation.Keep

import permissions.PermissionChecker

import com.vallario.request.permission.callback.RequestPermissionAllGrantedCallback
import com.vallario.request.permission.callback.RequestPermissionDeniedCallback
import com.vallario.request.permission.callback.RequestPermissionGrantedCallback

@Keep
object RequestPermission {

    /**
     * Intent extra keys. They must match what BaseRequestPermissionActivity reads.
     */
    const val REQUEST_PERMISSIONS = "REQUEST_PERMISSIONS"
    const val PERMISSIONS_DESC = "PERMISSIONS_DESC"
    const val PERMISSION_GRANTED = 200

    /**
     * 拒绝了权限
     */
    const val PERMISSION_DENIED = -1

    /**
     * 拒绝权限并且下次不再询问
     */
    const val PERMISSION_DENIED_FOREVER = -2

    /**
     * 是否开启被拒绝了弹窗
     * 只有拒绝且不再询问才会弹出
     */
    internal var isOpenDeniedForeverDialog = false
    /**
     * These are process-wide and have no lock. Two requests that overlap share the callbacks of
     * the later one.
     */
    internal var requestPermissionCallback: RequestPermissionGrantedCallback? = null
    internal var deniedForeverCallback: RequestPermissionDeniedCallback? = null
    internal var allGrantedCallback: RequestPermissionAllGrantedCallback? = null

    private fun checkIsAllGranted(context: Context, permissions: ArrayList<String>): Boolean {
        return PermissionChecker.isGrantedList(context, permissions)
    }

    /**
     * The callbacks are stored before the early return, so they persist even when no activity is
     * launched.
     */
    internal fun requestPermission(context: Context, builder: RequestPermissionBuilder) {
        requestPermissionCallback = builder.requestCallback
        deniedForeverCallback = builder.deniedForeverCallback
        isOpenDeniedForeverDialog = builder.isOpenDeniedForeverDialog
        allGrantedCallback = builder.allGrantedCallback
        // When everything is already granted, both callbacks run synchronously with isAllGranted
        // true, and no UI appears.
        if (checkIsAllGranted(context, builder.permissions)) {
            requestPermissionCallback?.onGranted(true, builder.permissions)
            allGrantedCallback?.onAllGranted(builder.permissions)
            return
        }
        val intent = Intent(context, RequestPermissionActivity::class.java)
        intent.putExtra(REQUEST_PERMISSIONS, builder.permissions.toTypedArray())
        // The description extra is added only when non-empty. The activity treats a missing extra
        // as empty and hides the text view.
        if (!TextUtils.isEmpty(builder.permissionsDesc)) {
            intent.putExtra(PERMISSIONS_DESC, builder.permissionsDesc ?: "")
        }
        context.startActivity(intent)
    }

    /**
     * 传入权限判断是否已授权
     * @param permissions 权限
     */
    fun isGranted(context: Context, vararg permissions: String): Boolean {
        // The vararg form checks the whole group, while the overload below checks a single
        // permission.
        return PermissionChecker.isGrantedGroups(context, permissions)
    }

    /**
     * 传入权限判断是否已授权
     * @param permission 权限
     */
    fun isGranted(context: Context, permission: String): Boolean {
        return PermissionChecker.isGrantedPermission(context, permission)
    }

    /**
     * 跳转到权限设置的界面
     * @param permission 权限
     */
    fun jumpPermissionActivity(context: Context, vararg permission: String) {
        // Opens the settings screen for several permissions.
        PermissionChecker.openPermissionSettingsGroups(context, permission)
    }

    /**
     * 跳转到权限设置的界面
     * @param permission 权限
     */
    fun jumpPermissionActivity(context: Context, permission: String) {
        PermissionChecker.openPermissionSettings(context, permission)
    }


}
