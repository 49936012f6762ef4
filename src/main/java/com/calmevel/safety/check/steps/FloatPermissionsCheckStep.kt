/*
 * Passes the step only when the app holds the SYSTEM_ALERT_WINDOW (draw over other apps)
 * permission, and on failure shows a dialog about that permission.
 */
package com.calmevel.safety.check.steps

import android.Manifest
import android.content.Context

import permission.PermissionChecker

import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.safety.check.base.BaseSafetyCheckSteps
import com.calmevel.safety.check.dialog.FloatPermissionDialog

/**
 * @desc：悬浮窗授权检测
 */
class FloatPermissionsCheckStep : BaseSafetyCheckSteps {
    override fun stepName(): String = "检测运行环境"

    //关键方法返回true 继续 false不继续
    override suspend fun onHandler(context: Context, params: HashMap<String, Any>): Boolean {
        val hasPermission = PermissionChecker.hasPermission(context, Manifest.permission.SYSTEM_ALERT_WINDOW)
        return hasPermission
    }

    override fun noPassOperation(context: Context) {
        // Posting to the UI thread lets this be called from any thread, since a dialog must be
        // created and shown on the main thread.
        ThreadUtils.runOnUiThread {
            FloatPermissionDialog(context).showDialog()
        }
    }

    override fun noPassTips(): String {
        return "请开启悬浮窗权限"
    }
}
