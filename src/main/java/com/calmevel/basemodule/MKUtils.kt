/*
 * Exposes the default MMKV instance with automatic key expiry turned on and its default set to
 * never expire.
 */
package com.calmevel.basemodule

import com.tencent.mmkv.MMKV

/**
 * MMKV
 */

object MKUtils {
    private val mmkv = MMKV.defaultMMKV().apply {
        enableAutoKeyExpire(MMKV.ExpireNever)
    }

    var getMK: MMKV = mmkv
}
