package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** A blacklisted plugin: package, optional signature MD5 and APK size bounds. */
@Keep
data class BlackPlugBean(
    val plugId: String? = null,
    val packageName: String? = null,
    val appSign: String? = null,
    val apkMiniSize: Long? = null,
    val apkMaxSize: Long? = null
)
