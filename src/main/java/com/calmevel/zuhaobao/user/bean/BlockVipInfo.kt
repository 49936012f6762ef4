package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

/**
 * /api/block/userBlockVipInfo: the user's block-VIP card.
 */
@Keep
data class BlockVipInfo(
    val status: Int?,
    val cardNo: String?,
    val endTime: Long?
)
