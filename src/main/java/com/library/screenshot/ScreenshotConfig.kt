/*
 * Flag read across threads; when true, AccessibilityScreenshotImp.isAvailable always reports
 * false.
 */
package com.library.screenshot

object ScreenshotConfig {
    @Volatile
    var forceProjection: Boolean = false
}
