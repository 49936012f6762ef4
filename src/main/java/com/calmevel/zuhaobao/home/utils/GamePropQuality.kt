/*
 * Maps numeric quality codes to drawable resources through three independent lookups: cf accepts
 * 100, speed accepts 111 to 115, and naruto accepts 400 and 401. Any other code, null included,
 * yields null.
 */
package com.calmevel.zuhaobao.home.utils

import androidx.annotation.DrawableRes
import com.calmevel.scan.code.login.R

object GamePropQuality {

    @DrawableRes
    fun cf(quality: Int?): Int? {
        when (quality) {
            100 ->
                return R.drawable.ic_prop_100
        }
        return null
    }

    fun speed(quality: Int?) : Int? {
        return when(quality) {
            115 -> R.drawable.ic_prop_115
            114 -> R.drawable.ic_prop_114
            113 -> R.drawable.ic_prop_113
            112 -> R.drawable.ic_prop_112
            111 -> R.drawable.ic_prop_111
            else -> null
        }

    }

    /**
     * For example, 401 yields ic_prop_401, while 402 falls through to null.
     */
    fun naruto(quality: Int?): Int? {
        return when {
            quality == 400 -> R.drawable.ic_prop_400
            quality == 401 -> R.drawable.ic_prop_401
            else -> null
        }
    }
}
