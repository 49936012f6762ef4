/*
 * Filter option node that nests child options of its own type, with selection flags and min/max
 * range strings.
 */
package com.calmevel.zuhaobao.home.bean

data class FilterSelectorItemBean(
    var name: String?,
    var items: List<FilterSelectorItemBean>?,
    var propId: String?,
    var propImg: String?,
    var min: String?,
    var max: String?,
    var isSelected: Boolean = false,
    var heroSkins: List<PropItem>?,
    var isDismiss: Boolean = false,
    var hasMore: Boolean = false,
    var quality: Int? = 0,
    var incline: Int? = 0,
    var type: String? = ""
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var bgColor: String? = null
}
