package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

/**
 * 消息列表的一条消息。readStatus 0 为未读；jumpRoute 非空时可点击跳转。
 */
@Keep
data class MessageBean(
    var userIcon: String?,
    var nickname: String?,
    var createTime: String?,
    var title: String?,
    var content: String?,
    var readStatus: Int?,
    var jumpRoute: String?
)
