package com.calmevel.zhwmodule.utils

import com.blankj.utilcode.util.Utils
import com.calmevel.zhwmodule.launch.utils.LaunchTencentUtils

/**
 * The Tencent game login of a launched order (openid of the rented account): logout ends the
 * game's session, launchSelf brings this app back.
 */
class SMobaLoginUtil private constructor() {

    companion object {
        val instance: SMobaLoginUtil by lazy { SMobaLoginUtil() }
    }

    fun logout(openid: String, packageName: String) {
        LaunchTencentUtils.loginOutTencentGame(Utils.getApp(), packageName)
    }

    fun launchSelf() {
        LaunchTencentUtils.launchSelf(Utils.getApp())
    }
}
