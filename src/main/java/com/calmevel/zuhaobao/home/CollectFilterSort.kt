/*
 * Sort filter options, with sortDefault (id 0) as the default and first of three entries in list.
 */
package com.calmevel.zuhaobao.home

import androidx.annotation.Keep

@Keep
class CollectFilterSort(name: String, id: Int) : FilterTypeSealed(name, id) {

    companion object {
        val sortDefault: CollectFilterSort = CollectFilterSort("综合排序", 0)

        val list = listOf(
            sortDefault,
            CollectFilterSort("低价优先", 1),
            CollectFilterSort("高价优先", 2)
        )
    }

}
