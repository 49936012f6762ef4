/*
 * Starts a cloud-game session for an order from the top activity, first notifying the start-game
 * event with both order ids; with no activity, nothing happens.
 */
package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.zhwmodule.launch.StartGame

class CloudLoginGameHelper {

    fun startGame(orderId: String, zhbOrderId: String) {
        val activity = ActivityUtils.getTopActivity() ?: return
        StartGame.startGameEvent?.onCloudGameLaunch(orderId, zhbOrderId)
        CloudGameSDK.launchGame(activity, orderId, LaunchTypeEnum.租号)
    }
}
