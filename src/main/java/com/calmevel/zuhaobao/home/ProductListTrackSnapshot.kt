package com.calmevel.zuhaobao.home

/**
 * 埋点场景下的首屏列表快照：
 * 1. 首屏内容指纹
 * 2. 当前 tab 是否过滤 tab
 * 3. 当前排序名称
 */
data class ProductListTrackSnapshot(
    val firstPageFingerprint: Int,
    val isFilter: Boolean,
    val sortName: String
)
