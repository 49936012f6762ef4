package com.calmevel.zuhaobao.search.bean

import androidx.annotation.Keep

/**
 * 搜索关联词。searchKey 为输入框中的词，用于高亮 keyword 中的匹配部分。
 */
@Keep
data class KeywordAssociationBean(
    val keyword: String,
    val gameId: String?,
    val gameName: String?
) {
    var searchKey: String? = null
}
