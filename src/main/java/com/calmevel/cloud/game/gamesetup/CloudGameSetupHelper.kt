package com.calmevel.cloud.game.gamesetup

import android.app.Activity
import android.view.WindowManager
import com.haima.hmcp.listeners.HmcpPlayerListener
import com.haima.hmcp.widgets.HmcpVideoView

/**
 * Prepares the cloud game page and joins its player to the page.
 */
object CloudGameSetupHelper {

    /** Before the content is set: the screen stays on while the game is shown. */
    fun prepare(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** The page receives the player's callbacks. */
    fun bindVideoView(activity: Activity, videoView: HmcpVideoView) {
        if (activity is HmcpPlayerListener) {
            videoView.setHmcpPlayerListener(activity)
        }
    }
}
