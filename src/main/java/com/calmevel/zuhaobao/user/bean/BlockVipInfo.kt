package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

/**
 * /api/block/userBlockVipInfo and UserHomeDetailBean.blockVip: the user's block-VIP card. No
 * caller reads a field of it.
 */
@Keep
class BlockVipInfo
