/*
 * Static helpers that return the default display's height or width in pixels from a given
 * WindowManager, filling a new DisplayMetrics on each call.
 */
package com.library.screenshot.utils

import android.util.DisplayMetrics
import android.view.WindowManager

class ScreenUtils {

    companion object {

        /**
         * 获取屏幕高度
         */
        fun getScreenHeight(windowManager: WindowManager): Int {
            // run makes the WindowManager the receiver, so defaultDisplay resolves on it and the
            // last expression, heightPixels, is returned.
            return windowManager.run {
                val outMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(outMetrics)
                outMetrics.heightPixels
            }
        }

        /**
         * 获取屏幕宽度
         */
        fun getScreenWidth(windowManager: WindowManager): Int {
            return windowManager.run {
                val outMetrics = DisplayMetrics()
                defaultDisplay.getMetrics(outMetrics)
                outMetrics.widthPixels
            }
        }

    }
}
