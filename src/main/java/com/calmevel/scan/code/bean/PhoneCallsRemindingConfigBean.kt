/*
 * Holds the call reminder switch, its proxy sync state and the caller and callee strings.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep

@Keep
data class PhoneCallsRemindingConfigBean(
    //  0：关闭 1：开启
    val status: Int,
    // 0：同步代理未开启 1：同步代理已开启
    val syncStatus: Int,
    val caller: String? = "",
    val callee: String? = ""
)
