package com.calmevel.zuhaobao.home

/**
 * 收藏页的入口内容。
 */
enum class ContentType {
    Collect
}
