/*
 * Opens a game for an order that logs in by account and password: once a local check passes, login
 * data is fetched and handed to the start-game event, then the game's package is launched.
 */
package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.utils.AccountPasswordGameUtils

internal suspend fun startGameWithAccountPassword(orderId: String) {
    if (!AccountPasswordGameUtils.checkLocalContextSafety(orderId)) {
        return
    }
    // A null answer, like a failed check or no top activity, ends the launch silently.
    val bean: PassInfoBean = StartGame.httpApiHelper.queryAccountPasswordParams(orderId) ?: return
    val mActivity = ActivityUtils.getTopActivity() ?: return
    StartGame.startGameEvent?.onGetPassParams(mActivity, orderId, bean)
    try {
        AppUtils.launchApp(bean.packageName)
    } catch ( e: Exception) {
        e.printStackTrace()
        ToastUtils.showShort("启动游戏失败，请稍后再试:" + e.message)
    }
}
