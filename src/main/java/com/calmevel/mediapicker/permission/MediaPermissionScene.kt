package com.calmevel.mediapicker.permission

/** 权限申请场景：相册媒体 / 相机。 */
enum class MediaPermissionScene { MEDIA, CAMERA }
