/*
 * Schedules a one-shot callback for when the calling thread's message queue goes idle.
 */
package com.calmevel.zhwmodule.utils

import android.os.Looper

/**
 * 在当前线程消息队列空闲时执行任务
 */
fun addIdleHandler(callback: () -> Unit) {
    Looper.myQueue().addIdleHandler {
        callback.invoke()
        // Returning false unregisters the handler, so the callback runs only once.
        return@addIdleHandler false
    }
}
