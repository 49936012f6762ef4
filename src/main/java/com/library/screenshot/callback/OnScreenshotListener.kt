package com.library.screenshot.callback

import android.graphics.Bitmap

/**
 * 截屏回调
 *
 */
interface OnScreenshotListener {

    /**
     * 截屏前回调
     */
    fun onScreenshotBefore()

    /**
     * 截屏成功回调
     */
    fun onScreenshotSucceed(bitmap: Bitmap)

    /**
     * 截屏完成回调
     */
    fun onScreenshotComplete()

    /**
     * 截屏失败回调
     */
    fun onScreenshotFailure(exception: Exception)

    /**
     * 权限申请成功的回调
     */
    fun onPermissionRequestSucceed()
}
