package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep

/**
 * One rank entry read from extendAttribute: its name, value and icon.
 */
@Keep
data class PeaceHonourVo(
    val name: String?,
    val value: String?,
    val pic: String?
)
