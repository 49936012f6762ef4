package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

@Keep
class CurrentVideoConfig {
    /**
     * 是否正在获取授权
     */
    var authorizationStatus : Int = 0
}
