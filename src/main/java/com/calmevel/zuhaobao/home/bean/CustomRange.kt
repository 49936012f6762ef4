/*
 * Keeps a min and a max bound as mutable, non-null strings rather than parsed numbers.
 */
package com.calmevel.zuhaobao.home.bean

data class CustomRange(
    var min: String,
    var max: String
)
