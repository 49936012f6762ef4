/*
 * Requests runtime permissions grouped by PermissionType. It shows an explanation popup while the
 * system request runs and a settings prompt when the request is refused. requestPermission first
 * trims the group through permissionsToRequest and answers at once when nothing needs asking.
 * Otherwise it schedules PermissionFullScreenDialog and starts PermissionRequester, and the shared
 * isNever flag links the delayed popup with the result handler.
 */
package com.calmevel.permission

import android.Manifest
import android.app.Activity

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils

import permissionrequest.PermissionRequester

import com.lxj.xpopup.XPopup

object RxPermissionUtils {
    /**
     * Reset at the start of each request and raised on refusal. The delayed popup checks it, so it
     * is not shown after a refusal that arrived within the 300 ms delay.
     */
    var isNever = false

    /**
     * Each constant carries a numeric code, the message shown in the refusal prompt and the
     * permissions requested together.
     */
    enum class PermissionType(
        var type: Int, var refuseMsg: String, var permissions: List<String>
    ) {
        手机状态(
            1, "你需要在“权限管理”中，允许“获取手机信息”权限，否则无法继续。", listOf(
                Manifest.permission.READ_PHONE_STATE
            )
        ),
        读写存储(
            2, "你需要在“权限管理”中，允许“读写手机存储”权限，否则无法继续。", listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ),
        相机和存储(
            3, "你需要在“权限管理”中，允许“相机”权限，否则无法继续。", listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ),
        语音(4, "你需要在“权限管理”中，允许“录音”权限，否则无法继续。", listOf(
            Manifest.permission.RECORD_AUDIO
        )),
        日历(
            5, "请允许日历权限，才可以开启活动提醒哦。", listOf(
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
            )
        ),
        海马云(
            6, "你需要在“权限管理”中，允许“手机存储”权限，否则无法继续。", listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ),
        录制视频(
            7, "你需要在“权限管理”中，允许“录音”和“相机“权限，否则无法继续。", listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        ),
        相机(
            8, "你需要在“权限管理”中，允许“相机“权限，否则无法继续。", listOf(
                Manifest.permission.CAMERA
            )
        ),
    }

    /**
     * Example: for 读写存储 when the manifest lacks the write permission, only READ_EXTERNAL_STORAGE
     * is returned. Groups without that permission pass through unchanged.
     */
    internal fun permissionsToRequest(type: PermissionType): List<String> {
        // 清单中未声明写存储权限时不再申请写权限
        if (type.permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE) && !PermissionUtils.getPermissions()
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            return type.permissions - Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        return type.permissions
    }

    fun requestPermission(
        activity: Activity?, type: PermissionType, callback: (Boolean) -> Unit,
        allowNeverDialog: Boolean = true
    ) {
        // A null activity ends the call silently, with no callback.
        if (activity == null) return
        isNever = false
        val dialog = PermissionFullScreenDialog(activity, type)
        val permissionsToRequest =
            RxPermissionUtils.permissionsToRequest(type = type)
        // Granted or empty groups call back synchronously with true, and the explanation popup is
        // never shown.
        if (permissionsToRequest.isEmpty() || PermissionUtils.isGranted(*permissionsToRequest.toTypedArray())) {
            callback.invoke(true)
            return
        }

        // Delayed 300 ms on the UI thread, so a refusal that comes back first can suppress the
        // popup through isNever.
        ThreadUtils.runOnUiThreadDelayed({
            if (!isNever) dialog.showDialog()
        }, 300)

        // 申请权限
        PermissionRequester(activity).request(*permissionsToRequest.toTypedArray())
            .subscribe { aBoolean: Boolean? ->
                if (aBoolean!!) {
                    dialog.dismiss()
                    callback.invoke(true)
                } else {
                    isNever = true
                    dialog.dismiss()
                    if (allowNeverDialog) {
                        // Confirm opens the app's system settings page and cancel does nothing;
                        // the last argument keeps the cancel button.
                        XPopup.Builder(activity)
                            .hasBlurBg(true)
                            .asConfirm(
                                "温馨提示",
                                type.refuseMsg,

                                "取消",
                                "确定",
                                { PermissionUtils.launchAppDetailsSettings() },
                                { },
                                false
                            )
                            .show()
                    }

                    // Runs right away and does not wait for the user's choice in the prompt.
                    callback.invoke(false)
                }
            }
        PermissionUtils.getPermissions()

    }
}
