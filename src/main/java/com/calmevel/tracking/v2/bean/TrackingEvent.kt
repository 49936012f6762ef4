/*
 * One named event with a Long time, a page name, an optional userId and a params map whose values
 * cannot be null.
 */
package com.calmevel.tracking.v2.bean

import androidx.annotation.Keep

@Keep
data class TrackingEvent(
    val eventName: String,
    val eventTime: Long,
    val pageName: String,
    val userId: String? = null,
    val params: Map<String, Any>
)
