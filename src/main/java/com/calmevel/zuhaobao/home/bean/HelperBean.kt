/*
 * Holds the recHot string list; @Keep stops shrinking from removing or renaming it.
 */
package com.calmevel.zuhaobao.home.bean

import androidx.annotation.Keep

@Keep
data class HelperBean(
    val recHot: List<String>
)
