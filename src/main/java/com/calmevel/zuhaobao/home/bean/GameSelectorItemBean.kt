/*
 * Mutable data class describing one selector with FilterSelectorItemBean options; isGloryKing is
 * the only non-null field, and the two range descriptions default to null.
 */
package com.calmevel.zuhaobao.home.bean

data class GameSelectorItemBean(

    var contains: ArrayList<String>?,

    var name: String?,

    var propName: String?,

    var multiple: Int?,

    var type: Int?,

    var rangeCustom: Int?,

    var isGloryKing: Int,

    var items: ArrayList<FilterSelectorItemBean>?,

    var rangeCustomMinDesc : String? = null,
    var rangeCustomMaxDesc : String? = null

)
