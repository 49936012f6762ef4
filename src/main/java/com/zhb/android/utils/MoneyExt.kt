package com.zhb.android.utils

import java.math.BigDecimal

/**
 * Turns an amount kept in the smallest unit into money by [rate], e.g. 1990.toDoubleMoney(0.01) is
 * 19.9. A null amount counts as 0. BigDecimal keeps the product free of binary rounding noise.
 */
fun Number?.toDoubleMoney(rate: Double): Double =
    BigDecimal((this ?: 0).toString()).multiply(BigDecimal.valueOf(rate)).toDouble()

@JvmName("toDoubleMoneyOf")
fun toDoubleMoney(amount: Number?, rate: Double): Double = amount.toDoubleMoney(rate)
