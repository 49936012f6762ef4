/*
 * Immutable holder for three nullable Long values and an optional BroadcastMessageVo list; any
 * field may be absent.
 */
package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

@Keep
data class UserBehaviorInfoBean(
    val checkMill: Long?,
    val openMill: Long?,
    val showMill: Long?,
    val broadcastMessageVos: List<BroadcastMessageVo>?
)
