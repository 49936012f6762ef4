/*
 * Reports screen recording progress: loading, a Bitmap on success, or failure.
 */
package com.library.screenshot.callback

import android.graphics.Bitmap

/**
 * 录屏回调
 *
 */
interface OnScreenRecordListener {

    fun onLoading()

    fun onSucceed(bitmap: Bitmap)

    fun onFailure(exception: Exception)
}
