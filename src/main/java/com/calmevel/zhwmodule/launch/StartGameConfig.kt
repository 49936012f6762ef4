/*
 * Mutable holder of order identifiers, order data and two LauncherGameInfo values for starting a
 * game.
 */
package com.calmevel.zhwmodule.launch

import com.calmevel.basemodule.bean.LauncherGameInfo

class StartGameConfig {

    var orderId: String? = ""
    var zhbOrderId = ""
    var orderData = ""
    var launcherInfoVo : LauncherGameInfo ?= null
    var launcherGameInfo : LauncherGameInfo ?= null

}
