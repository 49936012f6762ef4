/*
 * Holds two fixed filter states with ids -100 and 0; list gives both in that order, while only
 * stateAll can be reached directly by name.
 */
package com.calmevel.zuhaobao.home

import androidx.annotation.Keep

@Keep
class CollectFilterState(name: String, id: Int) : FilterTypeSealed(name, id) {

    /**
     *  all:  -100
     *   usable : 0
     */
    companion object {

        val stateAll = CollectFilterState("\u5168\u90e8\u72b6\u6001", -100)

        private val stateUsable = CollectFilterState("\u4ec5\u53ef\u79df\u7528", 0)


        val list = listOf<CollectFilterState>(stateAll, stateUsable)

    }


}
