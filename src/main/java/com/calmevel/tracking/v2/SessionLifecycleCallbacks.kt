/*
 * Detects app foreground and background switches by counting started activities in a shared
 * counter on SessionManager. Each start increments it and each stop decrements it. The count
 * moving from 0 to 1 calls onAppForeground, and moving from 1 to 0 calls onAppBackground. Errors
 * are logged, not thrown.
 */
package com.calmevel.tracking.v2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.calmevel.tracking.v2.utils.TrackingLog

/**
 * 全局生命周期监听器
 * 仅负责：计数前后台，并在前后台切换时通知 SessionManager。
 *
 * Global Lifecycle Listener
 * Responsible for: Counting foreground/background states and notifying SessionManager when switching between foreground and background.
 *
 * 生命周期判定以“已启动 Activity 计数”为依据。
 */
internal class SessionLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        runCatching {
            // Checked after the increment, so only the first started activity signals foreground.
            // Moving from activity A to B starts B before A stops, so the count goes 1, 2, 1 and
            // no event fires.
            SessionManager.startedActivityCount++
            if (SessionManager.startedActivityCount == 1) {
                SessionManager.onAppForeground()
            }
        }.onFailure { TrackingLog.e("DataTrackSDK_V2", "onActivityStarted failed", it) }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        runCatching {
            // Background is signalled only when the last started activity stops, taking the count
            // from 1 to 0.
            SessionManager.startedActivityCount--
            if (SessionManager.startedActivityCount == 0) {
                SessionManager.onAppBackground()
            }
        }.onFailure { TrackingLog.e("DataTrackSDK_V2", "onActivityStopped failed", it) }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
