/*
 * Wraps a device-info reply: nullable code, message and DeviceInfoBean payload.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

@Keep
data class DeviceInfoResponse(
    val code: String?,
    val data: DeviceInfoBean?,
    val msg: String?
)
