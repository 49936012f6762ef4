/*
 * Starts a game for an order on StartGame.scope. After a local check, it fetches account-password
 * parameters over HTTP and hands them, with the top activity, to startGameEvent. It then opens the
 * app named by the returned package name and shows a short toast with the message if that launch
 * throws.
 */
package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.utils.AccountPasswordGameUtils
import kotlinx.coroutines.launch

class AccountPasswordLoginGameHelper {
    fun startGame(orderId: String?) {
        StartGame.scope.launch {
            // If the check fails, the params are null or ActivityUtils.getTopActivity() is null, nothing is shown or
            // launched.
            if (AccountPasswordGameUtils.checkLocalContextSafety(orderId)) {
                val data = StartGame.httpApiHelper.queryAccountPasswordParams(orderId)
                if (data != null) {
                    ActivityUtils.getTopActivity()?.let {
                        // The listener gets the params before the app is opened. If startGameEvent
                        // is null, the launch still goes ahead.
                        StartGame.startGameEvent?.onGetPassParams(it,orderId,data)
                        //启动游戏
                        try {
                            AppUtils.launchApp(data.packageName)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils.showShort("启动游戏失败，请稍后再试:${e.message}")
                        }
                    }
                }
            }
        }
    }
}
