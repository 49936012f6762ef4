package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** The game package and signature MD5 handed to the local-sign steps as JSON. */
@Keep
data class LocalSignBean(
    val packageName: String? = null,
    val appSign: String? = null
)
