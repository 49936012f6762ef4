/*
 * Applies the configured activity transition animations when opening or leaving an activity; with
 * no config or animation set, the calls do nothing.
 */
package com.vallario.base.utils

import android.app.Activity
import com.vallario.base.BaseLibrary

class ActivityAnimUtils {

    companion object {

        fun onBack(context: Activity) {
            BaseLibrary.getConfig()?.activitySwitchAnim?.let {
                context.overridePendingTransition(it.backLaunchAnim, it.backExitAnim)
            }
        }

        fun onOpen(context: Activity) {
            BaseLibrary.getConfig()?.activitySwitchAnim?.let {
                context.overridePendingTransition(it.enterLaunchAnim, it.enterExitAnim)
            }
        }

    }

}
