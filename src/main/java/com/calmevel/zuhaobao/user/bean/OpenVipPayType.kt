/*
 * Describes one payment option; only isCheck and isDisable are mutable, and isDisable defaults to
 * false.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

@Keep
data class OpenVipPayType(
    val type: Int,
    val icon: Int,
    val name: String,
    val desc: String,
    var isCheck: Boolean,
    var isDisable: Boolean = false
)
