package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep

/**
 * One skin type read from extendAttribute: its icon and how many of totalNum the account owns.
 */
@Keep
data class WzSkinTypeCountVo(
    val pic: String?,
    val totalNum: Int?,
    val ownedNum: Int?
)
