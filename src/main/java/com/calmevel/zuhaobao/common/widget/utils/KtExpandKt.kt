/*
 * Extension helpers that turn amounts held in hundredths into two-decimal strings, scale floats
 * back to hundredths, and swap nulls for defaults. Each division helper runs inside safetyExecute
 * and returns an empty string if the block never assigns price.
 */
package com.calmevel.zuhaobao.common.widget.utils

import com.vallario.expand.safetyExecute
import java.math.BigDecimal

fun String?.div100(): String {
    var price = ""
    safetyExecute {
        price = BigDecimal(this).divide(
            BigDecimal("100"), 2, BigDecimal.ROUND_DOWN
        ).toPlainString()
    }
    return price
}

fun Int?.div100(): String {
    var price = ""
    safetyExecute {
        // A null receiver becomes "0.0"; 1999 gives "19.99" and 5 gives "0.05".
        price = BigDecimal((this ?: 0f).toString()).divide(
            BigDecimal("100"), 2, BigDecimal.ROUND_DOWN
        ).toPlainString()
    }
    return price
}

fun Int?.divRatio(ratio: String, newScale: Int): String {
    var price = ""
    safetyExecute {
        // ROUND_DOWN truncates, so 10 with ratio "3" and scale 2 gives "3.33".
        price = BigDecimal((this ?: 0f).toString()).divide(
            BigDecimal(ratio), newScale, BigDecimal.ROUND_DOWN
        ).toPlainString()
    }
    return price
}

fun Float?.times100(): Int {
    // toInt drops any fraction, so 0.29f becomes 29.
    return BigDecimal("${this ?: 0f}").multiply(BigDecimal("100")).toInt()
}

fun Int?.nullOr(defaultVal: Int): Int {
    return this ?: defaultVal
}

fun <T> ArrayList<T>?.orArrayEmpty(): ArrayList<T> {
    return this ?: arrayListOf()
}

fun Boolean?.nullAsFalse(): Boolean {
    return this ?: false
}

fun <T> List<T>?.safeGet(index: Int): T? {
    if (this == null || index < 0 || index > this.size - 1) return null
    return this[index]
}

fun String?.subtract(target: String): Float {
    // Truncates to two places before converting, so "5.129" minus "1" gives 4.12.
    return BigDecimal(this).subtract(BigDecimal(target)).setScale(2, BigDecimal.ROUND_DOWN).toFloat()
}
