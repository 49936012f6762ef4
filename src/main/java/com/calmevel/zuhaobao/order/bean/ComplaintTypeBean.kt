package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep

/**
 * One complaint reason; requirePhoto 1 asks for at least one photo. selected is the dialog's pick.
 */
@Keep
class ComplaintTypeBean {
    var complaintTitle: String? = null
    var complaintType: Int? = null
    var requirePhoto: Int? = null
    var selected: Boolean = false

    val isSelected: Boolean
        get() = selected
}
