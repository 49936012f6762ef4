/*
 * An accessibility service that ignores every event and only exposes its connected instance
 * through get(), so other code can reach it while the user has it enabled. The instance is set
 * when the service connects and cleared on unbind or destroy.
 */
package com.library.screenshot.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent

class ScreenshotAccessibilityService : AccessibilityService() {
    companion object {
        @Volatile
        private var instance: ScreenshotAccessibilityService? = null
        fun get(): ScreenshotAccessibilityService? = instance
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        instance = this
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        // no-op
    }

    override fun onInterrupt() {
        // no-op
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        instance = null
        return super.onUnbind(intent)
    }
}
