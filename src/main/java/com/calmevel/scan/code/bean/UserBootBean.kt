/*
 * List item whose adapter item type is the type passed in at construction.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
class UserBootBean(val type: Int) : MultiItemEntity {

    override val itemType: Int
        get() = type
}
