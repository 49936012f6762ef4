/*
 * Turns a permission request coming from the cloud game video view into a runtime permission
 * prompt, then reports the outcome back to the same HmcpVideoView through handlePermissionResult.
 * Only camera and record-audio are handled, each with its own explanation text shown to the user.
 */
package com.calmevel.cloud.game.handler

import android.Manifest
import android.app.Activity

import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.haima.hmcp.widgets.HmcpVideoView
import com.vallario.request.permission.RequestPermissionBuilder

/**
 * 处理权限申请
 */
class CloudGamePermissionHandler(
    private val activity: Activity,
    private val view: HmcpVideoView,
    private val customView: CloudGameView
) {

    fun handler(permission: String) {
        LogcatUtils.log("申请权限:$permission")
        // Matching is on the exact permission string; any other permission is only logged, and
        // nothing is reported back to the view.
        if (permission == "android.permission.CAMERA") {
            RequestPermissionBuilder(activity)
                .addPermissions(Manifest.permission.CAMERA)
                .permissionsDesc("我们需要您的相机权限来拍照")
                .setOnAllGrantedCallback {
                    view.handlePermissionResult(Manifest.permission.CAMERA, true)
                }.setOnDeniedCallback { _, _ ->
                    view.handlePermissionResult(Manifest.permission.CAMERA, false)
                }.request()
        } else if (permission == "android.permission.RECORD_AUDIO") {
            RequestPermissionBuilder(activity)
                .addPermissions(Manifest.permission.RECORD_AUDIO)
                .permissionsDesc("我们需要您的音频权限来语音输入")
                .setOnAllGrantedCallback {
                    // Recording is started only on grant, and before the result is passed back.
                    view.startRecord()
                    view.handlePermissionResult(Manifest.permission.RECORD_AUDIO, true)
                }.setOnDeniedCallback { _, _ ->
                    view.handlePermissionResult(Manifest.permission.RECORD_AUDIO, false)
                }.request()
        }
    }
}
