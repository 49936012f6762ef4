/*
 * Carries an optional numeric code and message; both default to null.
 */
package com.calmevel.tracking.v2.bean

import androidx.annotation.Keep

@Keep
data class FailReason(
    val code: Int? = null,
    val msg: String? = null
)
