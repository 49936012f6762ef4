/*
 * Converts decimal money values to whole units scaled by 100 (gem) and back to display strings,
 * with a separate scale of 10000 for gold and ¥ output. The moneyToGem functions multiply by 100
 * and truncate. The toGem and toGold functions divide by 100 or 10000 and round down to two
 * places, and the toGemMoney pair then passes the result through toPrice to strip trailing zeros.
 * Most functions catch parse or arithmetic errors and return 0 or "0" instead of throwing. The
 * Long and Double moneyToGem, toGem and toGold functions return zero for non-positive input.
 */
package com.calmevel.common.expand

import android.text.TextUtils
import app.util.NumberFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Multiplies by 100. With isTen and a product above 1000, it then divides by 10000 and truncates:
 * 123 gives 12300, or 1 with isTen, while 10 with isTen stays 1000.
 */
fun Long.gemToGold(isTen: Boolean = false): Long {
    val gold = BigDecimal(this.toString()).multiply(BigDecimal("100"))
    return if (gold.toLong() > 1000 && isTen) {
        gold.divide(BigDecimal("10000")).toLong()
    } else
        gold.toLong()
}

/**
 * 金额减去优惠券，结果不大于0时返回"0"
 */
fun String.moneySubtractCoupon(coupon: Long): String {
    return try {
        // The coupon must already be in hundredths: "12.5" with coupon 250 gives 1250 - 250 =
        // 1000, then 10.0, returned as "10.0". An unparseable string counts as 0 through
        // moneyToGem.
        val bg2 = BigDecimal(moneyToGem()).subtract(BigDecimal(coupon)).divide(BigDecimal(100)).toDouble()
        if (bg2 <= 0) {
            "0"
        } else {
            bg2.toString()
        }
    } catch (e: Exception) {
        "0"
    }
}

