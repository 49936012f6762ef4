/*
 * Holds one nullable QQ string, null by default, as a mutable data class.
 */
package com.calmevel.zuhaobao.login.bean

import androidx.annotation.Keep

@Keep

data class QQLoginBus (var qqStr:String?=null)
