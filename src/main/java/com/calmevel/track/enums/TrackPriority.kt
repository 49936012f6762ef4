/*
 * Priority levels, each mapped to an integer where a larger value means higher priority.
 */
package com.calmevel.track.enums

import androidx.annotation.Keep

@Keep
enum class TrackPriority(val priority: Int) {
	高(3),
	中(2),
	低(1)
}
