/*
 * Holds one group of PropDetailBean items together with owned and total counts as strings, a type
 * name and route strings.
 */
package com.calmevel.zuhaobao.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PropCountBean(
        val gameId: String?,
        val items: List<PropDetailBean>?,
        val ownNum: String?,
        val propTypeName: String?,
        val route: String?,
        val totalNum: String?,
        var originalSkinDesc: String?,
        val h5Route: String? = "",
        var picHeight: Int? = 0,
        var picWidth: Int? = 0,
        var titleWidth: Int? = 0,
) : Serializable
