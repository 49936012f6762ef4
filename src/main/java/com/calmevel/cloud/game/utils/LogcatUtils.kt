/*
 * Wraps Android Log under one fixed tag and drops null messages; log writes at info level, loge at
 * error level.
 */
package com.calmevel.cloud.game.utils

import android.util.Log

class LogcatUtils {
    companion object{
        private const val TAG="CloudGameSDK"
        fun log(msg: String?) {
            if (msg != null) {
                Log.i(TAG, msg)
            }
        }

        fun loge(msg: String?) {
            if (msg != null) {
                Log.e(TAG, msg)
            }
        }
    }

}
