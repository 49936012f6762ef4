package com.calmevel.cloud.game.handler

import android.app.Activity
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.view.CloudGameView
import com.haima.hmcp.widgets.HmcpVideoView

/**
 * 云游戏网络延迟展示：开始后把每次的延迟信息显示到设置面板
 */
class CloudGameDelayInfoHandler(
    private val activity: Activity,
    private val videoView: HmcpVideoView,
    private val customView: CloudGameView
) {

    fun start() {
        CloudGameSDK.setOnVideoDelayCallback { delayInfo ->
            activity.runOnUiThread { customView.updateDelayInfo(delayInfo.netDelay.toString()) }
        }
    }
}
