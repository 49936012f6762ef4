/*
 * Holds the VPN settings returned by getVpnConfig, with every field nullable. `package` needs
 * backticks because it is a Kotlin keyword.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

@Keep
data class VpnConfigBean(
    val allowAddress: String?,
    val failRoute: String?,
    val maskAddress: String?,
    val `package`: String?,
    val port: String?,
    val robotUid: Int?,
    val successRoute: String?,
    val toUser: Int?,
    val token: String?,
    val url: String?
)
