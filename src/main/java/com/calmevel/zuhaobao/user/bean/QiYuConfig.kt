/*
 * Pairs a fixed uid with a config string that can be replaced later.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

@Keep
data class QiYuConfig(val uid: String, var config: String)
