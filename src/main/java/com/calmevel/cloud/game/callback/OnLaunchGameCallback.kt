package com.calmevel.cloud.game.callback

import com.calmevel.cloud.game.bean.CloudGameConfigBean

/**
 * Host hooks for game stop, launch success and in-game routers.
 */
interface OnLaunchGameCallback {
    //退出游戏
    fun gameStop()

    //打开游戏成功 CloudGameConfigBean
    fun launchGameSucceed(config: CloudGameConfigBean)

    //游戏中 触发按钮 返回路由
    fun onRouter(router: String?)
}
