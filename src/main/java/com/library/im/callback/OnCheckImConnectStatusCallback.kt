/*
 * Runs the abstract onCheckImStatus hook after the base callback whenever any activity is created,
 * resumed, paused or destroyed. A subclass can then recheck connection state on each of these
 * transitions, while started and stopped events are left to the base class.
 */
package com.library.im.callback

import android.app.Activity

import com.blankj.utilcode.util.Utils

/**
 * Activity 生命周期变化时触发 IM 连接状态检查
 */
abstract class OnCheckImConnectStatusCallback : Utils.ActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        onCheckImStatus()
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        onCheckImStatus()
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        onCheckImStatus()
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        onCheckImStatus()
    }

    abstract fun onCheckImStatus()
}
