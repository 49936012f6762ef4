/*
 * Bundles one TrackingCommon value with a list of TrackingEvent values.
 */
package com.calmevel.tracking.v2.bean

import androidx.annotation.Keep

@Keep
data class TrackingBatchRequest(
    val common: TrackingCommon,
    val events: List<TrackingEvent>
)
