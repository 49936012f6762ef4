/*
 * Each track type is a single bit, matched against the log level mask.
 */
package com.calmevel.track.enums

import androidx.annotation.Keep

@Keep
enum class TrackType(val type: Int) {

  系统埋点(1 shl 0),

  页面和点击埋点(1 shl 1),

  业务埋点(1 shl 2),
}
