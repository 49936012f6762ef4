package com.calmevel.cloud.game.playercallback

import android.app.Activity
import com.calmevel.cloud.game.utils.LogcatUtils
import com.haima.hmcp.beans.PlayNotification

/**
 * Player callbacks the page has no handler for: each is logged with the page it reached.
 */
object CloudGameCallbackDispatcher {

    fun dispatchUpdateCToken(activity: Activity) {
        LogcatUtils.log("${activity.localClassName} onUpdateCToken")
    }

    fun dispatchPlayNotification(activity: Activity, notification: PlayNotification) {
        LogcatUtils.log("${activity.localClassName} onPlayNotification:${notification.message}")
    }

    fun dispatchSwitchConnection(activity: Activity, status: Int, code: Int) {
        LogcatUtils.log("${activity.localClassName} onSwitchConnection status:$status code:$code")
    }

    fun dispatchAccProxyConnectState(activity: Activity, connectStatus: Int) {
        LogcatUtils.log("${activity.localClassName} onAccProxyConnectState:$connectStatus")
    }
}
