/*
 * Holds a popup's message and type; both fields are nullable and mutable.
 */
package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep

@Keep
data class AccountPopsChangeBean(
    var popMsg: String?,
    var popType:Int?
)