fun Long.moneyToGem(): Long {
    var gem: Long = 0
    if (this > 0) {
        try {
            val gem1 = BigDecimal(this.toString())
            gem = gem1.multiply(BigDecimal(100))
                .setScale(2, BigDecimal.ROUND_DOWN).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return gem
}

fun Double.moneyToGem(): Long {
    var gem: Long = 0
    if (this > 0) {
        try {
            // Parsing the decimal string keeps 0.1 as 10. toLong drops any fraction of a
            // hundredth, so 1.005 gives 100. NaN fails the > 0 check and infinity fails to parse,
            // so both end as 0.
            val gem1 = BigDecimal(this.toString())
            gem = gem1.multiply(BigDecimal(100))
                .setScale(2, BigDecimal.ROUND_DOWN).toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return gem
}

fun String.moneyToGem(): Long {
    var gem: Long = 0
    try {
        // Unlike the numeric versions, negatives pass through ("-1.5" gives -150), fractions of a
        // hundredth are truncated ("0.129" gives 12), and a bad string silently gives 0.
        gem = BigDecimal(this).multiply(BigDecimal(100)).toLong()
    } catch (e: Exception) {
    }
    return gem
}

fun Long.toGemMoney(): String {
    var money = "0"
    if (this > 0) {
        try {
            val moneyBigDecimal = BigDecimal(this)
            val moneyBigDecimal2 = moneyBigDecimal.divide(BigDecimal(100))
            // toPrice drops trailing zeros: 1234 gives "12.34", while 1200 gives 12.0 and then
            // "12".
            money = moneyBigDecimal2.setScale(2, BigDecimal.ROUND_DOWN).toDouble().toString().toPrice()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    return money
}

fun Double.toGemMoney(): String {
    var money = "0"
    if (this > 0) {
        try {
            // BigDecimal(Double) keeps the exact binary value rather than its decimal string, and
            // ROUND_DOWN then applies to it: 1234.5 gives 12.345, then "12.34".
            var moneyBigDecimal = BigDecimal(this)
            moneyBigDecimal =
                moneyBigDecimal.divide(BigDecimal(100))
            money = moneyBigDecimal.setScale(2, BigDecimal.ROUND_DOWN)
                .toDouble().toString().toPrice()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    return money
}

/**
 * 除以100后按scale位小数向下取整，不大于0时返回0
 */
fun Long.toGemMoneyBigDecimal(scale: Int = 2): BigDecimal {
    return try {
        if (this > 0) {
            val moneyBigDecimal = BigDecimal(this)
            val moneyBigDecimal2 =
                moneyBigDecimal.divide(BigDecimal(100))
            // scale sets the places kept: 1999 gives 19.99 with the default 2 and 19.9 with scale
            // 1.
            moneyBigDecimal2.setScale(scale, BigDecimal.ROUND_DOWN)
        } else {
            BigDecimal("0")
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        BigDecimal("0")
    }
}

/**
 * 除以100后按scale位小数向下取整，不大于0时返回0
 */
fun Double.toGemMoneyBigDecimal(scale: Int = 2): BigDecimal {
    return try {
        if (this > 0) {
            val moneyBigDecimal = BigDecimal(this)
            val moneyBigDecimal2 =
                moneyBigDecimal.divide(BigDecimal(100))
            moneyBigDecimal2.setScale(scale, BigDecimal.ROUND_DOWN)
        } else {
            BigDecimal("0")
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        BigDecimal("0")
    }
}

fun Long.toGemUnit(): String {
    var money = "0"
    if (this > 0) {
        try {
            val df = DecimalFormat()
            //设置保留位数
            df.maximumFractionDigits = 2
            df.groupingSize = 0
            df.roundingMode = RoundingMode.FLOOR
            val gem = this.toDouble()
            // Divides by 10000, not 100, and floors to two places, so 123456 gives "¥12.34". The ¥
            // prefix appears only for positive input, since the fallback is a plain "0".
            money = "¥" + df.format(gem / 10000)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    return money
}

fun Long.toGoldMoney(): String {
    var money = "0"
    if (this > 0) {
        try {
            val moneyBigDecimal = BigDecimal(this)
            val moneyBigDecimal2 = moneyBigDecimal.divide(
                BigDecimal(10000)
            )
            // There is no toPrice call here, so a trailing .0 stays: 123456 gives "12.34", while
            // 120000 gives "12.0".
            money = moneyBigDecimal2.setScale(2, BigDecimal.ROUND_DOWN).toDouble().toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    return money
}

fun Long.toGoldUnit(): String {
    var money = "0"
    if (this > 0) {
        try {
            val moneyBigDecimal = BigDecimal(this)
            val moneyBigDecimal2 = moneyBigDecimal.divide(
                BigDecimal(10000)
            )
            // Gives the same value as toGoldMoney with a "w" suffix, so 50000 gives "5.0w".
            money = moneyBigDecimal2.setScale(2, BigDecimal.ROUND_DOWN).toDouble().toString() + "w"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    return money
}

fun String?.toHourPrice(hour: Int): String {
    var result = "0"
    try {
        if (!TextUtils.isEmpty(this)) {
            val data = BigDecimal(this!!)
            // Rounds half up to two places before formatting, so "100" over 3 hours gives 33.33.
            // An hour of 0, or an unparseable string, throws inside the try and leaves "0".
            result = NumberFormatUtils.format(data.divide(BigDecimal(hour), 2, RoundingMode.HALF_UP).toDouble(), 2)
        } else {
            result = "0"
        }
    } catch (e: Exception) {
    }
    return result
}

fun String.toPrice(): String {
    var result = this
    try {
        // The literal text "null" is read as zero. Any other unparseable text is returned
        // unchanged.
        val data: String = if (this == "null") {
            "0.0"
        } else {
            this
        }
        // The pattern has no grouping and keeps up to 11 fraction digits, so trailing zeros
        // vanish: "12.50" gives "12.5".
        result = DecimalFormat("###################.###########").format(data.toDouble())
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun Float.toPrice(): String {
    var priceData: String
    try {
        priceData = DecimalFormat("###################.###########").format(this)
    } catch (e: Exception) {
        e.printStackTrace()
        priceData = this.toString()
    }
    return priceData
}

fun Double?.toPrice(): String {
    var priceData: String
    try {
        priceData = DecimalFormat("###################.###########").format(
            this ?: 0
        )
    } catch (e: Exception) {
        e.printStackTrace()
        priceData = this.toString()
    }
    return priceData
}
