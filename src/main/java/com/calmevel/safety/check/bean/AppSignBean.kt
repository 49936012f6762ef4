package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** An app the server names by package and signature MD5 (lowercase hex, no colons). */
@Keep
open class AppSignBean(
    val packageName: String? = null,
    val appSign: String? = null
)
