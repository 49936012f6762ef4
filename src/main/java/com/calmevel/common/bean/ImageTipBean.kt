package com.calmevel.common.bean

import androidx.annotation.Keep

/**
 * Content of ImageTipDialog: a top image (a blank url falls back to the local one), the title,
 * an HTML description and the button text (blank keeps the layout's text).
 */
@Keep
data class ImageTipBean(
    val imageUrl: String?,
    val title: String?,
    val desc: String?,
    val btnText: String?
)
