/*
 * Extensions that scale numbers by powers of ten through BigDecimal, truncating instead of
 * rounding, plus null defaults and bounds-checked list access.
 */
package com.calmevel.zuhaobao.common.widget.utils

import com.vallario.expand.safetyExecute
import java.math.BigDecimal

/**
 * Null counts as 0 and gives "0.00". ROUND_DOWN truncates toward zero, so 12345 gives "123.45" and
 * -5 gives "-0.05". value stays empty unless the block completes.
 */
fun Int?.div100(): String {
    var value = ""
    safetyExecute {
        value = BigDecimal((this ?: 0f).toString())
            .divide(BigDecimal("100"), 2, BigDecimal.ROUND_DOWN).toPlainString()
    }
    return value
}

fun Int?.divRatio(ratio: String, newScale: Int): String {
    var value = ""
    safetyExecute {
        value = BigDecimal((this ?: 0f).toString())
            .divide(BigDecimal(ratio), newScale, BigDecimal.ROUND_DOWN).toPlainString()
    }
    return value
}

fun String?.div100(): String {
    var value = ""
    safetyExecute {
        value = BigDecimal(this)
            .divide(BigDecimal("100"), 2, BigDecimal.ROUND_DOWN).toPlainString()
    }
    return value
}

/**
 * This is not wrapped in safetyExecute, so null or non-numeric input throws. "10.567" minus "0.5"
 * truncates to 10.06.
 */
fun String?.subtract(target: String): Float {
    return BigDecimal(this).subtract(BigDecimal(target)).setScale(2, BigDecimal.ROUND_DOWN)
        .toFloat()
}


/**
 * Going through toString makes 1.23f exactly 123 rather than a binary fraction; any leftover
 * fraction is dropped.
 */
fun Float?.times100(): Int {
    return BigDecimal((this ?: 0f).toString()).multiply(BigDecimal("100")).toInt()
}

fun Boolean?.nullAsFalse(): Boolean {
    return this ?: false
}

fun Int?.nullOr(default: Int): Int {
    return this ?: default
}

/**
 * A null list or an out-of-range index gives null, which looks the same as a stored null element.
 */
fun <T> List<T>?.safeGet(index: Int): T? {
    return if (this == null) {
        null
    } else if (index < 0 || this.lastIndex < index) {
        null
    } else {
        this[index]
    }
}

fun <T> ArrayList<T>?.orArrayEmpty(): ArrayList<T> {
    return this ?: arrayListOf<T>()
}
