/*
 * Mutable pair of nullable strings, notice and userIcon, with no defaults.
 */
package com.calmevel.zuhaobao.home.bean

data class OrderNoticeBean(
    var notice:String?,
    var userIcon:String?
)
