package com.calmevel.mediapicker.permission

import android.app.Activity

/**
 * 一次媒体权限申请。
 *
 * @property fromSelector true 表示由相册面板内部发起（如面板内拍照），false 表示入口处发起。
 */
class MediaPermissionRequest(
    val scene: MediaPermissionScene,
    val permissions: Array<String>,
    val activity: Activity,
    val fromSelector: Boolean
)
