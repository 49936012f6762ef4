package com.calmevel.mediapicker.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** 宿主提供的媒体权限回调：检查与申请（含说明弹窗）由宿主决定。 */
interface MediaPermissionCallback {

    /** 是否已全部授予；默认按系统授权状态判断。 */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** 申请权限，结果通过 [callback] 回传（true 为已授予）。 */
    fun onRequestPermissions(request: MediaPermissionRequest, callback: (granted: Boolean) -> Unit)
}
