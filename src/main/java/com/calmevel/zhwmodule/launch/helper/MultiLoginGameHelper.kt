/*
 * Launches a multi-open app for an order on StartGame.scope, only when
 * MultiGameUtils.checkLaunchEnvironment accepts the order and both launcher infos. It notifies
 * startGameEvent and then has a MultiAppHelper, built on the current top activity, start the
 * order.
 */
package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.utils.MultiGameUtils
import com.calmevel.zhwmodule.multi.MultiAppHelper
import kotlinx.coroutines.launch

class MultiLoginGameHelper {
    /**
     * 启动多开应用
     */
    fun startGame(
        orderId: String,
        zhbOrderId: String,
        orderData: String,
        expireMilliSecond: Long?,
        launcherInfoVo: LauncherGameInfo?,
        launcherGameInfo: LauncherGameInfo?
    ) {
        StartGame.scope.launch {
            if (MultiGameUtils.checkLaunchEnvironment(orderId, launcherInfoVo, launcherGameInfo)) {
                StartGame.startGameEvent?.onMultiGameLaunch(orderId, zhbOrderId)
                // The expiry value is multiplied by 1000 before it is passed, so 30 becomes 30000,
                // and a null value becomes 0.
                MultiAppHelper(ActivityUtils.getTopActivity()).actionStart(
                    orderId,
                    orderData,
                    expireMilliSecond?.times(1000) ?: 0
                )
            }
        }
    }
}
