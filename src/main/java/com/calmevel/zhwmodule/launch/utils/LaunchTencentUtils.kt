package com.calmevel.zhwmodule.launch.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/**
 * Ending a Tencent game's session on this device: its processes are ended (only what the system
 * lets an app end: background processes), and this app is brought back.
 */
object LaunchTencentUtils {

    fun killProcesses(context: Context, packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        am.killBackgroundProcesses(packageName)
    }

    /**
     * The game keeps its login in its own data, which another app cannot clear; ending its
     * processes ends the running session.
     */
    fun loginOutTencentGame(context: Context, packageName: String?) {
        killProcesses(context, packageName)
    }

    /**
     * Brings this app to the front with its launch activity.
     */
    fun launchSelf(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
