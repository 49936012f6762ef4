package com.calmevel.safety.check.bean

import androidx.annotation.Keep

/** The real name and ID number bound to the account, filled into face verification. */
@Keep
data class BindInfoBean(
    val name: String? = null,
    val idcard: String? = null
)
