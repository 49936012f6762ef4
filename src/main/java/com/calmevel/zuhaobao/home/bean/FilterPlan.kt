/*
 * A filter plan whose add and selection flags default to false, while id, name and selector are
 * nullable and must be passed explicitly.
 */
package com.calmevel.zuhaobao.home.bean

data class FilterPlan(
    //是否是新增
    var isAdd: Boolean = false,
    var isSelected: Boolean = false,
    var id: Int?,
    var name: String?,
    var selector: String?
)
