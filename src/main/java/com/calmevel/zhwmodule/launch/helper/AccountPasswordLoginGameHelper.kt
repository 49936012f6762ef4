package com.calmevel.zhwmodule.launch.helper

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.a_2
import com.blankj.utilcode.util.d
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.utils.AccountPasswordGameUtils
import kotlinx.coroutines.launch

class AccountPasswordLoginGameHelper {
    fun startGame(orderId: String?) {
        StartGame.scope.launch {
            // If the check fails, the params are null or a_2.o() is null, nothing is shown or
            // launched.
            if (AccountPasswordGameUtils.checkLocalContextSafety(orderId)) {
                val data = StartGame.httpApiHelper.queryAccountPasswordParams(orderId)
                if (data != null) {
                    a_2.o()?.let {
                        // Runs before the game starts, so the credentials are already stored.
                        StartGame.startGameEvent?.onGetPassParams(it,orderId,data)
                        //启动游戏
                        try {
                            d.q(data.packageName)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtils.A("启动游戏失败，请稍后再试:${e.message}")
                        }
                    }
                }
            }
        }
    }
}
