/*
 * Holds one process-wide screenshot listener; registering replaces the previous one, and the
 * getter returns null before any registration or after cleanCallback.
 */
package com.library.screenshot

import com.library.screenshot.callback.OnScreenshotListener

object CallbackManage {

    private var onScreenshotListener: OnScreenshotListener? = null

    fun getScreenshotCallback() = onScreenshotListener

    fun cleanCallback() {
        onScreenshotListener = null
    }

    fun registerScreenshotCallback(callback: OnScreenshotListener) {
        onScreenshotListener = callback
    }

}
