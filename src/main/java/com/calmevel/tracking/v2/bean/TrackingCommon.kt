/*
 * Holds platform, app, device, A/B-group and session fields; userId defaults to null and
 * sdkVersion to a fixed string.
 */
package com.calmevel.tracking.v2.bean

import androidx.annotation.Keep

@Keep
data class TrackingCommon(
    val platform: String,
    val appVersion: String,
    val deviceId: String,
    val abGroup: String,
    val sessionId: String,
    val userId: String? = null,
    val sdkVersion: String = "1.4.6"
)
