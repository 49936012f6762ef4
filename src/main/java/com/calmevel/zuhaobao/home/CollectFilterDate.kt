/*
 * Date filter options, with dateAll (id 0) as the default and first of five entries in list.
 */
package com.calmevel.zuhaobao.home

import androidx.annotation.Keep

@Keep
class CollectFilterDate(name: String, id: Int) : FilterTypeSealed(name, id) {

    companion object {
        val dateAll: CollectFilterDate = CollectFilterDate("全部日期", 0)

        val list = listOf(
            dateAll,
            CollectFilterDate("今天", 1),
            CollectFilterDate("昨天", 2),
            CollectFilterDate("近7天", 3),
            CollectFilterDate("7天前", 4)
        )
    }

}
