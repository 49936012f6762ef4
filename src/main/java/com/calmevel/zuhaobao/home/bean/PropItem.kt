/*
 * Mutable prop entry with FilterSelectorItemBean options; isDismiss and isSelected both default to
 * false.
 */
package com.calmevel.zuhaobao.home.bean

data class PropItem(
    var name: String?,
    var propImg: String?,
    var items: List<FilterSelectorItemBean>?,
    var isDismiss: Boolean = false,
    var isSelected: Boolean = false
)
