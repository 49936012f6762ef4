/*
 * Describes one prop with ids, images, quality and type codes, four corner labels, and picture and
 * title sizes that default to 0.
 */
package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Being Serializable lets it be Java-serialized as an element of PropCountBean's items list.
 */
@Keep
data class PropDetailBean(
        val bgColor: String?,
        val incline: Int?,
        val name: String?,
        val propId: String?,
        val propImg: String?,
        val quality: Int?,
        val type: Int?,
        val parentName: String?,
        val backgroundPic: String?,
        var picHeight: Int? = 0,
        var picWidth: Int? = 0,
        var titleWidth: Int? = 0,
        val topLeftLabel: String? = "",
        val topRightLabel: String? = "",
        val bottomLeftLabel: String? = "",
        val bottomRightLabel: String? = "",
) : Serializable
