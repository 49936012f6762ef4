/*
 * Serializable holder of prop counts, categories, background image and worth; every field is
 * nullable, and @Keep blocks renaming.
 */
package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CommonPropDetailBean(
        val bgImg: String?,
        val gameId: String?,
        val propCount: List<PropCountBean>?,
        val props: List<PropCategoryBean>?,
        val worth: String?
) : Serializable
