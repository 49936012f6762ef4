/*
 * String and Long helpers: one treats blank, unparsable or non-positive text as an empty float;
 * two format a count of seconds as Chinese day/hour/minute text, one adding seconds, the other
 * padding to two digits.
 */
package com.calmevel.zuhaobao.extension

import android.text.TextUtils

fun String.isFloatEmpty(): Boolean {
    return try {
        if (TextUtils.isEmpty(this)) {
            true
        } else {
            // So "0.0" and "-3" count as empty, and unparsable text does too via the catch.
            this.toFloat() <= 0
        }
    } catch (e: Exception) {
        e.printStackTrace()
        true
    }
}

private fun coverNumber(count: Long): String {
    return if (count < 10) {
        "0$count"
    } else {
        "$count"
    }
}

fun Long?.getFormatDate3(): String {
    var time = this ?: 0
    var result = ""
    // Example: 90061 seconds is 1 day, 1 hour, 1 minute and 1 second, giving 1天1时1分1秒; a zero day
    // part is left out.
    val day = time / (24 * 60 * 60)
    if (day > 0L) result += day.toString() + "天" + " "
    val hour = time % (24 * 3600) / 3600
    result += (if (hour > 0L) hour else 0L).toString() + "时" + " "
    val minute = time % 3600 / 60
    result += (if (minute > 0L) minute else 0L).toString() + "分" + " "
    val second = time % 60
    result += (if (second > 0L) second else 0L).toString() + "秒"
    return result.replace(" ", "")
}

fun Long?.getFormatDate4(): String {
    var time = this ?: 0
    var result = ""
    val day = time / (24 * 60 * 60)
    if (day > 0L) result += day.toString() + "天" + " "
    val hour = time % (24 * 3600) / 3600
    // Hours and minutes are zero-padded, so 3660 seconds renders as 01时01分, with no seconds field.
    result += (if (hour > 0L) coverNumber(hour) else "00") + "时" + " "
    val minute = time % 3600 / 60
    result += (if (minute > 0L) coverNumber(minute) else "00") + "分" + " "
    return result.replace(" ", "")
}
