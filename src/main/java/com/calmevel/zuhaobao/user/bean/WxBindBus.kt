/*
 * Holds an optional, mutable code that defaults to null.
 */
package com.calmevel.zuhaobao.user.bean

data class WxBindBus(var code: String? = null)
