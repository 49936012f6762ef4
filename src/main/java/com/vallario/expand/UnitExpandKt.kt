package com.vallario.expand

import com.vallario.expand.utils.UnitUtils

/*
 * dp and sp in px, read from the dp_N / sp_N dimens by UnitUtils (system metrics when absent).
 * The several call forms compile to one JVM name each, hence the JvmName annotations.
 */

val Int.dp: Int
    @JvmName("intDp") get() = UnitUtils.getDpFloatByName(this.toFloat()).toInt()

val Float.dp: Float
    @JvmName("floatDp") get() = UnitUtils.getDpFloatByName(this)

fun Int.getDp(): Int = UnitUtils.getDpFloatByName(this.toFloat()).toInt()

fun Float.getDp(): Float = UnitUtils.getDpFloatByName(this)

@JvmName("getDpOf")
fun getDp(value: Int): Int = value.getDp()

@JvmName("getDpOf")
fun getDp(value: Float): Float = value.getDp()

fun Float.getSp(): Float = UnitUtils.getSpFloatByName(this)

/**
 * Two digits at least: 5 gives "05", 12 gives "12".
 */
fun addZero(value: Int): String = if (value in 0..9) "0$value" else value.toString()
