/*
 * Holds the data for one broadcast message, and every field is nullable, so readers must handle
 * missing values.
 */
package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

@Keep
data class BroadcastMessageVo(
    val icon: String?,
    val message: String?,
    val outTime: String?,
    val route: String?,
    val vipIcon: String?,
    val messageColor: String?,
)
