/*
 * Tracks authorization state for the current session: an Int status, plus one AtomicBoolean per
 * hosting mode that threads can read and set without locking.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class CurrentVideoConfig {
    /**
     * 是否正在获取授权
     */
    var authorizationStatus : Int = 0

    /** 普通托管 / 云游戏托管 本次是否授权成功 */
    val normalModeAuthorizeStatus = AtomicBoolean(false)
    val cloudGameAuthorizeStatus = AtomicBoolean(false)
}
