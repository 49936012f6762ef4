/*
 * Checks the overlay permission as a safety check step. onHandler passes only when
 * SYSTEM_ALERT_WINDOW is granted, and on failure noPassOperation shows FloatPermissionDialog.
 */
package com.calmevel.common.safety.check.steps

import android.Manifest
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.common.safety.check.dialog.FloatPermissionDialog
import com.vallario.request.permission.RequestPermission

/**
 * 悬浮窗权限检测
 */
class FloatPermissionsCheckStep : BaseSafetyCheckSteps {
    override fun stepName(): String = "检测运行环境"

    override fun noPassTips() = "请开启悬浮窗权限"

    override suspend fun onHandler(
        context: Context,
        params: HashMap<String, Any>
    ): Boolean {
        return RequestPermission.isGranted(context, Manifest.permission.SYSTEM_ALERT_WINDOW)
    }

    override fun noPassOperation(context: Context) {
        // Posted to the UI thread so the dialog is created there, whatever thread calls
        // noPassOperation.
        ThreadUtils.runOnUiThread {
            FloatPermissionDialog(context).showDialog()
        }
    }
}
