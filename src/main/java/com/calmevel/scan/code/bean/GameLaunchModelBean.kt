package com.calmevel.scan.code.bean

import androidx.annotation.Keep

/**
 * Status starts at -1, outside the listed 0–3 codes, so an unset status never reads as failure.
 */
@Keep
class GameLaunchModelBean {
    var status: Int? = -1 //扫码状态 0：失败 1：成功 2:来自DUO码 3:来自小蝶DUO码

    /**
     * 登录二维码，登录game的正则
     *
     */
    val qrLinkPattern: String? = ""
    var expireMilliSecond: Long? = 0
}
