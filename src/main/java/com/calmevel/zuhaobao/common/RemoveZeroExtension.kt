/*
 * Strips trailing fractional zeros, then any dangling decimal point, from a number's text form.
 */
package com.calmevel.zuhaobao.common

fun Float?.removeLastZero(): String{
    return this.toString().removeLastZero()
}

fun String?.removeLastZero(): String {
    var s = this.toString()
    if (s.indexOf(".") > 0) { // 判断是整数还是有小数点
        // For example, "2.50" becomes "2.5", and "2.0" becomes "2." and then "2".
        s = s.replace("0+?$".toRegex(), "") // 去掉多余的0
        s = s.replace("[.]$".toRegex(), "") // 去掉尾数为.的情况
    }
    return s
}
