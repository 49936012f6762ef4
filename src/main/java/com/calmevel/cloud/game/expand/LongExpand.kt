/*
 * Converts millisecond durations to zero-padded time text. Both converters first truncate to whole
 * seconds, and every part below 10 gets a leading zero.
 */
package com.calmevel.cloud.game.expand

private fun coverNumber(value: Int): String {
    return if (value < 10) {
        "0${value}"
    } else {
        "$value"
    }
}

private fun coverNumber(value: Long): String {
    return if (value < 10) {
        "0${value}"
    } else {
        "$value"
    }
}


/**
 * Example: 3725000 ms gives 3725 s, which is 1 h, 2 m and 5 s, so the result is "01:02:05"; hours
 * are not wrapped at 24.
 */
fun Long.toTimeUnit(): String {
    val tempTime = (this / 1000).toInt()
    val h = tempTime / 3600
    val m = tempTime % 3600 / 60
    val s = tempTime % 3600 % 60
    return StringBuffer().apply {
        append(coverNumber(h))
        append(":");
        append(coverNumber(m))
        append(":");
        append(coverNumber(s))
    }.toString()
}

/**
 * Returns the total seconds, not the seconds within the minute, so 75000 ms gives "75".
 */
fun Long.toTimeSecondUnit(): String {
    val tempTime = this / 1000
    return coverNumber(tempTime)
}
