package com.vallario.netflow.monitor.core.utils

import android.util.Log

object NetLog {

    private const val TAG = "NetflowMonitor"
    private var isDebug = false

    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    @JvmStatic
    fun d(message: String) {
        if (isDebug) Log.d(TAG, message)
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
