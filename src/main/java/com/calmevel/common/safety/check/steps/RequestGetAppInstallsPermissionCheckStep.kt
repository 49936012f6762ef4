/*
 * Asks the user at runtime for the permission string "com.android.permission.GET_INSTALLED_APPS"
 * as one safety-check step. onHandler suspends until the permission library's granted or denied
 * callback fires, and then yields true or false. When the step does not pass, noPassTips supplies
 * the message and noPassOperation sends the user to that permission's settings page.
 */
package com.calmevel.common.safety.check.steps

import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.safety.check.base.BaseSafetyCheckSteps
import com.vallario.expand.safeResume
import com.vallario.request.permission.RequestPermission
import com.vallario.request.permission.RequestPermissionBuilder
import com.vallario.request.permission.callback.RequestPermissionAllGrantedCallback
import com.vallario.request.permission.callback.RequestPermissionDeniedCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class RequestGetAppInstallsPermissionCheckStep : BaseSafetyCheckSteps {

    override fun stepName(): String {
        return "检测运行环境"
    }

    override suspend fun onHandler(
        context: Context,
        params: HashMap<String, Any>
    ): Boolean? {
       return  requestPermission(context)
    }

    /**
     * Turns the callback-based permission request into a suspending call. The caller resumes with
     * true only from the all-granted callback and with false only from the denied callback.
     */
    private suspend fun requestPermission(context: Context) =
        suspendCancellableCoroutine {
            // The builder is created and the request is started on the main thread, while the
            // suspended coroutine waits on whatever thread called onHandler.
            ThreadUtils.runOnUiThread {
                RequestPermissionBuilder(context)
                .addPermissions("com.android.permission.GET_INSTALLED_APPS")
                .permissionsDesc("我们需要读取您的应用列表来启动目标游戏")
                .setOnAllGrantedCallback(object : RequestPermissionAllGrantedCallback {
                    override fun onAllGranted(permissions: List<String?>) {
                        it.safeResume(true)
                    }
                })
                .setOnDeniedCallback(object : RequestPermissionDeniedCallback {
                    override fun onDenied(
                        permissionsDenied: List<String?>?,
                        permissionsDeniedForever: Boolean
                    ) {
                        // Any denial resumes with false, whether or not it is permanent, because
                        // permissionsDeniedForever is not consulted.
                        it.safeResume(false)
                    }
                })
                .request()
            }
        }

    override fun noPassTips(): String {
        return "请授予「读取应用列表」权限后再试"
    }

    override fun noPassOperation(context: Context) {
        ThreadUtils.runOnUiThread {
            // Opens the settings screen for the same permission string that requestPermission asks
            // for, so the two strings must be changed together.
            RequestPermission.jumpPermissionActivity(context,"com.android.permission.GET_INSTALLED_APPS")
        }

    }
}
