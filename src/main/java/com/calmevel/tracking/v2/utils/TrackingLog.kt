package com.calmevel.tracking.v2.utils

import android.util.Log

/**
 * Log output of the tracking SDK; every call goes to logcat under the given tag.
 */
object TrackingLog {

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun e(tag: String, msg: String, tr: Throwable? = null) {
        Log.e(tag, msg, tr)
    }
}
