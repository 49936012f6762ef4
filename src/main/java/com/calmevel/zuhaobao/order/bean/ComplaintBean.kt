package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep

/**
 * One complaint category of an order, with the reasons it offers.
 */
@Keep
class ComplaintBean {
    var categoryName: String? = null
    var categoryDesc: String? = null
    var complaintTypeList: MutableList<ComplaintTypeBean>? = null
}
