/*
 * Holds a shared key name as a compile-time string constant.
 */
package com.calmevel.common.utils

class Key {
    companion object {
        const val KEY_ZHW_HOST = "ZHW_HOST"
    }
}
