/*
 * Holds one nullable code string, null by default, as a mutable data class.
 */
package com.calmevel.zuhaobao.login.bean

import androidx.annotation.Keep

@Keep

data class WxLoginBus (var code:String?=null)
