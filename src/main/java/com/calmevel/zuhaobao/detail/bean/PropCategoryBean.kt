package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One category of props on the prop detail page.
 */
@Keep
data class PropCategoryBean(
    val items: MutableList<PropDetailBean>?
) : Serializable
