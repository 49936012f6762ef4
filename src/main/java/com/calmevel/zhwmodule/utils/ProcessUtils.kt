/*
 * Asks the system ActivityManager to kill the background processes of one package, using the
 * application context held in ZhwApp.mApplication.
 */
package com.calmevel.zhwmodule.utils

import android.app.ActivityManager
import android.content.Context
import com.calmevel.zhwmodule.ZhwApp

class ProcessUtils {
    companion object {

        fun killSmobaProcess(packageName: String) {
            val am = ZhwApp.mApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.killBackgroundProcesses(packageName)
        }
    }
}
