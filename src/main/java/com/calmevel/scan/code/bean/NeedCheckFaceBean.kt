/*
 * Carries one nullable flag saying whether a face check is needed.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep

@Keep
data class NeedCheckFaceBean(
    val needCheck: Boolean?
)
