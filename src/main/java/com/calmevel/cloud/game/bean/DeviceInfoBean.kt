/*
 * Carries a device's identifying properties, such as hardware names, build details, network
 * addresses and identifiers, as nullable fields. Serializable lets it be written with Java
 * serialization.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeviceInfoBean constructor(
    val android_id: String?,
    val board: String?,
    val boot_id: String?,
    val bootloader: String?,
    val brand: String?,
    val device: String?,
    val imei: String?,
    val incremental: Long?,
    val ip_address: String?,
    val mac_address: String?,
    val model: String?,
    val proc_version: String?,
    val product: String?,
    val wifi_ssid: String?
) : Serializable
