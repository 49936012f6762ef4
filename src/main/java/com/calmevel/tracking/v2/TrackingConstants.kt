package com.calmevel.tracking.v2

/**
 * Constants of the tracking SDK.
 */
object TrackingConstants {

    /**
     * A business flow whose properties are carried from one event to the next (see
     * DataTrackingSDKV2.startFlow / DataTrackingBuilder.bindTo).
     */
    enum class TrackingFlow {
        ORDER
    }
}
