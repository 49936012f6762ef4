package com.calmevel.mediapicker.permission

import android.Manifest
import android.content.Context
import android.os.Build
import com.calmevel.mediapicker.PickMediaType

/** 按系统版本与媒体类型给出要申请的权限。 */
object MediaPermissions {

    /** 相册权限：Android 13 起按类型取 READ_MEDIA_*（类型为 null 时两者都要），之前取读存储。 */
    fun mediaPermissions(context: Context, mediaType: PickMediaType?): Array<String> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            context.applicationInfo.targetSdkVersion < Build.VERSION_CODES.TIRAMISU
        ) {
            return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return when (mediaType) {
            PickMediaType.IMAGE -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            PickMediaType.VIDEO -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            null -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        }
    }

    /** 相机权限：Android 10 以下拍摄输出还要写存储。 */
    fun cameraPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.CAMERA)
        }

    /** 含相机权限即相机场景，否则为相册场景。 */
    fun sceneOf(permissions: Array<String>): MediaPermissionScene =
        if (permissions.contains(Manifest.permission.CAMERA)) MediaPermissionScene.CAMERA else MediaPermissionScene.MEDIA
}
