package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** The game an order is for: its package and signature, or several in appSignArray. */
@Keep
data class OrderParamsBean(
    val packageName: String? = null,
    val appSign: String? = null,
    val appSignArray: List<AppSignBean>? = null,
    val checkGame: String? = null,
    val publisher: Int? = null,
    val popMsg: String? = null
)
