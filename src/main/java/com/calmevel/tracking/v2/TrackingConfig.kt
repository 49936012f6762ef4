package com.calmevel.tracking.v2

/**
 * Settings of DataTrackingSDKV2. apiServiceKey names the host the ApiService is built for;
 * trackingEventsPath and abGroupPath are the paths on that host. An upload interval of 0 uploads
 * each event as soon as it is written.
 */
data class TrackingConfig(
    var userId: String = "",
    var deviceId: String = "",
    var platform: String = "android",
    var appVersion: String = "",
    var abGroup: String = "",
    var apiServiceKey: String = "",
    var trackingEventsPath: String = "",
    var abGroupPath: String = "",
    var uploadIntervalMillis: Long = 0L
)
