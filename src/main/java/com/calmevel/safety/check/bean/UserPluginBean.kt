package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** A plugin hit the server holds against the user, with its ban level and unlock figures. */
@Keep
data class UserPluginBean(
    val id: Long? = null,
    val plugName: String? = null,
    val plugPic: String? = null,
    val packageName: String? = null,
    val plugBannedLevel: Int? = null,
    val alreadyCert: Boolean? = null,
    val certTimes: Long? = null,
    val finePayDiamond: Long? = null,
    val diamondBalance: Long? = null
)
