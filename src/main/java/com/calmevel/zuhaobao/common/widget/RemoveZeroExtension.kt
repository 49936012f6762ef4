/*
 * Formats a nullable float or string as text without trailing fractional zeros, turning "2.50"
 * into "2.5" and "2.0" into "2".
 */
package com.calmevel.zuhaobao.common.widget

/**
 * desc:Float类型去除末尾的0
 */
fun Float?.removeLastZero(): String {
    return toString().run {
        // Without a dot, trailing zeros are significant, so "100" stays whole; a null receiver
        // gives "null".
        if (contains('.')) {
            trimEnd('0').trimEnd('.')
        } else {
            this
        }
    }
}

/**
 * desc:String类型去除末尾的0
 */
fun String?.removeLastZero(): String {
    return toString().run {
        if (contains('.')) {
            trimEnd('0').trimEnd('.')
        } else {
            this
        }
    }
}
