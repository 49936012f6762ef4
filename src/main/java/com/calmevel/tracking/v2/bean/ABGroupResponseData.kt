/*
 * Holds an experiment id and the A/B group assigned within it.
 */
package com.calmevel.tracking.v2.bean

import androidx.annotation.Keep

@Keep
data class ABGroupResponseData(
    val abGroup: String,
    val experimentId: String
)
